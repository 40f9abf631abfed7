/*
 * Payload of the token response, read by SplashPresenter.getApiToken. token becomes the stored
 * auth key, isProfileUpdated decides whether profile is saved, and isNewDevice decides whether the
 * welcome and bonus messages are stored.
 */
package com.welnotix.astroapp.splashScreen.model.token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

	@SerializedName("is_new_device")
	@Expose
	public Boolean isNewDevice;
	@SerializedName("token")
	@Expose
	public String token;
	@SerializedName("profile")
	@Expose
	public Profile profile;
	@SerializedName("welcome")
	@Expose
	public Welcome welcome;
	@SerializedName("bonus")
	@Expose
	public Bonus bonus;
	@SerializedName("device_key")
	@Expose
	public String deviceKey;

	/**
	 * Primitive boolean, so a missing key leaves it false, while the boxed isNewDevice would stay
	 * null.
	 */
	@SerializedName ("is_profile_updated")
	@Expose
	public boolean isProfileUpdated;

	public class Bonus {

		@SerializedName("sender")
		@Expose
		public String sender;
		@SerializedName("image")
		@Expose
		public String image;
		@SerializedName("message_id")
		@Expose
		public Integer messageId;
		@SerializedName("message")
		@Expose
		public String message;

	}

	public class Welcome {

		@SerializedName("sender")
		@Expose
		public String sender;
		@SerializedName("image")
		@Expose
		public String image;
		@SerializedName("message_id")
		@Expose
		public Integer messageId;
		@SerializedName("message")
		@Expose
		public String message;

	}

}
