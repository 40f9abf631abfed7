/*
 * Holds the JSON body of the about-us reply as mapped by Gson: a status code, a message, and a
 * data object carrying the about text.
 */
package com.welnotix.astroapp.about;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutUsResponse {

    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("message")
    @Expose
    public String message;

    public class Data {

        @SerializedName("about")
        @Expose
        public String about;

    }
}
