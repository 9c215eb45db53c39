package com.zalvifen.learning.udmurt.trainer.view;

import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.core.sound.SoundManager;
import com.zalvifen.learning.udmurt.core.view.BaseFragment;

/**
 * Base of the trainer screens hosted by TrainersActivity: plays a unit's sound and hands the
 * answer on to the activity.
 */
public abstract class BaseTrainerFragment<P extends BasePresenter> extends BaseFragment<P> {

    private SoundManager soundManager;
    /**
     * Never reset, so one fragment instance passes on at most one answer.
     */
    private boolean answered;

    /**
     * Plays assets/ogg/<fileName>.ogg; onCompleteSound runs when it ends or cannot be played.
     */
    public void playSound(String fileName) {
        // Created on first use and reused for every later sound of this screen.
        if (soundManager == null) {
            soundManager = new SoundManager(getActivity()) {
                @Override
                protected void onCompleteSound() {
                    // Forwards to the fragment's own onCompleteSound, which subclasses override.
                    BaseTrainerFragment.this.onCompleteSound();
                }
            };
        }
        soundManager.playSound(fileName);
    }

    /**
     * Called on the main thread when a sound has ended.
     */
    public void onCompleteSound() {
    }

    /**
     * Only the first answer of a screen counts: a sound that fails reports its end twice.
     */
    public void goToNextWord(boolean isCorrect, int score) {
        if (!answered) {
            answered = true;
            ((TrainersActivity) getActivity()).goToNextWord(isCorrect, score);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A released player calls back no more, so a finished screen does not move on again.
        if (soundManager != null) {
            soundManager.onDestroy();
        }
    }
}
