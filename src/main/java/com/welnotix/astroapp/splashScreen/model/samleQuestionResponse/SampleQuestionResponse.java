/*
 * Gson envelope for the sample-questions call: SplashPresenter saves each Datum in data to Realm
 * only when code is 200, and otherwise shows message.
 */
package com.welnotix.astroapp.splashScreen.model.samleQuestionResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SampleQuestionResponse {

    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;
    @SerializedName("message")
    @Expose
    public String message;
}
