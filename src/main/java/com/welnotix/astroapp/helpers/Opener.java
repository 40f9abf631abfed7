/*
 * Static navigation helpers: they start activities with intents and make new fragment instances
 * for the home screen to place.
 */
package com.welnotix.astroapp.helpers;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.welnotix.astroapp.astrologers.view.AstrologersListActivity;
import com.welnotix.astroapp.customerSupport.CustomerSupportFragment;
import com.welnotix.astroapp.sampleQuestions.view.SampleQuestionFragment;
import com.welnotix.astroapp.updateProfile.view.UpdateProfileActivity;

/**
 * Opens screens and makes the fragments the home screen shows.
 */
public class Opener {

    public static void openUpdateProfileActivity(Activity activity, boolean isFirstSetup) {
        Intent intent = new Intent(activity, UpdateProfileActivity.class);
        // Passes the flag under "is_first_setup"; the started activity must read the same key.
        intent.putExtra("is_first_setup", isFirstSetup);
        activity.startActivity(intent);
    }

    /**
     * Starts the home screen as the new root task and finishes the caller.
     */
    public static void openHomeActivity(Activity activity) {
        Intent intent = new Intent(activity, com.welnotix.astroapp.Home.HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so back
        // does not return to earlier screens. finish also ends the caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Only finishes the activity, with no back stack handling.
     */
    public static void onBackPressed(Activity activity) {
        activity.finish();
    }

    /**
     * Each of these factories returns a fresh instance on every call, so repeated calls never
     * share fragment state.
     */
    public static Fragment showAstrologers() {
        return new AstrologersListActivity();
    }

    public static Fragment openSampleQuestions() {
        return new SampleQuestionFragment();
    }

    public static Fragment openCustomerCare() {
        return new CustomerSupportFragment();
    }
}
