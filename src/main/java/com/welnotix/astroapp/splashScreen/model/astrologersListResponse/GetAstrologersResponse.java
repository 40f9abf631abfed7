package com.welnotix.astroapp.splashScreen.model.astrologersListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level Gson model of the astrologers list reply, holding a status code, a message and the
 * Data block.
 */
public class GetAstrologersResponse {

    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public Data data;

}
