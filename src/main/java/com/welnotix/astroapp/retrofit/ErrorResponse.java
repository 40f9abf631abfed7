package com.welnotix.astroapp.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common Error class to get the error message while returning the api response
 */
public class ErrorResponse {
    /**
     * Read from the error body's "message" key; null when that key is absent.
     */
    @SerializedName("message")
    @Expose
    public String message;
}
