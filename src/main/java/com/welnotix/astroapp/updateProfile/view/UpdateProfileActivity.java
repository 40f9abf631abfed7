/*
 * Hosts the profile form fragment in a screen with a toolbar, in one of two modes chosen by the
 * "is_first_setup" intent extra. In first-setup mode the fragment gets a "FirstSetup" argument and
 * the toolbar has no back arrow; closing then opens the home screen. Otherwise the toolbar's up
 * arrow finishes the activity, and closing acts like a back press.
 */
package com.welnotix.astroapp.updateProfile.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.welnotix.astroapp.Home.profile.ProfileFragment;
import com.welnotix.astroapp.R;
import com.welnotix.astroapp.helpers.Alerts;
import com.welnotix.astroapp.helpers.CustomProgressDialog;
import com.welnotix.astroapp.helpers.Opener;

public class UpdateProfileActivity extends AppCompatActivity {
    FragmentTransaction fragmentTransaction;
    ProfileFragment profileFragment;
    Toolbar toolbar;

    private Alerts alerts;

    CustomProgressDialog pd;
    /**
     * Static flag set to true in onDestroy and shared across instances; nothing here resets it to
     * false.
     */
    public static boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Update profile");

        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        profileFragment = new ProfileFragment();
        Bundle bundle = new Bundle();

        // The extra is read twice: the guarded read defaults to false, and inside the branch it is
        // known to be true.
        if (getIntent().getBooleanExtra("is_first_setup", false)) {
            boolean flag = getIntent().getExtras().getBoolean("is_first_setup");
            bundle.putBoolean("FirstSetup", flag);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(v -> {
                finish();
            });

        }
        profileFragment.setArguments(bundle);
        // The fragment is added under the tag "Profile", replacing whatever is in the container.
        fragmentTransaction.replace(R.id.frameLayout_container, profileFragment, "Profile").commit();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UpdateProfileActivity.destroyed = true;

    }


    /**
     * Routes closing by the same extra that picked the mode in onCreate.
     */
    public void closeActivity() {
        if (getIntent().getBooleanExtra("is_first_setup", false))
            Opener.openHomeActivity(this);
        else
            onBackPressed();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



}
