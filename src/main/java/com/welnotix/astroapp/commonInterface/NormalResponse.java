package com.welnotix.astroapp.commonInterface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain reply with a code and a message; code 200 means success.
 */
public class NormalResponse {

    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("message")
    @Expose
    public String message;

}
