/*
 * View contract for the sample question screen: it receives the list, click events and the title,
 * and extends baseView for progress and error callbacks.
 */
package com.welnotix.astroapp.sampleQuestions.view;

import com.welnotix.astroapp.customViews.baseView;
import com.welnotix.astroapp.splashScreen.model.samleQuestionResponse.Datum;

import java.util.List;

public interface ISampleQuestionView extends baseView {

    void setTite(String title);
    void onItemClicked(int position);
    void onEmptyList();
    void onQuestionClicked(String question);
    void onGetList(List<Datum> datumList);

}
