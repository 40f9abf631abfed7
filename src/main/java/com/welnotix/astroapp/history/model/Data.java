/*
 * Gson wrapper for the histories array of a list reply; stays null when absent.
 */
package com.welnotix.astroapp.history.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {

    @SerializedName("histories")
    @Expose
    public ArrayList<History> histories = null;

}
