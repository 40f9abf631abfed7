/*
 * Callbacks through which the profile presenter reports success, validation errors and state
 * changes to its screen.
 */
package com.welnotix.astroapp.updateProfile.view;

import com.welnotix.astroapp.customViews.baseView;
import com.welnotix.astroapp.splashScreen.model.token.Profile;

public interface IUpdateProfileView extends baseView {
    void onUpdateSuccess(String message, Profile profile);

    void onValidationError(String message);

    void disableUploadBtn();

    void saveProfile(Profile param);
}
