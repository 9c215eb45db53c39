/*
 * After a sign-in, copies the signed-in user's saved progress into local storage and then opens
 * the main screen. onCreate registers a job under SYNC_PROGRESS, and subclasses call
 * start(SYNC_PROGRESS) once authentication succeeds. The job saves each group's stage and
 * timestamp, then stores the user's score, then writes each unit's stage and wrong-answer count.
 * Only then does it switch to the main thread, where the activity launches MainActivity and
 * finishes itself. Any error in the chain goes to the activity's onError.
 */
package com.zalvifen.learning.udmurt.auth.presenter;

import android.os.Bundle;

import com.orhanobut.logger.Logger;
import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.core.view.BaseActivity;
import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.home.view.MainActivity;
import com.zalvifen.learning.udmurt.model.Group;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.settings.Storage;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class BaseAuthPresenter<P extends BaseActivity> extends BasePresenter<P> {

    /**
     * Id of the sync job registered in onCreate; subclasses pass this same id to start() to run
     * it.
     */
    protected static final int SYNC_PROGRESS = 1;

    @Inject
    FirebaseDatabaseManager databaseManager;

    @Inject
    Storage storage;

    public BaseAuthPresenter() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Each toList waits for every save in its step to finish and emits one list, so the score
        // and unit steps each run once per sync rather than once per group or unit.
        restartableFirst(SYNC_PROGRESS, () -> databaseManager.observeUserProgress()
                .flatMap(group -> Group.saveProgress(group.getGroupId(), group.getStage(), group.getTimestamp()))
                .toList()
                .flatMap(__ -> databaseManager.observeCurrentUserScore())
                .doOnNext(userScore -> {
                    // A null score is written as 0, so the stored score is always overwritten and
                    // never left over from an earlier value.
                    if (userScore != null) {
                        Logger.d("userScore.getScore():" + userScore.getScore());
                        storage.setUserScore(userScore.getScore());
                    } else {
                        storage.setUserScore(0);
                    }
                })
                .flatMap(__ -> databaseManager.observeUserUnits())
                .flatMap(userUnit -> Unit.setUnitStage(userUnit.getUnitId(), userUnit.getUnitStage(), userUnit.getWrongAnswers()))
                .toList()
                .observeOn(AndroidSchedulers.mainThread()),
                (activity, __) -> {
                    // finish removes the auth screen from the back stack, so pressing back in
                    // MainActivity does not return to it.
                    MainActivity.launch(activity);
                    activity.finish();
                }, BaseActivity::onError);
    }
}
