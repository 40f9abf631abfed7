/*
 * Gson envelope for the token call: SplashPresenter reads data only when code is 200, and
 * otherwise shows message as an error.
 */
package com.welnotix.astroapp.splashScreen.model.token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenResponse {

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
