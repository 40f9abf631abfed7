/*
 * Robolectric tests of HomeActivity's drawer header, its back handling, the connectivity banner
 * and the share and rate items. The file also holds the static helpers that the other screen tests
 * reuse. open stores an Auth_key, builds and resumes the activity and idles the main looper, so
 * the start-up requests to the mock server are answered before any assertion. tap selects a drawer
 * item through onNavigationItemSelected and idles again.
 */
package com.welnotix.astroapp.Home;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.welnotix.astroapp.AppTestBase;
import com.welnotix.astroapp.R;
import com.welnotix.astroapp.helpers.SharedPreference;
import com.welnotix.astroapp.history.view.HistoryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTestBase {
    /**
     * This customer/info reply describes a subscriber with 2 free questions, 12 days left, 7
     * reward points and a question price of 4.99. The key is spelled reaming_days.
     */
    static final String INFO = "{\"code\":200,\"data\":{\"free\":2,\"reaming_days\":12,\"is_subscriber\":true,"
            + "\"reward_point\":7,\"reward_info\":\"Earn more\",\"question_price\":\"4.99\"}}";

    /** Starts home as a signed-in user; question/history answers an empty list unless set. */
    public static HomeActivity open(Map<String, String> replies) {
        // putIfAbsent keeps any history reply that a test has already set.
        replies.putIfAbsent("question/history", "{\"code\":200,\"data\":{\"histories\":[]}}");
        // The stored Auth_key K is later sent as the apikey header.
        new SharedPreference(RuntimeEnvironment.getApplication()).setKeyValues("Auth_key", "K");
        // setup runs the activity through create, start and resume; the idle that follows lets the
        // Retrofit callbacks posted to the main looper run.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static void tap(HomeActivity home, int navId) {
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(navId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerHeaderIsFilledFromCustomerInfo() throws Exception {
        replies.put("customer/info", INFO);
        HomeActivity home = open(replies);
        // The stored Auth_key travels in an apikey header on the customer/info request.
        assertEquals("K", request("customer/info").getHeader("apikey"));
        NavigationView nav = home.findViewById(R.id.nav_view);
        View header = nav.getHeaderView(0);
        assertEquals("2", ((TextView) header.findViewById(R.id.tvFreeQuestion)).getText().toString());
        // The price gets a dollar sign, so 4.99 is shown as $4.99.
        assertEquals("$4.99", ((TextView) header.findViewById(R.id.tvQuestionPrice)).getText().toString());
        assertEquals("7", ((TextView) header.findViewById(R.id.tvRewardPoint)).getText().toString());
        assertEquals("Earn more", ((TextView) header.findViewById(R.id.tvInfo)).getText().toString());
        // For a subscriber, the package menu item is retitled Subscription Info.
        assertEquals("Subscription Info", nav.getMenu().findItem(R.id.nav_horoscope_package).getTitle().toString());
    }

    @Test
    public void backReturnsHomeThenTwiceOnHomeExits() {
        HomeActivity home = open(replies);
        tap(home, R.id.nav_about_us);
        // Opening About adds one back stack entry, and back pops it and returns to
        // HistoryFragment.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        home.onBackPressed();
        idle();
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.pager) instanceof HistoryFragment);
        assertEquals("Home", text(home, R.id.tvActivityName));
        // On Home, the first back press only shows a toast, and the second one finishes the
        // activity.
        home.onBackPressed();
        assertEquals("Please Press BACK again to exit !", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void connectivityBroadcastShowsAndHidesBanner() {
        HomeActivity home = open(replies);
        Application app = RuntimeEnvironment.getApplication();
        View banner = home.findViewById(R.id.connectivity_message_bg);
        // The shadowed ConnectivityManager is updated before each broadcast, so the receiver reads
        // the new state.
        setNetwork(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("No connection !", text(home, R.id.connectivity_message));
        setNetwork(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    private void setNetwork(NetworkInfo.DetailedState detail, NetworkInfo.State state) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The arguments are the detailed state, the Wi-Fi type, subtype 0, available true and the
        // plain state.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    @Test
    public void shareStartsChooserAndRateOpensMarket() {
        HomeActivity home = open(replies);
        tap(home, R.id.nav_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.welnotix.astroapp", send.getStringExtra(Intent.EXTRA_TEXT));
        tap(home, R.id.nav_rate_us);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.welnotix.astroapp", rate.getDataString());
    }
}
