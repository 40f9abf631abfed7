/*
 * Gson-mapped payment setup fields from the server, named by their JSON keys (amount, callBackUrl,
 * orderId, mid, signature, txnToken), all held as strings with no checks or conversion.
 */
package com.welnotix.astroapp.history.model.paytm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckSumData {

    @SerializedName("amount")
    @Expose
    public String amount;
    @SerializedName("callBackUrl")
    @Expose
    public String callBackUrl;
    @SerializedName("orderId")
    @Expose
    public String orderId;
    @SerializedName("mid")
    @Expose
    public String mid;
    @SerializedName("signature")
    @Expose
    public String signature;
    @SerializedName("txnToken")
    @Expose
    public String txnToken;

}
