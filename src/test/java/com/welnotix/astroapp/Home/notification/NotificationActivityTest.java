/*
 * Tests of the notification list opened from home and of NotificationListAdapter.getDate. The
 * first test serves four history entries and starts NotificationActivity with the intent that home
 * fires from its bell icon. It then checks which entries are listed and in what order. The second
 * test fixes the default time zone and checks getDate on null, empty and malformed input.
 */
package com.welnotix.astroapp.Home.notification;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.astroapp.AppTestBase;
import com.welnotix.astroapp.Home.HomeActivity;
import com.welnotix.astroapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.TimeZone;

import static com.welnotix.astroapp.Home.DrawerScreensTest.row;
import static com.welnotix.astroapp.Home.HomeActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NotificationActivityTest extends AppTestBase {

    @Test
    public void showsOnlyStoredSystemMessagesNewestFirst() {
        // Only ids 1 and 4 are both is_system and by System, with the case ignored. Id 2 is not a
        // system entry and id 3 is by someone else.
        replies.put("question/history", "{\"code\":200,\"data\":{\"histories\":["
                + "{\"id\":1,\"is_system\":true,\"by\":\"System\",\"element\":\"Old\"},"
                + "{\"id\":2,\"is_system\":false,\"by\":\"System\",\"element\":\"Question\"},"
                + "{\"id\":3,\"is_system\":true,\"by\":\"Asha\",\"element\":\"Other\"},"
                + "{\"id\":4,\"is_system\":true,\"by\":\"system\",\"element\":\"New\"}]}}");
        HomeActivity home = open(replies);
        home.findViewById(R.id.iv_notification).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        RecyclerView rv = notifications.findViewById(R.id.rv_notifications);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The list runs newest first, so id 4 comes before id 1.
        assertEquals("New", row(rv, 0, R.id.tv_content));
        assertEquals("Old", row(rv, 1, R.id.tv_content));
        // Three more loads still leave 2 rows, so reloading replaces the list instead of appending
        // to it.
        for (int i = 0; i < 3; i++) {
            notifications.loadNotification();
        }
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void getDateConvertsUtcToLocalOrFallsBack() {
        TimeZone zone = TimeZone.getDefault();
        // Kolkata is UTC+5:30, so 03:30 UTC becomes 09:00 AM local; the finally block restores the
        // default zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // Null, and text that is not a dd.MM.yyyy HH:mm:ss date, give "just now"; an empty
            // string and "0" give an empty string.
            assertEquals("just now", NotificationListAdapter.getDate(null));
            assertEquals("just now", NotificationListAdapter.getDate("just now"));
            assertEquals("", NotificationListAdapter.getDate(""));
            assertEquals("", NotificationListAdapter.getDate("0"));
            assertEquals("28 Jan, 2020 09:00 AM", NotificationListAdapter.getDate("28.01.2020 03:30:00"));
            assertEquals("just now", NotificationListAdapter.getDate("2020-01-28"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
