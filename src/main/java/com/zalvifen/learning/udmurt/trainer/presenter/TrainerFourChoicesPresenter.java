/*
 * Runs a four-option quiz, and setCorrectWord must be called before setOtherWords. setOtherWords
 * appends the correct word to the distractors and deals the first four entries into random slots 1
 * to 4, storing each slot's text and telling the fragment. A click compares that slot's text with
 * the correct word's value and, after a delay, either moves on with a correct result or highlights
 * the right slot and then moves on with a wrong one. If the fragment has lost its activity by
 * then, nothing happens.
 */
package com.zalvifen.learning.udmurt.trainer.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.trainer.view.TrainerFourChoicesFragment;
import com.zalvifen.learning.udmurt.util.RandUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class TrainerFourChoicesPresenter extends BasePresenter<TrainerFourChoicesFragment> {

    /**
     * Only the first four list entries are dealt; with exactly three distractors the appended
     * correct word is the fourth and is always shown.
     */
    public static final int OTHER_WORDS_COUNT = 4;
    public static final int ANSWER_HANDLE_DELAY_MILLIS = 500;

    @Inject
    Settings settings;

    private Unit correctWord;
    private List<Unit> otherWords;
    /**
     * Slot number 1 to 4 of the correct word, read by setCorrectAnswer.
     */
    private int correctWordIndex;
    private String wordOne;
    private String wordTwo;
    private String wordThree;
    private String wordFour;

    public void setCorrectWord(Unit correctWord) {
        this.correctWord = correctWord;
    }

    public void playAudio(TrainerFourChoicesFragment v, String fileName) {
        if (settings.isAutoplayVoice()) {
            v.playSound(fileName);
        }
    }

    public void setOtherWords(TrainerFourChoicesFragment v, List<Unit> otherWords) {
        // The caller's list is changed in place and kept.
        otherWords.add(correctWord);
        this.otherWords = otherWords;

        // Places each word on a random, not yet used position
        Set<Integer> usedSlots = new HashSet<>();
        for (int j = 0; j < OTHER_WORDS_COUNT; j++) {
            // A taken slot makes j go back one, so the same word draws again; draws 2, 2, 4 place
            // word 0 in slot 2 and word 1 in slot 4. The loop ends once all four slots are filled.
            int randSlot = RandUtil.randInt(1, 4);
            if (!usedSlots.contains(randSlot)) {
                Unit word = otherWords.get(j);
                // The correct word is recognised by equals against the appended instance.
                boolean isCorrect = word.equals(correctWord);

                if (isCorrect) {
                    correctWordIndex = randSlot;
                }

                switch (randSlot) {
                    case 1:
                        wordOne = word.getValue();
                        v.setWordOne(word, isCorrect);
                        break;
                    case 2:
                        wordTwo = word.getValue();
                        v.setWordTwo(word, isCorrect);
                        break;
                    case 3:
                        wordThree = word.getValue();
                        v.setWordThree(word, isCorrect);
                        break;
                    case 4:
                        wordFour = word.getValue();
                        v.setWordFour(word, isCorrect);
                        break;
                    default:
                        // Any draw outside 1 to 4 fails here instead of leaving a slot empty.
                        throw new IllegalArgumentException("wrong rand int = " + randSlot);
                }
                usedSlots.add(randSlot);

            } else {
                j--;
            }
        }
    }

    public void onClickOne(TrainerFourChoicesFragment v) {
        // Answers are compared by text, so a distractor with the same value as the correct word
        // also counts as right.
        handleAnswer(v, TextUtils.equals(wordOne, correctWord.getValue()));
    }

    public void onClickTwo(TrainerFourChoicesFragment v) {
        handleAnswer(v, TextUtils.equals(wordTwo, correctWord.getValue()));
    }

    public void onClickThree(TrainerFourChoicesFragment v) {
        handleAnswer(v, TextUtils.equals(wordThree, correctWord.getValue()));
    }

    public void onClickFour(TrainerFourChoicesFragment v) {
        handleAnswer(v, TextUtils.equals(wordFour, correctWord.getValue()));
    }

    private void handleAnswer(TrainerFourChoicesFragment v, boolean isCorrect) {
        // Both outcomes wait 500 ms first; a fragment with no activity is left alone.
        new Handler().postDelayed(() -> {
            if (v.getActivity() == null) {
                return;
            }

            if (!isCorrect) {
                setCorrectAnswer(v);
            } else {
                // A correct answer waits another 500 ms, 1 s in all, before moving on.
                new Handler().postDelayed(() -> v.goToNextWord(true, 35), ANSWER_HANDLE_DELAY_MILLIS);
            }
        }, ANSWER_HANDLE_DELAY_MILLIS);
    }

    private void setCorrectAnswer(TrainerFourChoicesFragment v) {
        // Highlights the slot recorded while dealing; a wrong answer moves on after 500 ms plus
        // 1000 ms.
        switch (correctWordIndex) {
            case 1:
                v.setWordOneCorrect();
                break;
            case 2:
                v.setWordTwoCorrect();
                break;
            case 3:
                v.setWordThreeCorrect();
                break;
            case 4:
                v.setWordFourCorrect();
                break;
            default:
                throw new IllegalArgumentException("wrong correctWordIndex = " + correctWordIndex);
        }
        new Handler().postDelayed(() -> v.goToNextWord(false, 35), 1000);
    }
}
