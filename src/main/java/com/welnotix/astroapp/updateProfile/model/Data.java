/*
 * Gson model that holds one Profile under the "profile" key; the field stays null if that key is
 * missing.
 */
package com.welnotix.astroapp.updateProfile.model;

import com.welnotix.astroapp.splashScreen.model.token.Profile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
@SerializedName("profile")
@Expose
public Profile profile;
}
