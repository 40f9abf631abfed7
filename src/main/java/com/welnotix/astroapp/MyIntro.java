/*
 * Builds a four-slide intro on an AppIntro2 screen and then routes the user onward through Opener.
 * init sets the is_first_launch flag to true in a SharedPreference helper, and onDonePressed reads
 * IS_PROFILE_LOADED from that same helper to choose the next screen.
 */
package com.welnotix.astroapp;

import android.os.Bundle;

import com.welnotix.astroapp.helpers.Opener;
import com.welnotix.astroapp.helpers.SharedPreference;
import com.github.paolorotolo.appintro.AppIntro2;

public class MyIntro extends AppIntro2 {
    SharedPreference sharedPreference;

    @Override
    public void init(Bundle bundle) {
        addSlide(AppIntroSampleSlider.newInstance(R.layout.app_intro1));
        addSlide(AppIntroSampleSlider.newInstance(R.layout.app_intro2));
        addSlide(AppIntroSampleSlider.newInstance(R.layout.app_intro3));
        addSlide(AppIntroSampleSlider.newInstance(R.layout.app_intro4));
        showStatusBar(true);
        // The done handler uses this field, so init must run before it.
        sharedPreference = new SharedPreference(this);
        sharedPreference.setKeyValues("is_first_launch", true);
    }

    @Override
    public void onSlideChanged() {
    }

    @Override
    public void onNextPressed() {
    }

    @Override
    public void onDonePressed() {
        // Users with no loaded profile go to the profile update screen first.
        if (!this.sharedPreference.getBoolValues("IS_PROFILE_LOADED")) {
            Opener.openUpdateProfileActivity(this, true);
        } else {
            Opener.openHomeActivity(this);
        }
    }

    @Override
    public void onBackPressed() {
        Opener.onBackPressed(this);
    }
}
