/*
 * Loads all lectures in the background and hands them to LecturesFragment, or hands the error to
 * its onError. The request is registered in onCreate and started when loadLectures calls start.
 */
package com.zalvifen.learning.udmurt.home.presenter;

import android.os.Bundle;

import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.home.view.LecturesFragment;
import com.zalvifen.learning.udmurt.model.Lecture;

public class LecturesPresenter extends BasePresenter<LecturesFragment> {

    public static final int LOAD_LECTURES = 1;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(LOAD_LECTURES,
                () -> Lecture.getAll().compose(applySchedulers()),
                LecturesFragment::onLoadLectures,
                (view, throwable) -> view.onError(throwable)
                );
    }

    public void loadLectures() {
        start(LOAD_LECTURES);
    }
}
