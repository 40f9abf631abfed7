/*
 * Validates a profile form, then sends it to the server as a multipart update request through
 * Retrofit and reports the outcome to the view. The constructor stores the view and preferences
 * and calls the view's init right away, so the view must be ready to set itself up at that moment.
 * updateProfile runs isAllValid first; only if that passes does it show a progress dialog, build
 * one text part per field, attach an optional JPEG, and enqueue the call. Every response or
 * failure hides the dialog and then calls either a success or an error method on the view.
 */
package com.welnotix.astroapp.updateProfile.presenter;

import com.welnotix.astroapp.helpers.CommonDef;
import com.welnotix.astroapp.helpers.SharedPreference;
import com.welnotix.astroapp.retrofit.ApiClient;
import com.welnotix.astroapp.retrofit.ApiInterface;
import com.welnotix.astroapp.updateProfile.model.ProfileObject;
import com.welnotix.astroapp.updateProfile.model.ProfileUpdateResponse;
import com.welnotix.astroapp.updateProfile.view.IUpdateProfileView;

import java.io.File;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfilePresenter {
    private IUpdateProfileView updateProfileView;
    SharedPreference sharedPreference;

    public UpdateProfilePresenter(IUpdateProfileView updateProfileView, SharedPreference sharedPreference) {
        this.updateProfileView = updateProfileView;
        this.sharedPreference = sharedPreference;
        // The view is initialised inside the constructor, before any update can be requested.
        updateProfileView.init();
    }

    /**
     * Does nothing beyond reporting to the view when validation fails; no request is made in that
     * case.
     */
    public void updateProfile(ProfileObject profileObject) {
        if (isAllValid(profileObject)) {
            updateProfileView.showProgressDialog("Updating Profile...");

            // Each text field goes as its own part typed multipart/form-data, in the order the API
            // method expects.
            RequestBody fullnameRequest = RequestBody.create(MediaType.parse("multipart/form-data"), profileObject.fullName);
            RequestBody genderRequest = RequestBody.create(MediaType.parse("multipart/form-data"), profileObject.gender);
            RequestBody countryRequest = RequestBody.create(MediaType.parse("multipart/form-data"), profileObject.country);
            RequestBody cityRequest = RequestBody.create(MediaType.parse("multipart/form-data"), profileObject.city);
            RequestBody dobRequest = RequestBody.create(MediaType.parse("multipart/form-data"), profileObject.dob);
            RequestBody dotRequest = RequestBody.create(MediaType.parse("multipart/form-data"), profileObject.dot);
            // The accuracy flag is passed as a plain int, not wrapped in a RequestBody like the
            // text fields.
            int timeAccurateRequest = profileObject.isTimeAccurate;

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ProfileUpdateResponse> updateCall;

            // An image part named "image" is added only when imagePath is non-null and non-empty;
            // otherwise null is passed for that part.
            if (profileObject.imagePath != null && !profileObject.imagePath.equalsIgnoreCase("")) {
                File file = new File(profileObject.imagePath);
                RequestBody reqFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), reqFile);
                // The stored "Auth_key" preference value is sent with each update call.
                updateCall = apiInterface.profileUpdate(sharedPreference.getStringValues("Auth_key"), fullnameRequest, genderRequest, countryRequest, cityRequest, dobRequest, dotRequest, timeAccurateRequest, body);
            } else {
                updateCall = apiInterface.profileUpdate(sharedPreference.getStringValues("Auth_key"), fullnameRequest, genderRequest, countryRequest, cityRequest, dobRequest, dotRequest, timeAccurateRequest, null);
            }
            // enqueue runs the request asynchronously, so updateProfile returns before any of
            // these callbacks run.
            updateCall.enqueue(new Callback<ProfileUpdateResponse>() {
                @Override
                public void onResponse(Call<ProfileUpdateResponse> call, Response<ProfileUpdateResponse> response) {
                    updateProfileView.hideProgressDialog();
                    if (response.isSuccessful()) {
                        // An HTTP success can still carry an error code in the body; only code 200
                        // counts as success, and any other code shows the body's message.
                        if (response.body().code == 200) {
                            updateProfileView.onUpdateSuccess(response.body().message, response.body().data.profile);
                            // The upload button is disabled only after a confirmed success.
                            updateProfileView.disableUploadBtn();

                        } else {
                            updateProfileView.onError(response.body().message);
                        }
                    } else {
                        // Non-2xx HTTP replies show the generic network error rather than a server
                        // message.
                        updateProfileView.onError(CommonDef.Network_Error);
                    }
                }

                @Override
                public void onFailure(Call<ProfileUpdateResponse> call, Throwable throwable) {
                    updateProfileView.hideProgressDialog();
                    // An unresolvable host is reported as no connection; every other failure is
                    // reported as a network error.
                    if (throwable instanceof UnknownHostException) {
                        updateProfileView.onError(CommonDef.No_Connection_Error);
                    } else {
                        updateProfileView.onError(CommonDef.Network_Error);
                    }
                }
            });
        }
    }

    /**
     * Checks fields in a fixed order and reports only the first failing one. For example, with an
     * empty name and an empty city, only the full-name message is shown.
     */
    private boolean isAllValid(ProfileObject profileObject) {
        if (profileObject.fullName.isEmpty()) {
            updateProfileView.onValidationError("Please provide fullname");
            return false;
        } else if (profileObject.gender.equalsIgnoreCase("3")) {
            updateProfileView.onValidationError("Please choose gender");
            return false;
        } else if (profileObject.dob.isEmpty()) {
            updateProfileView.onValidationError("Please provide your date of birth");
            return false;
        } else if (profileObject.dot.isEmpty()) {
            updateProfileView.onValidationError("Please provide time of your birth");
            return false;
        } else if (profileObject.country.isEmpty()) {
            updateProfileView.onValidationError("Please provide name of your country");
            return false;
        } else if (profileObject.city.isEmpty()) {
            updateProfileView.onValidationError("Please provide name of your city");
            return false;
        } else
            return true;
    }
}
