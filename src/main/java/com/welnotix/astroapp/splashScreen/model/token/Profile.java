/*
 * User profile sent with the token. SplashPresenter.saveProfile copies each field into shared
 * preferences when the server marks the profile as updated.
 */
package com.welnotix.astroapp.splashScreen.model.token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {

	@SerializedName("name")
	@Expose
	public String name;
	/**
	 * Gender arrives as a number, not text, and saveProfile stores it as an int; isTimeAccurate
	 * below is handled the same way.
	 */
	@SerializedName("gender")
	@Expose
	public int gender;
	@SerializedName("country")
	@Expose
	public String country;
	@SerializedName("state")
	@Expose
	public String state;
	@SerializedName("city")
	@Expose
	public String city;
	@SerializedName("dob")
	@Expose
	public String dob;
	@SerializedName("dob_time")
	@Expose
	public String dobTime;
	@SerializedName("image")
	@Expose
	public String image;
	@SerializedName("is_time_accurate")

	@Expose
	public int isTimeAccurate;
}
