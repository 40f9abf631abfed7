/*
 * Each with call builds a controller whose constructor runs Realm.init on the application context;
 * getRealm then returns Realm's default instance.
 */
package com.welnotix.astroapp.utils.realm;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import io.realm.Realm;

/**
 * Gives the app's default Realm, initialised once.
 */
public class RealmController {

    private RealmController(Context context) {
        Realm.init(context.getApplicationContext());
    }

    public static RealmController with(Activity activity) {
        return new RealmController(activity);
    }

    public static RealmController with(Fragment fragment) {
        return new RealmController(fragment.requireActivity());
    }

    public Realm getRealm() {
        return Realm.getDefaultInstance();
    }
}
