package com.welnotix.astroapp.history.model.paytm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the payment order request; data holds the order for the payment screen.
 */
public class OrderIdAndCheckSumResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private CheckSumData data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CheckSumData getData() {
        return data;
    }
}
