/*
 * Gson envelope for the history list: on code 200 data.histories is stored and shown, otherwise
 * message is shown.
 */
package com.welnotix.astroapp.history.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistroyListResponse {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("code")
    @Expose
    public Integer code;

}
