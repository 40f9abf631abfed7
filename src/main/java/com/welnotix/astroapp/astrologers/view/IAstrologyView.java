/*
 * Adds to the base view the calls the astrologers screen answers: a title, the staff list to show,
 * and the description text.
 */
package com.welnotix.astroapp.astrologers.view;

import com.welnotix.astroapp.customViews.baseView;
import com.welnotix.astroapp.splashScreen.model.astrologersListResponse.Staff;

import java.util.ArrayList;

public interface IAstrologyView extends baseView {

    void setTitle(String heading);

    void populateList(ArrayList<Staff> astrologersList);

    void setDescriptions(String descriptions);
}
