/*
 * Presenter contract that adds one call to load the sample question categories.
 */
package com.welnotix.astroapp.sampleQuestions.presenter;

import com.welnotix.astroapp.commonInterface.IcommonPresenter;

public interface ISampleQuestionPresenter extends IcommonPresenter {
    void getSampleQuestionList();
}
