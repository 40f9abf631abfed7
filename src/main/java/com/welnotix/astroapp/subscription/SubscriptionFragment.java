/*
 * Offers one in-app product for purchase and reports completed purchases to the backend. After the
 * view is created, it binds the views and starts a BillingClient connection. A successful
 * connection queries the product details, and stored preferences decide whether the subscribed
 * state is shown. The button starts the billing flow only after those details have arrived.
 * Results come back through onPurchasesUpdated, which posts each purchase to the server with
 * subscribePackage and consumes and acknowledges its token. A failed server call shows a
 * confirmation dialog that repeats the same call.
 */
package com.welnotix.astroapp.subscription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.welnotix.astroapp.Home.HomeActivity;
import com.welnotix.astroapp.R;
import com.welnotix.astroapp.helpers.CustomConfirmationDialog;
import com.welnotix.astroapp.helpers.CustomProgressDialog;
import com.welnotix.astroapp.helpers.SharedPreference;
import com.welnotix.astroapp.retrofit.ApiClient;
import com.welnotix.astroapp.retrofit.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubscriptionFragment extends Fragment implements PurchasesUpdatedListener {
    private static final String TAG = SubscriptionFragment.class.getName();
    /**
     * The single product id is used for the details query and to match purchase-history records;
     * every query uses the INAPP type.
     */
    private static final String ITEM_SKU = "com.welnotix.astroapp.subscription";
    @BindView(R.id.tvSubscribe)
    TextView tvSubscribe;
    @BindView(R.id.tvDaysRemaining)
    TextView tvDaysRemaining;
    @BindView(R.id.btn_subscribe)
    LinearLayout btnSubscribe;
    private BillingClient billingClient;
    private SharedPreference sharedPreference;
    private SkuDetails mySkuDetail;
    /**
     * Passed to querySkuDetailsAsync; initViews adds ITEM_SKU to it before the connection starts.
     */
    private ArrayList<String> skuList = new ArrayList<>();
    CustomProgressDialog pd;
    /**
     * Assigned in onAttach and used by subscribePackage to switch to the home screen after the
     * server accepts a purchase.
     */
    HomeActivity homeActivity;

    /**
     * Asks for INAPP purchase history and passes the token of the first record that contains
     * ITEM_SKU to acknowledgePurchase. The response code is not checked here, only whether the
     * list is null, and any exception from that call is logged.
     */
    private void clearGooglePlayStoreBillingCacheIfPossible(BillingClient client) {
        client.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, (billingResult, purchases) -> {
            if (purchases != null) {
                for (PurchaseHistoryRecord purchase : purchases) {
                    if (purchase.getSkus().contains(ITEM_SKU)) {
                        try {
                            acknowledgePurchase(purchase.getPurchaseToken());
                        } catch (Exception e) {
                            Log.d(TAG, e.getLocalizedMessage());
                        }
                        // only the first matching record is handled
                        break;
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subscription_package, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because initViews writes to the bound views
        // tvDaysRemaining, tvSubscribe and btnSubscribe.
        initViews();
    }

    private void initViews() {
        skuList.add(ITEM_SKU);
        setUpInAppPurchase();
        pd = new CustomProgressDialog(getActivity());
        sharedPreference = new SharedPreference(getActivity());
        // When the stored flag is true, a stored count of 12 shows "(12 days remaining)". The
        // button is disabled, made unclickable and made unfocusable, so onSubscribeClicked cannot
        // fire. Otherwise the layout's defaults stay as they are.
        if (sharedPreference.getBoolValues("Is_subscriber")) {
            tvDaysRemaining.setVisibility(View.VISIBLE);
            tvDaysRemaining.setText("(" + sharedPreference.getIntValues("Remaining_days") + " days remaining)");
            tvSubscribe.setText("Subscribed");
            btnSubscribe.setEnabled(false);
            btnSubscribe.setClickable(false);
            btnSubscribe.setLongClickable(false);
            btnSubscribe.setFocusable(false);
        }
    }

    /**
     * Does nothing until loadAllSKUs has stored mySkuDetail, so a tap before the details query
     * finishes, or after it failed, has no effect. The purchase outcome arrives in
     * onPurchasesUpdated because this fragment is the client's listener.
     */
    public void openPaymentSetUp() {
        if (mySkuDetail != null) {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(mySkuDetail)
                    .build();
            billingClient.launchBillingFlow(getActivity(), flowParams);
        }
    }

    @OnClick(R.id.btn_subscribe)
    void onSubscribeClicked() {
        openPaymentSetUp();
    }

    private void setUpInAppPurchase() {
        // This fragment is registered as the PurchasesUpdatedListener, and the library requires
        // pending purchases to be enabled before build.
        billingClient = BillingClient.newBuilder(getActivity()).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The details are loaded only after a setup with an OK response. A disconnect is
                // only logged and no new connection is started, so mySkuDetail stays null.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "Setup Billing Done");
                    loadAllSKUs();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

                Log.d(TAG, "Failed");
            }
        });
    }

    /**
     * Runs the details query for skuList and keeps the entry whose id equals ITEM_SKU; if several
     * entries match, the last one wins. On a non-OK response or an empty list, mySkuDetail keeps
     * its previous value.
     */
    private void loadAllSKUs() {
        if (billingClient.isReady()) {
            SkuDetailsParams params = SkuDetailsParams
                    .newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !skuDetailsList.isEmpty()) {
                        for (SkuDetails skuDetails : skuDetailsList) {
                            if (skuDetails.getSku().equals(ITEM_SKU)) {
                                mySkuDetail = skuDetails;
                            }
                        }

                    }
                }
            });
        } else {
            Log.d(TAG, "Billing Client not ready");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        clearGooglePlayStoreBillingCacheIfPossible(billingClient);
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (PurchaseHistoryRecord purchase : purchases) {
                    if (purchase.getSkus().contains(ITEM_SKU)) {
                        acknowledgePurchase(purchase.getPurchaseToken());
                    }
                }

            }
        });
    }

    /**
     * Shows the progress dialog, then posts the key stored under "Auth_key" with the purchase text
     * on the io scheduler and handles the reply on the main thread.
     */
    private void subscribePackage(String purchaseData) {
        pd.showpd("Please wait...");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.subscribePackage(sharedPreference.getStringValues("Auth_key"), purchaseData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            pd.hidepd();
                            // A 200 code clears the saved purchase text and shows the home screen.
                            // Any other code, or an error, opens a dialog whose callback calls
                            // this method again with the same data, so each failure offers another
                            // retry.
                            if (response.code == 200) {
                                sharedPreference.setKeyValues("subscription-purchase-info", "");
                                homeActivity.showHome();
                            } else {
                                new CustomConfirmationDialog(getActivity(), dialog -> subscribePackage(purchaseData), "Tap the below shown CONFIRM button to finish the process.");
                            }
                        }, e -> {
                            e.printStackTrace();
                            pd.hidepd();
                            new CustomConfirmationDialog(getActivity(), dialog -> subscribePackage(purchaseData), "Tap the below shown CONFIRM button to finish the process.");

                        },
                        () -> {
                            System.out.println();
                        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a HomeActivity.
        homeActivity = (HomeActivity) context;
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // On an OK response, each purchase is sent as its toString() text, its token is consumed
        // and acknowledged, and the text is saved under "subscription-purchase-info". A 200 reply
        // in subscribePackage clears that saved text again.
        if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase p : purchases) {
                subscribePackage(p.toString());
                acknowledgePurchase(p.getPurchaseToken());
                sharedPreference.setKeyValues("subscription-purchase-info", p.toString());
            }
        } else if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            pd.hidepd();
            Log.d(TAG, billingResult.getDebugMessage());
        } else {
            Log.d(TAG, billingResult.getDebugMessage());
            pd.hidepd();
        }

    }

    /**
     * Sends a consume and an acknowledge for the same token as two separate asynchronous calls
     * with no ordering between them; each result is only logged.
     */
    private void acknowledgePurchase(String purchaseToken) {
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
        billingClient.consumeAsync(consumeParams, (billingResult, s) -> Log.d(TAG, billingResult.getDebugMessage()));

        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
            int responseCode = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            Log.d(TAG + "==Response code", "" + responseCode);
            Log.d(TAG + "==message", "" + debugMessage);
        });
    }
}
