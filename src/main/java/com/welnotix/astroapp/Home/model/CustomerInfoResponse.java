/*
 * Holds the Gson-mapped reply for customer information: a numeric code, a message and a nested
 * Data object with free balance, remaining days, subscription state, reward points and question
 * price.
 */
package com.welnotix.astroapp.Home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerInfoResponse {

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

        @SerializedName("free")
        @Expose
        public double free;
        /**
         * The JSON key is spelled "reaming_days" while the field is remainingDays; the annotation,
         * not the field name, decides which key fills it.
         */
        @SerializedName("reaming_days")
        @Expose
        public Integer remainingDays;
        @SerializedName("is_subscriber")
        @Expose
        public Boolean isSubscriber;
        @SerializedName("reward_point")
        @Expose
        public Integer rewardPoint;
        @SerializedName("reward_info")
        @Expose
        public String rewardInfo;
        @SerializedName("question_price")
        @Expose
        public String questionPrice;

    }
}
