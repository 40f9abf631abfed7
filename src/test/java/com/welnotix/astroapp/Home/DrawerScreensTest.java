/*
 * Robolectric tests of the screens that the home drawer opens. Each test drives HomeActivity
 * through HomeActivityTest's static helpers, against AppTestBase's MockWebServer, which answers by
 * path. A test first puts the reply bodies it needs, then opens home and selects a drawer item. It
 * idles the main looper so the request and its answer have run before the views are read. The row
 * and layout helpers make RecyclerView rows readable without a real screen.
 */
package com.welnotix.astroapp.Home;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.navigation.NavigationView;
import com.welnotix.astroapp.AppTestBase;
import com.welnotix.astroapp.R;
import com.welnotix.astroapp.history.view.HistoryFragment;
import com.welnotix.astroapp.splashScreen.model.astrologersListResponse.Staff;
import com.welnotix.astroapp.subscription.SubscriptionFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;

import static com.welnotix.astroapp.Home.HomeActivityTest.open;
import static com.welnotix.astroapp.Home.HomeActivityTest.tap;
import static com.welnotix.astroapp.Home.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DrawerScreensTest extends AppTestBase {

    /** Binds row pos of the list into a fresh holder and returns the text of view id in it. */
    public static String row(RecyclerView rv, int pos, int id) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // The holder is created and bound through the adapter directly, so a row can be read even
        // when the list has never been laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void astrologersShowStoredRowsThenServerList() {
        // The server returns two staffs, with ids 2 and 3, and neither matches the stored id 1.
        replies.put("staffs", "{\"code\":200,\"data\":{\"staffs\":[{\"id\":2,\"name\":\"Ravi\"},{\"id\":3,\"name\":\"Mira\"}]}}");
        HomeActivity home = open(replies);
        Staff stored = new Staff();
        stored.setId(1);
        stored.setName("Asha");
        // Asha is written to the default Realm before the screen opens, so she is the row shown
        // before the server answers.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealmOrUpdate(stored));
        prefs().setKeyValues("AstrologersDescriptions", "Our team");
        // The item is selected directly, without tap's idle, so the staffs reply has not yet been
        // delivered when the first counts are read.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_astrologers));
        // Committing the fragment at once makes its views findable by id.
        home.getSupportFragmentManager().executePendingTransactions();
        RecyclerView rv = home.findViewById(R.id.rv_shipping_cart);
        assertEquals("Our team", text(home, R.id.tvDescriptions));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Asha", row(rv, 0, R.id.tv_astrologers_name));
        // Idling delivers the staffs reply, and the list becomes the server's two rows, with Mira
        // at position 1.
        idle();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Mira", row(rv, 1, R.id.tv_astrologers_name));
        // The count is 2 and not 3, which shows the stored staffs are replaced by the server list
        // rather than merged with it.
        assertEquals(2, Realm.getDefaultInstance().where(Staff.class).findAll().size());
    }

    private RecyclerView openSampleQuestions(HomeActivity home) {
        // The Career category holds one question and the Love category holds none; tap idles, so
        // the reply is shown before layout.
        replies.put("questions", "{\"code\":200,\"data\":[{\"category_id\":1,\"category_name\":\"Career\",\"questions\":"
                + "[{\"id\":1,\"question\":\"Will I get a job?\"}]},{\"category_id\":2,\"category_name\":\"Love\",\"questions\":[]}]}");
        tap(home, R.id.nav_sample_questions);
        return layout(home.findViewById(R.id.rv_help_center));
    }

    private static RecyclerView layout(RecyclerView rv) {
        // The EXACTLY specs force a 1080x1920 size. Without a measure and layout pass, the
        // RecyclerView has no child views for getChildAt to return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Taps category pos, lays the list out again and returns which categories show questions. */
    private String tapCategory(RecyclerView rv, int pos) {
        // The child index is taken as the adapter position, which holds while the list starts at
        // its first row.
        rv.getChildAt(pos).findViewById(R.id.rl_categories).performClick();
        layout(rv);
        String open = "";
        for (int i = 0; i < rv.getChildCount(); i++) {
            // One character per shown row: O when its nested question list is visible and -
            // otherwise. For example, "O-" means only the first category is open.
            open += rv.getChildAt(i).findViewById(R.id.rv_questions).getVisibility() == View.VISIBLE ? "O" : "-";
        }
        return open;
    }

    @Test
    public void sampleCategoriesOpenOneAtATime() {
        RecyclerView rv = openSampleQuestions(open(replies));
        assertEquals("O-", tapCategory(rv, 0));
        // Opening Love closes Career, and tapping Love again closes it, which leaves "--".
        assertEquals("-O", tapCategory(rv, 1));
        assertEquals("--", tapCategory(rv, 1));
    }

    @Test
    public void tappedSampleQuestionReachesHistoryBox() {
        HomeActivity home = open(replies);
        RecyclerView rv = openSampleQuestions(home);
        tapCategory(rv, 0);
        ((RecyclerView) rv.getChildAt(0).findViewById(R.id.rv_questions)).getChildAt(0).performClick();
        idle();
        // The tap switches the pager to HistoryFragment and copies the question text into its box.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.pager) instanceof HistoryFragment);
        assertEquals("Will I get a job?", text(home, R.id.et_question));
    }

    @Test
    public void customerSupportSendsFeedbackAfterChecks() throws Exception {
        replies.put("customer/feedback", "{\"code\":200,\"message\":\"Thanks for writing\"}");
        HomeActivity home = open(replies);
        tap(home, R.id.nav_customer_support);
        TextView email = home.findViewById(R.id.et_email), feedback = home.findViewById(R.id.et_feedback);
        View send = home.findViewById(R.id.btn_send);
        // The empty email is checked before the empty feedback, and each failed check shows a
        // dialog.
        send.performClick();
        assertEquals("Please provide your email", dialogMessage());
        email.setText("a@b.c");
        send.performClick();
        assertEquals("Please write your feedback", dialogMessage());
        feedback.setText("Great");
        send.performClick();
        idle();
        // The body is form-encoded, so the @ sign arrives as %40.
        assertEquals("email=a%40b.c&feedback=Great", request("customer/feedback").getBody().readUtf8());
        assertEquals("Thanks for writing", ShadowToast.getTextOfLatestToast());
        // Both fields are cleared after the success toast.
        assertEquals("", email.getText().toString());
        assertEquals("", feedback.getText().toString());
    }

    private String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The dialog is dismissed so it does not stay open over the next click.
        dialog.dismiss();
        return message;
    }

    @Test
    public void horoscopePurchaseSubscribesAndGoesHome() throws Exception {
        replies.put("horoscope/subscribe", "{\"code\":200,\"message\":\"Subscribed\"}");
        HomeActivity home = open(replies);
        tap(home, R.id.nav_horoscope_package);
        SubscriptionFragment fragment = (SubscriptionFragment) home.getSupportFragmentManager().findFragmentById(R.id.pager);
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"com.welnotix.astroapp.subscription\","
                + "\"purchaseState\":0,\"purchaseToken\":\"tok\"}", "sig");
        List<Purchase> purchases = Collections.singletonList(purchase);
        // The billing callback is called directly with an OK result and one purchase, instead of
        // running a real purchase flow.
        fragment.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), purchases);
        idle();
        // The body is URL-decoded so the expected text can be built from purchase.toString().
        String body = URLDecoder.decode(request("horoscope/subscribe").getBody().readUtf8(), "UTF-8");
        assertEquals("payment=" + purchase, body);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.pager) instanceof HistoryFragment);
        // After subscribing, the pager shows HistoryFragment again and the title reads Home.
        assertEquals("Home", text(home, R.id.tvActivityName));
    }

    @Test
    public void subscriberSeesDaysRemainingWithButtonDisabled() {
        replies.put("customer/info", HomeActivityTest.INFO);
        HomeActivity home = open(replies);
        tap(home, R.id.nav_horoscope_package);
        // INFO describes a subscriber with reaming_days 12, which is shown in brackets while the
        // subscribe button is disabled.
        assertEquals("(12 days remaining)", text(home, R.id.tvDaysRemaining));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvDaysRemaining).getVisibility());
        assertFalse(home.findViewById(R.id.btn_subscribe).isEnabled());
    }

    @Test
    public void aboutShowsServerText() {
        replies.put("about", "{\"code\":200,\"data\":{\"about\":\"We read the stars\"}}");
        HomeActivity home = open(replies);
        tap(home, R.id.nav_about_us);
        assertEquals("We read the stars", text(home, R.id.tvAboutUs));
    }
}
