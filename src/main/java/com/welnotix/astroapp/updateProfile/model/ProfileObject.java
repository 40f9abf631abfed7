/*
 * Holds the profile fields as plain public values; isTimeAccurate is an int, while every other
 * field is a String.
 */
package com.welnotix.astroapp.updateProfile.model;

public class ProfileObject {
    public String fullName;
    public String city;
    public String country;
    public String dob;
    public String dot;
    public String gender;
    public int isTimeAccurate;
    public String imagePath;
}
