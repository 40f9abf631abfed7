package com.welnotix.astroapp.splashScreen;

import android.content.Intent;

import com.welnotix.astroapp.AppTestBase;
import com.welnotix.astroapp.MyIntro;
import com.welnotix.astroapp.splashScreen.model.astrologersListResponse.Staff;
import com.welnotix.astroapp.splashScreen.view.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import io.realm.Realm;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void startChainStoresTokenAstrologersAndQuestionsThenOpensIntro() throws Exception {
        replies.put("token", "{\"code\":200,\"data\":{\"token\":\"T1\",\"is_new_device\":true,\"is_profile_updated\":false,"
                + "\"welcome\":{\"message\":\"Welcome!\"},\"bonus\":{\"message\":\"Two free\"}}}");
        replies.put("staffs", "{\"code\":200,\"data\":{\"note\":\"Our team\",\"staffs\":[{\"id\":1,\"name\":\"Asha\"}]}}");
        replies.put("questions", "{\"code\":200,\"data\":[{\"category_id\":3,\"category_name\":\"Career\",\"questions\":[]}]}");
        replies.put("firebase/token", "{\"code\":200,\"message\":\"ok\"}");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        RecordedRequest token = request("token");
        assertTrue(token.getBody().readUtf8().contains("device_type=1"));
        assertEquals("T1", request("staffs").getHeader("apikey"));
        assertEquals("T1", prefs().getStringValues("Auth_key"));
        assertEquals("Our team", prefs().getStringValues("AstrologersDescriptions"));
        assertEquals(1, Realm.getDefaultInstance().where(Staff.class).findAll().size());
        assertTrue(prefs().getBoolValues("IS_SAMPLE_QUESTION_LOADED"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyIntro.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
