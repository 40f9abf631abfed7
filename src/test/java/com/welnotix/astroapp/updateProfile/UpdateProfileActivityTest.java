package com.welnotix.astroapp.updateProfile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welnotix.astroapp.AppTestBase;
import com.welnotix.astroapp.Home.HomeActivity;
import com.welnotix.astroapp.Home.profile.ProfileFragment;
import com.welnotix.astroapp.R;
import com.welnotix.astroapp.updateProfile.view.UpdateProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateProfileActivityTest extends AppTestBase {

    private UpdateProfileActivity open(boolean firstSetup) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateProfileActivity.class)
                .putExtra("is_first_setup", firstSetup);
        return Robolectric.buildActivity(UpdateProfileActivity.class, intent).setup().get();
    }

    private void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void firstSetupSendsFormWithPhotoStoresProfileAndOpensHome() throws Exception {
        prefs().setKeyValues("Auth_key", "T1");
        replies.put("customer/profile", "{\"code\":200,\"message\":\"Profile updated\",\"data\":{\"profile\":{\"name\":\"Asha\","
                + "\"gender\":2,\"country\":\"India\",\"state\":\"MH\",\"city\":\"Pune\",\"dob\":\"12-05-1990\","
                + "\"dob_time\":\"07:30\",\"image\":\"http://img/p.jpg\",\"is_time_accurate\":1}}}");
        UpdateProfileActivity a = open(true);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("Profile") instanceof ProfileFragment);
        type(a, R.id.et_full_name, "Asha");
        ((RadioButton) a.findViewById(R.id.rb_female)).setChecked(true);
        a.findViewById(R.id.tv_dob).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 4, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        a.findViewById(R.id.tv_dot).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(7, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        a.findViewById(R.id.cb_time_accurate).performClick();
        type(a, R.id.et_country, "India");
        type(a, R.id.et_city, "Pune");
        File photo = File.createTempFile("pick", ".jpg");
        Files.write(photo.toPath(), "JPEGBYTES".getBytes());
        a.findViewById(R.id.iv_profile_photo).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        a.findViewById(R.id.btn_update).performClick();
        idleUntil(() -> prefs().getBoolValues("IS_PROFILE_LOADED"));

        String body = request("customer/profile").getBody().readUtf8();
        for (String part : new String[]{"name=\"name\"", "Asha", "name=\"gender\"", "\r\n\r\n2\r\n", "12-05-1990", "07:30",
                "name=\"is_time_accurate\"", "India", "Pune", "name=\"image\"; filename=\"profile_photo.jpg\"", "JPEGBYTES"})
            assertTrue(part, body.contains(part));
        assertEquals("Asha", prefs().getStringValues("FullName"));
        assertEquals(2, prefs().getIntValues("Gender"));
        assertEquals("MH", prefs().getStringValues("state"));
        assertEquals("07:30", prefs().getStringValues("DOT"));
        assertEquals("http://img/p.jpg", prefs().getStringValues("image"));
        assertEquals(1, prefs().getIntValues("Is_time_accurate"));
        assertTrue(prefs().getBoolValues("IS_PROFILE_LOADED"));
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    private String submit(Activity a) {
        a.findViewById(R.id.btn_update).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        return message;
    }

    @Test
    public void validationReportsFirstMissingFieldInOrderWithoutRequest() {
        UpdateProfileActivity a = open(false);
        assertEquals("Please provide fullname", submit(a));
        type(a, R.id.et_full_name, "Asha");
        assertEquals("Please choose gender", submit(a));
        ((RadioButton) a.findViewById(R.id.rb_male)).setChecked(true);
        assertEquals("Please provide your date of birth", submit(a));
        type(a, R.id.tv_dob, "12-05-1990");
        assertEquals("Please provide time of your birth", submit(a));
        type(a, R.id.tv_dot, "07:30");
        assertEquals("Please provide name of your country", submit(a));
        type(a, R.id.et_country, "India");
        assertEquals("Please provide name of your city", submit(a));
        assertEquals(0, server.getRequestCount());
    }
}
