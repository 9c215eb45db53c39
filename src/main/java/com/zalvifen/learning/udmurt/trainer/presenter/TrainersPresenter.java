package com.zalvifen.learning.udmurt.trainer.presenter;

import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.core.view.BaseActivity;
import com.zalvifen.learning.udmurt.firebase.FirebaseDatabaseManager;
import com.zalvifen.learning.udmurt.model.Group;
import com.zalvifen.learning.udmurt.model.Subgroup;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.settings.Storage;
import com.zalvifen.learning.udmurt.trainer.Trainer;
import com.zalvifen.learning.udmurt.trainer.TrainerManager;
import com.zalvifen.learning.udmurt.trainer.view.TrainerEndFragment;
import com.zalvifen.learning.udmurt.trainer.view.TrainerFourChoicesFragment;
import com.zalvifen.learning.udmurt.trainer.view.TrainerPhraseConstructorFragment;
import com.zalvifen.learning.udmurt.trainer.view.TrainerUnitCardFragment;
import com.zalvifen.learning.udmurt.trainer.view.TrainerWordConstructorFragment;
import com.zalvifen.learning.udmurt.trainer.view.TrainersActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Runs one lesson of a group: loads its units, shows a trainer screen for each step and, at the
 * end, saves the stages, the group's progress and the score locally and to Firebase.
 */
public class TrainersPresenter extends BasePresenter<TrainersActivity> {

    /**
     * These three fields are package-private so that TrainersPresenter_MembersInjector can assign
     * them.
     */
    @Inject
    FirebaseDatabaseManager firebaseDatabaseManager;

    @Inject
    Settings settings;

    @Inject
    Storage storage;

    private TrainerManager trainerManager;
    private Group group;
    private int subgroupIndex;
    private Subgroup.State subgroupState;

    /**
     * A normal lesson takes only the units of this one subgroup.
     */
    public void loadWords(Group group, int subgroupIndex) {
        load(group, subgroupIndex, Unit.getAllByGroupAndSubgroup(group.getGroupId(), subgroupIndex),
                TrainerManager.Type.LESSON);
    }

    /**
     * The result lesson goes over the group's hardest units, those with the most wrong answers.
     */
    public void loadResultLessonWords(Group group, int subgroupIndex) {
        load(group, subgroupIndex, Unit.getHardToRememberUnits(group.getGroupId()),
                TrainerManager.Type.RESULT);
    }

    /**
     * The state is the one the subgroups screen showed: START for the next lesson of the group,
     * REPEAT for one already passed. The first trainer is shown once the view is attached.
     */
    private void load(Group group, int subgroupIndex, Observable<List<Unit>> units, TrainerManager.Type type) {
        this.group = group;
        this.subgroupIndex = subgroupIndex;
        // Computed once, before any save, so it stays START even after saveResults has moved the
        // group's stage on.
        subgroupState = Subgroup.getState(group.getStage(), subgroupIndex);
        // deliverFirst passes the first loaded list only once a view is attached. The manager is
        // built then, so showNextTrainer must not run before the load.
        add(units.compose(applySchedulers())
                .compose(this.<List<Unit>>deliverFirst())
                .subscribe(this.<List<Unit>>split((view, loadedUnits) -> {
                    // A new manager for each load, so score and progress start over.
                    trainerManager = new TrainerManager(settings, loadedUnits, subgroupState, type);
                    showNextTrainer(view);
                }, BaseActivity::onError)));
    }

    /**
     * Each call moves one step on; progress and score are updated before the screen is replaced.
     */
    public void showNextTrainer(TrainersActivity view) {
        Trainer trainer = trainerManager.getNextTrainer();
        Unit unit = trainer.getUnit();
        view.setProgressValue(trainerManager.getProgress());
        view.setScore(trainerManager.getScore());
        switch (trainer.getTrainerType()) {
            case UNIT_CARD:
                view.replaceFragment(TrainerUnitCardFragment.newInstance(unit));
                break;
            case FOUR_CHOICES:
                // The same fragment serves reading and listening, and the last argument picks
                // listening.
                view.replaceFragment(TrainerFourChoicesFragment.newInstance(unit, trainerManager.getOtherUnits(), false));
                break;
            case FOUR_CHOICES_LISTENING:
                view.replaceFragment(TrainerFourChoicesFragment.newInstance(unit, trainerManager.getOtherUnits(), true));
                break;
            case WORD_CONSTRUCTOR:
                view.replaceFragment(TrainerWordConstructorFragment.newInstance(unit));
                break;
            case PHRASE_CONSTRUCTOR:
                view.replaceFragment(TrainerPhraseConstructorFragment.newInstance(unit, trainerManager.getOtherUnits()));
                break;
            case END_TRAINER:
                // Saves before the end screen, which gets its own ArrayList copy of the units.
                saveResults();
                view.hideToolbarMenu();
                view.replaceFragment(TrainerEndFragment.newInstance(new ArrayList<>(trainerManager.getUnits()), trainerManager.getScore()));
                break;
        }
    }

    /**
     * Only records the answer; the next screen comes from a separate showNextTrainer call.
     */
    public void setCurrentUnitResult(TrainersActivity view, boolean isCorrect, int score) {
        trainerManager.setCurrentUnitResults(isCorrect, score);
    }

    public void setVoiceAutoplayImage(TrainersActivity view) {
        view.setAutoplayVoiceOn(settings.isAutoplayVoice());
    }

    public void toggleVoiceAutoplay(TrainersActivity view) {
        // Flips the stored flag, then redraws the icon from the saved value.
        settings.setIsAutoplay(!settings.isAutoplayVoice());
        setVoiceAutoplayImage(view);
    }

    /**
     * Local saves run at once, before the end screen; a passed START lesson moves the group's stage
     * on to it, and every lesson renews the group's timestamp. Firebase writes fail when no user is
     * signed in, which is only logged.
     */
    private void saveResults() {
        List<Unit> units = trainerManager.getUnits();
        // START moves the stage to this subgroup's index and REPEAT keeps it. With stage 2,
        // passing START of subgroup 3 gives 3, while repeating subgroup 1 keeps 2.
        int stage = subgroupState == Subgroup.State.START ? subgroupIndex : group.getStage();
        // Seconds since the epoch, narrowed to int for saveProgress.
        int timestamp = (int) (System.currentTimeMillis() / 1000L);
        // concatMap saves the units one after another, and the group's progress is saved only
        // after the last unit.
        Observable.from(units)
                .concatMap(unit -> Unit.setUnitStage(unit.getUnitId(), unit.getStage(), unit.getWrongAnswers()))
                .concatWith(Group.saveProgress(group.getGroupId(), stage, timestamp))
                .subscribe(id -> { }, Throwable::printStackTrace);
        // Set before the Firebase calls below, which are handed this group object.
        group.setStage(stage);

        // START writes the new stage to Firebase; a repeat only renews the group's timestamp
        // there.
        Observable<String> progress = subgroupState == Subgroup.State.START
                ? firebaseDatabaseManager.saveProgressState(group, stage)
                : firebaseDatabaseManager.updateGroupTimestamp(group);
        firebaseDatabaseManager.saveUserUnits(units);
        // appendUserScore returns the running total, and that total goes to Firebase, not this
        // lesson's score.
        int totalScore = storage.appendUserScore(trainerManager.getScore());
        // The record's fourth number is the learned words that the profiles show; victories (the
        // third) nothing counts.
        Observable.merge(progress, firebaseDatabaseManager.saveUserScore(totalScore, storage.getUserLevel(), 0, Unit.getLearnedWordsCount()))
                .subscribe(key -> { }, Throwable::printStackTrace);
    }
}
