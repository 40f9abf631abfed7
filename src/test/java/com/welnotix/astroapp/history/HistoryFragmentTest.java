/*
 * Tests of the question and answer history on the home screen. They cover free and paid questions,
 * answer ratings, deletion, start-up notifications, and the Google Play and Paytm payment paths.
 * home stores Auth_key K1, serves a non-subscriber customer/info and the given history entries,
 * and builds HomeActivity with HistoryFragment in the pager. send types a question and clicks
 * send, which posts question/before_ask. Depending on is_free and is_busy, the app then asks,
 * shows a busy alert or opens the payment sheet.
 */
package com.welnotix.astroapp.history;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.navigation.NavigationView;
import com.welnotix.astroapp.AppTestBase;
import com.welnotix.astroapp.Home.HomeActivity;
import com.welnotix.astroapp.R;
import com.welnotix.astroapp.helpers.CommonDef;
import com.welnotix.astroapp.history.view.HistoryFragment;
import com.welnotix.astroapp.payment_gateway.PaymentGatewayBottomSheet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;
import paytm.PaytmPaymentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HistoryFragmentTest extends AppTestBase {
    /**
     * Q is the question with id 9 and direction 1; the answer entry used in the rating test has
     * direction 2.
     */
    private static final String Q = "{\"id\":9,\"direction\":1,\"element\":\"Will I travel?\"}";
    private static final String FREE = "{\"code\":200,\"data\":{\"is_free\":true,\"is_busy\":false}}";
    private static final String PAID = "{\"code\":200,\"data\":{\"is_free\":false,\"is_busy\":false}}";
    /**
     * ASKED is the reply to a successful ask, and its history holds Q.
     */
    private static final String ASKED = "{\"code\":200,\"message\":\"Sent\",\"data\":{\"histories\":[" + Q + "]}}";

    private HomeActivity home(String histories) {
        prefs().setKeyValues("Auth_key", "K1");
        // The user is not a subscriber, with 1 free question and a question price of 5.
        replies.put("customer/info", "{\"code\":200,\"data\":{\"free\":1,\"question_price\":\"5\",\"reaming_days\":0,\"is_subscriber\":false,\"reward_point\":0}}");
        replies.put("question/history", "{\"code\":200,\"data\":{\"histories\":[" + histories + "]}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    private static HistoryFragment fragment(HomeActivity home) {
        return (HistoryFragment) home.getSupportFragmentManager().findFragmentById(R.id.pager);
    }

    private static View row(HomeActivity home, int position) {
        RecyclerView rv = home.findViewById(R.id.rv_question_answers);
        // A measure and a fixed 1000x2000 layout create the holder for the requested position.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void send(HomeActivity home, String text) {
        ((EditText) home.findViewById(R.id.et_question)).setText(text);
        home.findViewById(R.id.rl_send).performClick();
        idle();
    }

    private String body(String path) throws InterruptedException {
        return request(path).getBody().readUtf8();
    }

    /** Paths of the requests not yet taken. */
    private List<String> paths() throws InterruptedException {
        List<String> paths = new ArrayList<>();
        // Requests are drained with 50 ms waits, stopping at the first wait that returns nothing.
        for (RecordedRequest r; (r = server.takeRequest(50, TimeUnit.MILLISECONDS)) != null; ) paths.add(r.getPath());
        return paths;
    }

    /** The text (0) or CONFIRM button (1) of the CustomConfirmationDialog shown last. */
    private static View confirmation(int child) {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Child 0 of the dialog's root view is its text, and child 1 is the CONFIRM button.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(child);
    }

    private void confirm() {
        confirmation(1).performClick();
        idle();
    }

    @Test
    public void freeQuestionIsAskedAndListed() throws Exception {
        HomeActivity home = home("");
        replies.put("question/before_ask", FREE);
        replies.put("question/ask", ASKED);
        send(home, "Will I travel?");
        assertEquals("K1", request("question/before_ask").getHeader("apikey"));
        // A free ask sends is_free=1, amount 0, an empty payment and type None, with the space and
        // ? percent-encoded.
        assertEquals("question=Will%20I%20travel%3F&is_free=1&version=6.5&question_amount=0&payment=&type=None", body("question/ask"));
        RecyclerView rv = home.findViewById(R.id.rv_question_answers);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Will I travel?", ((TextView) row(home, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("", ((EditText) home.findViewById(R.id.et_question)).getText().toString());
        // After the reply, the box is empty and the send icon is shown again.
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_send).getVisibility());
    }

    @Test
    public void answerStarsSendRoundedRating() throws Exception {
        HomeActivity home = home("{\"id\":7,\"direction\":2,\"element\":\"Yes\",\"rating\":0}");
        replies.put("answer/rate", "{\"code\":200,\"message\":\"Rated\"}");
        RatingBar stars = row(home, 0).findViewById(R.id.rb_answer);
        stars.setRating(3.6f);
        // The listener is called with fromUser true, as a user's touch would call it.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 3.6f, true);
        idle();
        // A rating of 3.6 is sent as 4, and the redrawn row shows 4.
        assertEquals("answer_id=7&rating=4", body("answer/rate"));
        assertEquals(4f, ((RatingBar) row(home, 0).findViewById(R.id.rb_answer)).getRating(), 0f);
    }

    @Test
    public void longPressDeletesQuestionAndReloads() throws Exception {
        HomeActivity home = home(Q);
        replies.put("stack/delete", "{\"code\":200,\"message\":\"Deleted\"}");
        // The long press opens the confirmation. The history reply is changed before confirming,
        // so the reload after deletion comes back empty.
        row(home, 0).performLongClick();
        idle();
        replies.put("question/history", "{\"code\":200,\"data\":{\"histories\":[]}}");
        confirm();
        // Question id 9 is sent as stack_id, and a question/history reload follows the deletion.
        assertEquals("stack_id=9", body("stack/delete"));
        request("question/history");
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rv_question_answers)).getAdapter().getItemCount());
    }

    @Test
    public void welcomeAndBonusArePostedOnce() {
        prefs().setKeyValues(CommonDef.WelcomeMessage, "Welcome!");
        prefs().setKeyValues(CommonDef.BonusMessage, "Two free");
        // With this flag false, home posts the welcome and bonus messages as two notifications;
        // the second home posts none.
        prefs().setKeyValues("Is notification pushed", false);
        home("");
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(2, shadowOf(nm).size());
        assertEquals("Welcome!", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text"));
        nm.cancelAll();
        home("");
        assertEquals(0, shadowOf(nm).size());
    }

    private static boolean sendShown(HomeActivity home) {
        return home.findViewById(R.id.iv_send).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.progress_bar).getVisibility() == View.GONE;
    }

    @Test
    public void checkBeforeAskBranches() throws Exception {
        HomeActivity home = home("");
        // is_busy set to true blocks the ask even though the question is free.
        replies.put("question/before_ask", "{\"code\":200,\"data\":{\"is_free\":true,\"is_busy\":true}}");
        send(home, "Q1");
        TextView alert = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Currently system is busy. Please try again later.", alert.getText().toString());
        assertTrue(sendShown(home));
        assertFalse(paths().contains("/question/ask"));

        replies.put("question/before_ask", PAID);
        send(home, "Q2");
        // A paid question with no stored receipt opens PaymentGatewayBottomSheet as a child of the
        // fragment and sends no ask.
        assertTrue(fragment(home).getChildFragmentManager().getFragments().get(0) instanceof PaymentGatewayBottomSheet);
        assertFalse(paths().contains("/question/ask"));

        // A stored in-app-purchase-info receipt lets a paid ask go through at once with type
        // Google, and the receipt is cleared afterwards.
        prefs().setKeyValues("in-app-purchase-info", "RCPT");
        replies.put("question/ask", ASKED);
        send(home, "Q3");
        assertEquals("question=Q3&is_free=0&version=6.5&question_amount=10&payment=RCPT&type=Google", body("question/ask"));
        assertEquals("", prefs().getStringValues("in-app-purchase-info"));
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Test
    public void purchasesUpdatedAsksOnlyWhileHistoryShown() throws Exception {
        HomeActivity home = home("");
        replies.put("question/before_ask", PAID);
        replies.put("question/ask", ASKED);
        send(home, "Q1");
        // A cancelled purchase only brings back the send button.
        home.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null);
        assertTrue(sendShown(home));

        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"sku\",\"purchaseState\":0,\"purchaseToken\":\"tok\"}", "sig");
        home.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), List.of(purchase));
        // An OK purchase is stored as its toString and then sent as the payment of the pending ask
        // for Q1.
        assertEquals(purchase.toString(), prefs().getStringValues("in-app-purchase-info"));
        idle();
        String ask = body("question/ask");
        assertTrue(ask, ask.startsWith("question=Q1&is_free=0&version=6.5&question_amount=5&payment=") && ask.endsWith("&type=Google"));

        NavigationView nav = home.findViewById(R.id.nav_view);
        // After leaving the history screen, an OK purchase only clears the stored info, and no ask
        // is sent.
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_about_us));
        idle();
        // This drains the requests made by navigation, so the final check sees only new ones.
        paths();
        home.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), List.of(purchase));
        idle();
        assertEquals("", prefs().getStringValues("in-app-purchase-info"));
        assertFalse(paths().contains("/question/ask"));
    }

    @Test
    public void paytmResultAsksWithOrder() throws Exception {
        HomeActivity home = home("");
        replies.put("question/before_ask", PAID);
        replies.put("payment/paytm/checksum", "{\"code\":200,\"message\":\"ok\",\"data\":{\"orderId\":\"ORD1\",\"amount\":\"12\",\"txnToken\":\"t\",\"mid\":\"m\"}}");
        replies.put("question/ask", ASKED);
        send(home, "Q1");
        PaymentGatewayBottomSheet sheet = (PaymentGatewayBottomSheet) fragment(home).getChildFragmentManager().getFragments().get(0);
        // Tapping pay posts payment/paytm/checksum and starts the Paytm activity for a result with
        // request code 100.
        sheet.getView().findViewById(R.id.btn_tap_to_pay).performClick();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        Activity paytm = Robolectric.buildActivity(PaytmPaymentActivity.class, started.intent).setup().get();
        // The result that the Paytm activity itself returns does not lead to an ask.
        shadowOf(home).receiveResult(started.intent, shadowOf(paytm).getResultCode(), shadowOf(paytm).getResultIntent());
        idle();
        assertFalse(paths().contains("/question/ask"));
        // RESULT_OK asks with the checksum's order ORD1 as the payment and its amount 12.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals("question=Q1&is_free=0&version=6.5&question_amount=12&payment=ORD1&type=Paytm", body("question/ask"));
    }

    @Test
    public void failedAskOffersRetry() throws Exception {
        HomeActivity home = home("");
        replies.put("question/before_ask", FREE);
        // Code 500 fails the ask, and its message opens the confirmation dialog.
        replies.put("question/ask", "{\"code\":500,\"message\":\"Try later\"}");
        send(home, "Q1");
        String ask = body("question/ask");
        assertTrue(((TextView) confirmation(0)).getText().toString().startsWith("Try later"));
        replies.put("question/ask", ASKED);
        confirm();
        // Confirming resends the identical body, and the new reply lists the question.
        assertEquals(ask, body("question/ask"));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rv_question_answers)).getAdapter().getItemCount());
    }
}
