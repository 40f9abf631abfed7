/*
 * Lets the user view and edit their profile: the form is filled from stored preferences, a photo
 * can be picked and copied into app storage, and the update button packs the fields into a
 * ProfileObject for UpdateProfilePresenter. onCreateView finds every view before it makes the
 * presenter, because the presenter's constructor triggers init, and init reads those views. The
 * presenter reports back through the view callbacks. On success the returned Profile is written
 * under the same preference keys that init reads, and the host UpdateProfileActivity is closed.
 */
package com.welnotix.astroapp.Home.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welnotix.astroapp.R;
import com.welnotix.astroapp.helpers.Alerts;
import com.welnotix.astroapp.helpers.CommonDef;
import com.welnotix.astroapp.helpers.CustomProgressDialog;
import com.welnotix.astroapp.helpers.SharedPreference;
import com.welnotix.astroapp.splashScreen.model.token.Profile;
import com.welnotix.astroapp.updateProfile.model.ProfileObject;
import com.welnotix.astroapp.updateProfile.presenter.UpdateProfilePresenter;
import com.welnotix.astroapp.updateProfile.view.IUpdateProfileView;
import com.welnotix.astroapp.updateProfile.view.UpdateProfileActivity;
import com.welnotix.astroapp.utils.LoadImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Locale;

/**
 * Profile form: starts from the stored profile and sends it through UpdateProfilePresenter.
 */
public class ProfileFragment extends Fragment implements IUpdateProfileView {
    /**
     * Request code for the image chooser; onActivityResult ignores any result that carries a
     * different code.
     */
    private static final int PICK_IMAGE = 1;

    ImageView ivPhoto;
    EditText etFullName, etCountry, etCity;
    RadioButton rbMale, rbFemale;
    TextView tvDob, tvDot;
    CheckBox cbTimeAccurate;
    Button btnUpdate;

    SharedPreference sharedPreference;
    UpdateProfilePresenter presenter;
    CustomProgressDialog pd;
    /**
     * Path of the picked photo copied into the app's files; null until one is picked.
     */
    String imagePath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ivPhoto = view.findViewById(R.id.iv_profile_photo);
        etFullName = view.findViewById(R.id.et_full_name);
        rbMale = view.findViewById(R.id.rb_male);
        rbFemale = view.findViewById(R.id.rb_female);
        tvDob = view.findViewById(R.id.tv_dob);
        tvDot = view.findViewById(R.id.tv_dot);
        cbTimeAccurate = view.findViewById(R.id.cb_time_accurate);
        etCountry = view.findViewById(R.id.et_country);
        etCity = view.findViewById(R.id.et_city);
        btnUpdate = view.findViewById(R.id.btn_update);
        // Created before the presenter, because init reads the stored values through it.
        sharedPreference = new SharedPreference(getActivity());
        // The presenter's constructor calls init(), which uses the views found above.
        presenter = new UpdateProfilePresenter(this, sharedPreference);
        return view;
    }

    @Override
    public void init() {
        pd = new CustomProgressDialog(getActivity());
        // Loads the stored image value into the photo view, passing R.drawable.ic_person for both
        // of LoadImage's fallback images.
        LoadImage.loadImage(getActivity(), ivPhoto, sharedPreference.getStringValues("image"), R.drawable.ic_person, R.drawable.ic_person);
        etFullName.setText(sharedPreference.getStringValues("FullName"));
        // Gender is stored as an int: 1 checks male and 2 checks female. Any other value,
        // including the default 0 when nothing is stored, leaves both buttons unchecked.
        int gender = sharedPreference.getIntValues("Gender");
        rbMale.setChecked(gender == 1);
        rbFemale.setChecked(gender == 2);
        tvDob.setText(sharedPreference.getStringValues("DOB"));
        tvDot.setText(sharedPreference.getStringValues("DOT"));
        cbTimeAccurate.setChecked(sharedPreference.getIntValues("Is_time_accurate") == 1);
        etCountry.setText(sharedPreference.getStringValues("Country"));
        etCity.setText(sharedPreference.getStringValues("city"));

        // Tapping the photo opens a chooser for any image type; the pick comes back in
        // onActivityResult under PICK_IMAGE.
        ivPhoto.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        tvDob.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            // The picker opens on today's date. Its month is zero-based, so 5 January 1990 (day 5,
            // month 0, year 1990) is written as "05-01-1990".
            new DatePickerDialog(getActivity(), (picker, year, month, day) ->
                    tvDob.setText(String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year)),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
        // The time picker opens at 12:00 in 24-hour mode, and 9:05 is written as "09:05".
        // Locale.US keeps the digits ASCII whatever the device locale is.
        tvDot.setOnClickListener(v -> new TimePickerDialog(getActivity(), (picker, hour, minute) ->
                tvDot.setText(String.format(Locale.US, "%02d:%02d", hour, minute)), 12, 0, true).show());
        btnUpdate.setOnClickListener(v -> {
            ProfileObject profileObject = new ProfileObject();
            profileObject.fullName = etFullName.getText().toString().trim();
            // Uses the same gender codes that init reads, and sends "3" when neither button is
            // checked.
            profileObject.gender = rbMale.isChecked() ? "1" : rbFemale.isChecked() ? "2" : "3";
            profileObject.dob = tvDob.getText().toString().trim();
            profileObject.dot = tvDot.getText().toString().trim();
            // Sends time accuracy as 1 or 0, the same values init compares against.
            profileObject.isTimeAccurate = cbTimeAccurate.isChecked() ? 1 : 0;
            profileObject.country = etCountry.getText().toString().trim();
            profileObject.city = etCity.getText().toString().trim();
            // Stays null unless a photo has been picked since this fragment was created.
            profileObject.imagePath = imagePath;
            presenter.updateProfile(profileObject);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns for any other request code, for a cancelled chooser, and for a result with no
        // content URI.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null)
            return;
        // Copies the pick to one fixed file in app-private storage, so each new pick overwrites
        // the last one.
        File file = new File(getContext().getFilesDir(), "profile_photo.jpg");
        try (InputStream in = getContext().getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks; read returns -1 at the end of the stream, which ends the
            // loop.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
        } catch (IOException e) {
            // On a read or write failure, imagePath keeps its previous value and the preview is
            // left unchanged.
            onError("Could not read the chosen image");
            return;
        }
        // Set only after the copy has finished, so updateProfile gets the path of a complete file.
        imagePath = file.getAbsolutePath();
        ivPhoto.setImageBitmap(BitmapFactory.decodeFile(imagePath));
    }

    /**
     * Saves the returned profile, shows the message as a toast and closes the host, which must be
     * an UpdateProfileActivity for the cast to hold.
     */
    @Override
    public void onUpdateSuccess(String message, Profile profile) {
        // Stores the profile as the server returned it rather than the form values, so the next
        // init shows the returned data.
        saveProfile(profile);
        sharedPreference.setKeyValues("IS_PROFILE_LOADED", true);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        ((UpdateProfileActivity) getActivity()).closeActivity();
    }

    @Override
    public void onValidationError(String message) {
        new Alerts(getActivity()).showErrorAlert(message);
    }

    @Override
    public void disableUploadBtn() {
        btnUpdate.setEnabled(false);
    }

    /**
     * Writes under exactly the keys init reads, so any key spelling change (note lowercase "city"
     * beside "Country") must be made in both places. "state" is also stored, though the form has
     * no field for it.
     */
    @Override
    public void saveProfile(Profile profile) {
        sharedPreference.setKeyValues("FullName", profile.name);
        sharedPreference.setKeyValues("Gender", profile.gender);
        sharedPreference.setKeyValues("Country", profile.country);
        sharedPreference.setKeyValues("state", profile.state);
        sharedPreference.setKeyValues("city", profile.city);
        sharedPreference.setKeyValues("DOB", profile.dob);
        sharedPreference.setKeyValues("DOT", profile.dobTime);
        sharedPreference.setKeyValues("image", profile.image);
        sharedPreference.setKeyValues("Is_time_accurate", profile.isTimeAccurate);
    }

    /**
     * pd is created in init, so the dialog calls here need init to have run first.
     */
    @Override
    public void showProgressDialog(String msg) {
        pd.showpd(msg);
    }

    @Override
    public void hideProgressDialog() {
        pd.hidepd();
    }

    @Override
    public void onError(String message) {
        new Alerts(getActivity()).showErrorAlert(message);
    }

    @Override
    public void onNetworkError() {
        new Alerts(getActivity()).showNetworkError();
    }

    @Override
    public void onInternetConnectionError() {
        // A lost connection shows the fixed No_Connection_Error text, while onNetworkError shows
        // the generic network message.
        new Alerts(getActivity()).showErrorAlert(CommonDef.No_Connection_Error);
    }
}
