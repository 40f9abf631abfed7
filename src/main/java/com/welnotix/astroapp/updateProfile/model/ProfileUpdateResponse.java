/*
 * Gson model for a profile update reply with a status code, a Data payload and a message; code is
 * a boxed Integer, so it can be null.
 */
package com.welnotix.astroapp.updateProfile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileUpdateResponse {
    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("message")
    @Expose
    public String message;

}
