package com.welnotix.astroapp.splashScreen.model.astrologersListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the data block of the astrologers list response: a list of staff and a note.
 */
public class Data {

    @SerializedName("staffs")
    @Expose
    public List<Staff> staffs = null;
    @SerializedName("note")
    @Expose
    public String note;

}
