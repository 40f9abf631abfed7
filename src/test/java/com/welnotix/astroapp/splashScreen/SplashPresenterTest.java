package com.welnotix.astroapp.splashScreen;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welnotix.astroapp.AppTestBase;
import com.welnotix.astroapp.Home.HomeActivity;
import com.welnotix.astroapp.MyIntro;
import com.welnotix.astroapp.helpers.CommonDef;
import com.welnotix.astroapp.retrofit.ApiClient;
import com.welnotix.astroapp.splashScreen.view.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SplashPresenterTest extends AppTestBase {

    private void replyStaffsAndQuestions() {
        replies.put("staffs", "{\"code\":200,\"data\":{\"note\":\"n\",\"staffs\":[]}}");
        replies.put("questions", "{\"code\":200,\"data\":[]}");
        replies.put("firebase/token", "{\"code\":200}");
    }

    private String startedAfterSplash() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private AlertDialog retryDialog(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("TRY AGAIN", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        return dialog;
    }

    @Test
    public void loadDataResumesAtFirstUnfinishedStage() throws Exception {
        prefs().setKeyValues("IS_TOKEN_AlREADY_LOADED", true);
        prefs().setKeyValues("Auth_key", "T1");
        replyStaffsAndQuestions();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("/staffs", server.takeRequest().getPath());
        assertEquals(MyIntro.class.getName(), startedAfterSplash());

        int sent = server.getRequestCount();
        prefs().setKeyValues("is_first_launch", true);
        prefs().setKeyValues("IS_PROFILE_LOADED", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), startedAfterSplash());
        assertEquals(sent, server.getRequestCount());
    }

    @Test
    public void failedStageShowsErrorAndTryAgainGoesOn() throws Exception {
        replies.put("token", "{\"code\":401,\"message\":\"Invalid key\"}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        AlertDialog dialog = retryDialog("Invalid key");
        assertFalse(prefs().getBoolValues("IS_TOKEN_AlREADY_LOADED"));

        replies.put("token", "{\"code\":200,\"data\":{\"token\":\"T2\",\"is_new_device\":false,\"is_profile_updated\":false}}");
        String url = ApiClient.BASE_URL;
        ApiClient.BASE_URL = "http://localhost:1/";
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        dialog = retryDialog(CommonDef.No_Connection_Error);

        ApiClient.BASE_URL = url;
        replyStaffsAndQuestions();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MyIntro.class.getName(), startedAfterSplash());
        assertEquals("T2", prefs().getStringValues("Auth_key"));
    }
}
