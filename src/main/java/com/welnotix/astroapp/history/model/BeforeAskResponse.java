/*
 * Gson envelope for the check made before asking; on a 200 reply the presenter unboxes data.isFree
 * directly, and reads data.isBusy only when isFree is true.
 */
package com.welnotix.astroapp.history.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeforeAskResponse {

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

        @SerializedName("is_free")
        @Expose
        public Boolean isFree;
        @SerializedName("is_busy")
        @Expose
        public Boolean isBusy;

    }
}
