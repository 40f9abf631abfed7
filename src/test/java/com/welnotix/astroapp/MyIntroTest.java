/*
 * Checks MyIntro's final step. For a new user it sets is_first_launch and opens profile setup as a
 * first setup. Once IS_PROFILE_LOADED is true, it opens home instead and finishes the intro.
 */
package com.welnotix.astroapp;

import android.content.Intent;
import android.view.ViewGroup;

import com.welnotix.astroapp.Home.HomeActivity;
import com.welnotix.astroapp.updateProfile.view.UpdateProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyIntroTest extends AppTestBase {

    @Test
    public void doneOpensProfileSetupThenHomeOnceProfileLoaded() {
        MyIntro intro = Robolectric.buildActivity(MyIntro.class).setup().get();
        // root is the intro's own layout view, and its child at index 1 is clicked as the next and
        // done control.
        ViewGroup root = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
        // Four clicks step through to the done action.
        for (int i = 0; i < 4; i++) root.getChildAt(1).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpdateProfileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_first_setup", false));
        assertTrue(prefs().getBoolValues("is_first_launch"));

        prefs().setKeyValues("IS_PROFILE_LOADED", true);
        // One more click after setting the flag now opens HomeActivity.
        root.getChildAt(1).performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
