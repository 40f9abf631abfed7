/*
 * Gson envelope for an ask reply: on code 200 the presenter hands data.histories to the view,
 * otherwise message is reported as the failure.
 */
package com.welnotix.astroapp.history.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AskQuestionResponse {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("code")
    @Expose
    public Integer code;

    public class Data {

        @SerializedName("histories")
        @Expose
        public List<History> histories = null;

    }

}
