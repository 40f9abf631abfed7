/*
 * Hosts the main screen: a navigation drawer whose menu swaps fragments into one container, a
 * header showing customer figures, a connectivity banner, and Google Play in-app billing for a
 * single query SKU. onCreate wires the views, starts the billing connection and shows the history
 * fragment as home. onResume and showHome refetch customer info from the API, store it in
 * SharedPreference and then redraw the header from those stored values. Most drawer items add
 * fragments on the back stack, and back from any of them returns home by clearing that stack.
 * Purchase results go to the HistoryFragment in the container, then the token is consumed and
 * acknowledged.
 */
package com.welnotix.astroapp.Home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.welnotix.astroapp.Home.notification.NotificationActivity;
import com.welnotix.astroapp.R;
import com.welnotix.astroapp.about.AboutFragment;
import com.welnotix.astroapp.helpers.CommonMethods;
import com.welnotix.astroapp.helpers.Opener;
import com.welnotix.astroapp.helpers.SharedPreference;
import com.welnotix.astroapp.history.presenter.MainActivityPresenter;
import com.welnotix.astroapp.history.view.HistoryFragment;
import com.welnotix.astroapp.retrofit.ApiClient;
import com.welnotix.astroapp.retrofit.ApiInterface;
import com.welnotix.astroapp.sampleQuestions.view.SampleQuestionFragment;
import com.welnotix.astroapp.subscription.SubscriptionFragment;
import com.welnotix.astroapp.util.ConnectivityChangeReceiver;
import com.welnotix.astroapp.utils.LoadImage;
import com.welnotix.astroapp.utils.realm.RealmController;
import com.google.android.material.navigation.NavigationView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        SampleQuestionFragment.QuestionResultListener, IConnectivityMsg, PurchasesUpdatedListener {
    private SharedPreference sharedPreference;
    /**
     * Static, so it is shared across instances; it is set true in onDestroy and never reset to
     * false here.
     */
    public static boolean destroyed = false;
    public BillingClient billingClient;
    /**
     * Filled by loadAllSKUs once billing connects; it stays null if the query fails or returns no
     * entry for ITEM_SKU.
     */
    public SkuDetails mySkuDetail;
    private final boolean showAppIntro = false;
    private static final String ITEM_SKU = "com.welnotix.astroapp.query";

    /**
     * Layout id of the single container that every fragment transaction here targets and that
     * onActivityResult and onPurchasesUpdated inspect.
     */
    int container = R.id.pager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        new ConnectivityChangeReceiver(this);
        tvConnectivity = findViewById(R.id.connectivity_message);
        connectionMsg = findViewById(R.id.connectivity_message_bg);
        sharedPreference = new SharedPreference(this);
        realm = RealmController.with(HomeActivity.this).getRealm();
        presenter = new MainActivityPresenter(sharedPreference, null);
        presenter.setRealmInstance(realm);
        checkConnectionOnEachFragment();
        CommonMethods.setupUI(findViewById(R.id.fl_home), this);
        // Add the in-app SKUs that should be queried here.
        skuList.add(ITEM_SKU);
        // Must come after ITEM_SKU is added to skuList, because a successful connection runs
        // loadAllSKUs, which queries whatever skuList holds at that moment.
        setUpInAppPurhase();

        drawer = findViewById(R.id.drawer_layout);
        ((ImageView) findViewById(R.id.iv_icon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.openDrawer(GravityCompat.START, true);

            }
        });
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, R.string.nav_opener, R.string.nav_closed);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        View headerView = navigationView.inflateHeaderView(R.layout.navigation_header);
        // Kept so that setCustomerInfo can retitle this menu item for subscribers.
        subscriptionView = navigationView.getMenu().findItem(R.id.nav_horoscope_package);
        navigationView.setNavigationItemSelectedListener(this);
        tvActivityName = findViewById(R.id.tvActivityName);
        // Initial title only; showHome, called just below, replaces it with Home.
        setTitle("Hora");

        navImageView = headerView.findViewById(R.id.image_nav);
        ivNotifications = findViewById(R.id.iv_notification);
        ivRefresh = findViewById(R.id.iv_refresh);
        navName = headerView.findViewById(R.id.nav_name);
        navDate = headerView.findViewById(R.id.nav_date);
        tvEdit = headerView.findViewById(R.id.tv_edit);
        tvFreeQuestionCount = headerView.findViewById(R.id.tvFreeQuestion);
        tvQuestionPrice = headerView.findViewById(R.id.tvQuestionPrice);
        tvRewardPoint = headerView.findViewById(R.id.tvRewardPoint);
        tvRewardInfo = headerView.findViewById(R.id.tvInfo);

        // Every header view above must already be looked up, since this writes into them; it shows
        // values stored by an earlier fetch before the fresh one returns.
        setCustomerInfo();


        //Show home by default
        showHome();

        LoadImage.loadImage(HomeActivity.this, navImageView, sharedPreference.getStringValues("image"), R.drawable.ic_person, R.drawable.ic_person);
        tvEdit.setOnClickListener(view -> {
            Opener.openUpdateProfileActivity(HomeActivity.this, false);
        });

        ivNotifications.setOnClickListener(view -> {
            Intent intent = new Intent(HomeActivity.this, NotificationActivity.class);
            startActivity(intent);
        });

        ivRefresh.setOnClickListener(view -> {
            presenter.getList();
        });
    }

    private void setUpInAppPurhase() {
        billingClient = BillingClient.newBuilder(HomeActivity.this).enablePendingPurchases().setListener(this).build();
        // Connects only when the client is not ready; a successful setup triggers the SKU query,
        // while a disconnect is only logged and no reconnect is attempted here.
        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Log.d("ContentValues", "Setup Billing Done");
                        // The billing client is ready; load the SKU details.
                        loadAllSKUs();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Log.d("ContentValues", "Failed");
                }
            });
        }
    }

    public final ArrayList<String> skuList = new ArrayList<>();

    private void loadAllSKUs() {
        // Guards calls made before setup has finished; in that case nothing is queried and
        // mySkuDetail keeps its current value.
        if (billingClient.isReady()) {
            SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            billingClient.querySkuDetailsAsync(skuDetailsParams,
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult,
                                                         List<SkuDetails> skuDetailsList) {
                            // A failed or empty response leaves mySkuDetail unchanged; if several
                            // entries match ITEM_SKU, the last one wins.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !skuDetailsList.isEmpty()) {
                                for (SkuDetails skuDetails : skuDetailsList) {
                                    if (skuDetails.getSku().equals(ITEM_SKU))
                                        mySkuDetail = skuDetails;

                                }
                            }
                        }
                    });
        } else {
            Log.d("ContentValues", "Billing Client not ready");
        }
    }


    public void updateImageOnNav() {
        LoadImage.loadImage(HomeActivity.this, navImageView, sharedPreference.getStringValues("image"), R.drawable.ic_person, R.drawable.ic_person);
    }

    private void checkConnectionOnEachFragment() {
        checkNetConnection();
    }

    private boolean doubleBackToExitPressedOnce = false;

    /**
     * With any fragment on the back stack, back goes home instead of leaving. With an empty stack,
     * the first press sets the flag and shows a toast, and a second press within 2000 ms closes
     * the activity. For example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500
     * ms only toast again, because the delayed runnable has already reset the flag.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
            showHome();
        else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please Press BACK again to exit !", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    //Realm
    private Realm realm;
    MainActivityPresenter presenter;

    @Override
    protected void onResume() {
        // Starts the async refresh first; the name and date below come straight from stored
        // preferences, which this fetch does not write.
        fetchUserDetail();
        navName.setText(sharedPreference.getStringValues("FullName"));
        navDate.setText(sharedPreference.getStringValues("DOB"));
        super.onResume();
    }

    public void fetchUserDetail() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The auth key is read from SharedPreference, and the request runs on the io scheduler
        // while its result arrives on the main thread, so setCustomerInfo can touch views. Only a
        // response with code 200 is stored; other codes and errors leave the stored values and the
        // header unchanged.
        apiInterface.getCustomerInfo(sharedPreference.getStringValues("Auth_key"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerInfoResponse -> {
                            if (customerInfoResponse.code == 200) {
                                sharedPreference.setKeyValues("Question_price", customerInfoResponse.data.questionPrice);
                                sharedPreference.setKeyValues("Reward_point", customerInfoResponse.data.rewardPoint);
                                // Stored as an int so that setCustomerInfo can read it back with
                                // getIntValues.
                                sharedPreference.setKeyValues("Free_Question", (int) customerInfoResponse.data.free);
                                sharedPreference.setKeyValues("Is_subscriber", customerInfoResponse.data.isSubscriber);
                                sharedPreference.setKeyValues("Remaining_days", customerInfoResponse.data.remainingDays);
                                sharedPreference.setKeyValues("Reward__info", customerInfoResponse.data.rewardInfo);
                                setCustomerInfo();
                            }
                        },
                        error -> {
                            error.printStackTrace();
                        },
                        () -> {
                            System.out.println("supervisor list");
                        });
    }

    /**
     * Reads only SharedPreference, so it can run before any fetch has completed. An empty
     * Question_price means nothing has been stored yet, and then the text fields are left as they
     * are. The menu title switches to subscription info for subscribers, but nothing here switches
     * it back. The nav image reloads in every case.
     */
    private void setCustomerInfo() {
        if (!TextUtils.isEmpty(sharedPreference.getStringValues("Question_price"))) {
            tvQuestionPrice.setText("$" + sharedPreference.getStringValues("Question_price"));
            // The empty string prefix turns the int into text; passing the int alone would make
            // setText treat it as a string resource id.
            tvFreeQuestionCount.setText("" + sharedPreference.getIntValues("Free_Question"));
            tvRewardPoint.setText("" + sharedPreference.getIntValues("Reward_point"));
            tvRewardInfo.setText(sharedPreference.getStringValues("Reward__info"));
            if (sharedPreference.getBoolValues("Is_subscriber")) {
                subscriptionView.setTitle("Subscription Info");
            }
        }
        updateImageOnNav();
    }


    Fragment dletethisfragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 8 returns a question text that is then asked through a new HistoryFragment;
        // request 100 reports a payment result to the HistoryFragment currently in the container.
        switch (requestCode) {
            case 8:
                if (resultCode == RESULT_OK) {
                    String question = data.getStringExtra("question");
                    doAskQuestion(question);
                }
            case 100:
                if (resultCode == RESULT_OK) {
                    Fragment fragment = getSupportFragmentManager().findFragmentById(container);
                    if (fragment instanceof HistoryFragment) {
                        Log.d("PaytmResponse===", data.getStringExtra("nativeSdkForMerchantMessage") + data.getStringExtra("response"));
                        ((HistoryFragment) fragment).askQuestionOnPaytmSuccess();
                    }
                }
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Puts a new HistoryFragment carrying the question into the container with replace and no
     * back-stack entry. It also marks home as the selected item, so picking Home from the drawer
     * right after this is ignored.
     */
    private void doAskQuestion(String question) {
        lastItemId = R.id.nav_home;
        setTitle("Home");
        HistoryFragment fragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("question", question);
        fragment.setArguments(bundle);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(container, fragment).commit();
    }

    /**
     * Id of the last drawer item handled; starting at -1 guarantees that the first selection
     * always runs, and choosing the same id again only closes the drawer.
     */
    int lastItemId = -1;
    HistoryFragment historyFragment;

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();

        int id = item.getItemId();
        if (lastItemId != id) {

            if (id == R.id.nav_home) {
                showHome();
            } else if (id == R.id.nav_astrologers) {
                // add leaves the fragment beneath in place, and the back-stack entry makes
                // onBackPressed return home through showHome.
                fragmentTransaction.add(container, Opener.showAstrologers()).addToBackStack(null).commit();
                setTitle("Our Astrologers");
            } else if (id == R.id.nav_sample_questions) {
                goToSampleQuestion();
            } else if (id == R.id.nav_customer_support) {
                fragmentTransaction.add(container, Opener.openCustomerCare()).addToBackStack(null).commit();
                setTitle("Customer Support");
            } else if (id == R.id.nav_share) {
                // Shares the store link through the system chooser; no fragment changes, yet
                // lastItemId is still set to this id below.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "No Idea");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.welnotix.astroapp");
                startActivity(Intent.createChooser(sendIntent, "Share link!"));
            } else if (id == R.id.nav_horoscope_package) {
                SubscriptionFragment subscriptionFragment = new SubscriptionFragment();
                fragmentTransaction.add(container, subscriptionFragment).addToBackStack(null).commit();
                setTitle("Horoscope Package");
            } else if (id == R.id.nav_rate_us) {
                fragmentTransaction.add(container, Opener.showAstrologers());
                // Tries the market scheme first and falls back to the web store link when no app
                // handles it.
                Uri uri = Uri.parse("market://details?id=com.welnotix.astroapp");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.welnotix.astroapp")));
                }
            } else if (id == R.id.nav_about_us) {
                fragmentTransaction.add(container, new AboutFragment()).addToBackStack(null).commit();
                setTitle("About us");

            }
        }
        // Recorded for every item, including share and rate us, so choosing either twice in a row
        // does nothing the second time.
        lastItemId = id;
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    FragmentTransaction fragmentTransaction;
    FrameLayout connectionMsg;
    private FrameLayout frameLayout;
    ImageView navImageView;
    private TextView navName;
    private TextView navDate;
    private TextView tvEdit;
    private TextView tvFreeQuestionCount;
    private TextView tvQuestionPrice;
    private TextView tvRewardPoint;
    private TextView tvRewardInfo;
    private TextView tvTitle;
    ImageView ivNotifications;
    ImageView ivRefresh;
    DrawerLayout drawer;
    MenuItem subscriptionView;
    private TextView tvConnectivity;
    private TextView tvActivityName;

    public void goToSampleQuestion() {

        // Unlike the other drawer fragments, this one replaces the container content, though it
        // still adds a back-stack entry so that back returns home.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(container, Opener.openSampleQuestions()).addToBackStack(null).commit();
        setTitle("Sample Questions");
        lastItemId = R.id.nav_sample_questions;

    }

    /**
     * Sets the banner once, from a background thread so that the ping never holds up the UI
     * thread. An active network reported by ConnectivityManager hides it even after a failed ping.
     */
    private void checkNetConnection() {
        new Thread(() -> {
            try {
                Process ping = Runtime.getRuntime().exec("ping -c 1 google.com");
                // Blocks this thread until ping exits; an exit value of 0 counts as reachable.
                int returnVal = ping.waitFor();
                boolean reachable = (returnVal == 0);
                if (reachable)
                    runOnUiThread(this::showReConnected);
                else
                    runOnUiThread(this::showConnectionLoss);
            } catch (Exception e) {
                runOnUiThread(this::showConnectionLoss);
            }
            if (isNetworkAvailable()) {
                runOnUiThread(this::showReConnected);
            }
        }).start();
    }

    /**
     * Reports only whether the system has a connected active network, not whether any host can be
     * reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    @Override
    public void showConnectionLoss() {
        tvConnectivity.setText("No connection !");
        connectionMsg.setBackgroundColor(Color.parseColor("#c10101"));
        connectionMsg.setVisibility(View.VISIBLE);
        connectionMsg.getBackground().setAlpha(200);
    }

    @Override
    public void showReConnected() {
        tvConnectivity.setText("Connected !");
        connectionMsg.setBackgroundColor(Color.parseColor("#17d117"));
        connectionMsg.setVisibility(View.GONE);
        connectionMsg.getBackground().setAlpha(200);
    }

    @Override
    public void questionResultGetter(String question) {
        lastItemId = R.id.nav_home;
        setTitle("Home");
        Bundle bundle = new Bundle();
        bundle.putString("question", question);
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(bundle);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(container, fragment).commit();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Acts only when the container currently holds a HistoryFragment; otherwise the result is
        // dropped and nothing is consumed. Only the first purchase in the list is examined.
        Fragment fragment = getSupportFragmentManager().findFragmentById(container);
        if (fragment instanceof HistoryFragment) {
            if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null
                    && !purchases.isEmpty() && purchases.get(0).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // The purchase's toString is both saved and passed to askQuestionAfterPayment,
                // labelled Google as its source.
                sharedPreference.setKeyValues("in-app-purchase-info", purchases.get(0).toString());
                ((HistoryFragment) fragment).askQuestionAfterPayment(purchases.get(0).toString(), "Google");
                // The token is consumed and acknowledged only after the question has been handed
                // on.
                acknowledgePurchase(purchases.get(0).getPurchaseToken());

            } else if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                ((HistoryFragment) fragment).showSendButton();
                Log.d("ContentValues", billingResult.getDebugMessage());
                // Handle an error caused by a user cancelling the purchase flow.
            } else {
                Log.d("ContentValues", billingResult.getDebugMessage());
                ((HistoryFragment) fragment).showSendButton();
                // Handle any other error codes.
            }
            // Runs after every outcome, including cancel and failure, so an earlier purchase of
            // ITEM_SKU found in history is also passed to acknowledgePurchase.
            clearGooglePlayStoreBillingCacheIfPossible(billingClient);
        }
    }

    private void clearGooglePlayStoreBillingCacheIfPossible(BillingClient billingClient) {
        // Queries purchase history for in-app items and hands the token of a record containing
        // ITEM_SKU to acknowledgePurchase; exceptions are logged, and a null list does nothing.
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, (billingResult, list) -> {
            if (list != null) {
                // Only the first matching record is acknowledged.
                for (PurchaseHistoryRecord purchaseHistoryRecord : list) {
                    if (purchaseHistoryRecord.getSkus().contains(ITEM_SKU)) {
                        try {
                            acknowledgePurchase(purchaseHistoryRecord.getPurchaseToken());
                        } catch (Exception e) {
                            Log.d("BillingCache", e.getLocalizedMessage());
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Consumes the token, which lets the same in-app SKU be bought again, and also requests
     * acknowledgement; both calls are async, and only the consume result is logged.
     */
    private void acknowledgePurchase(String token) {
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(token)
                .build();
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(token)
                .build();

        billingClient.consumeAsync(consumeParams, (billingResult, purchaseToken) ->
                Log.d("ContentValues", billingResult.getDebugMessage()));
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
            billingResult.getResponseCode();
            billingResult.getDebugMessage();
        });
    }

    /**
     * popBackStack is asynchronous, so the count stays the same during the loop, which queues one
     * pop per entry present now (two entries give two queued pops). Home is then marked as
     * selected, customer info is refetched, and a new HistoryFragment replaces the container under
     * the tag Notification.
     */
    public void showHome() {
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
        lastItemId = R.id.nav_home;
        setTitle("Home");
        fetchUserDetail();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(container, new HistoryFragment(), "Notification")
                .commit();
    }

    /**
     * This String overload writes the custom toolbar text view rather than the activity title, so
     * onCreate must find tvActivityName before its first call.
     */
    public void setTitle(String title) {
        tvActivityName.setText(title);
    }
}
