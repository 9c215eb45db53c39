/*
 * Lets the learner assemble a word from shuffled letter buttons. setLetters lowercases the correct
 * word, strips its stress marks, shuffles the letters and inflates one tagged button per letter.
 * Each click appends the letter, hides the button and pushes its tag; when the number of clicks
 * equals the word length, the assembled word is compared and either its sound plays or the next
 * word is scheduled. showLastClickedButton pops one tag and shows that button again.
 */
package com.zalvifen.learning.udmurt.trainer.presenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.core.presenter.BasePresenter;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.settings.Settings;
import com.zalvifen.learning.udmurt.trainer.view.TrainerWordConstructorFragment;
import com.zalvifen.learning.udmurt.util.RandUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TrainerWordConstructorPresenter extends BasePresenter<TrainerWordConstructorFragment> {

    @Inject
    Settings settings;

    private Unit correctWord;
    private String correctWordString;
    /**
     * Tags of hidden buttons in click order; its size decides when the word is checked.
     */
    private List<Integer> buttonClickHistory = new ArrayList<>();
    private boolean correct;

    public void setLetters(TrainerWordConstructorFragment v, LayoutInflater inflater, Unit correctWord) {
        this.correctWord = correctWord;
        // Strip the combining acute accent used as stress mark
        this.correctWordString = correctWord.getValue()
            .toLowerCase()
            .replaceAll("\u0301", "");
        // Buttons follow the shuffled order, so the letters come from the stripped word and hold
        // no stress mark.
        String shuffledWord = RandUtil.shuffleString(correctWordString);

        int i = 0;
        for (char letter : shuffledWord.toCharArray()) {
            @SuppressLint("InflateParams")
            Button letterBtn = (Button) inflater.inflate(R.layout.item_word_letter, null, false);
            // The tag is the letter's position in the shuffled string; showWordBtn is given this
            // same number.
            letterBtn.setTag(i);
            letterBtn.setText(String.valueOf(letter).toLowerCase());
            letterBtn.setOnClickListener(clickedView -> onClickLetter(v, clickedView));
            v.addLetterButton(letterBtn);
            i++;
        }
    }

    private void onClickLetter(TrainerWordConstructorFragment v, View clickedView) {
        Button letterClicked = (Button) clickedView;
        v.appendWordLetter(letterClicked.getText().toString());
        letterClicked.setVisibility(View.INVISIBLE);
        buttonClickHistory.add((Integer) clickedView.getTag());
        // A 5-letter word is checked on the fifth click; an undo shrinks the history, so the check
        // waits until the count is back to 5.
        if (buttonClickHistory.size() == correctWordString.length()) {
            checkWord(v);
        }
    }

    public void showLastClickedButton(TrainerWordConstructorFragment v) {
        if (buttonClickHistory.isEmpty()) {
            return;
        }
        // Only the history and the button change here; the letter text is not touched.
        int lastBtnTag = buttonClickHistory.remove(buttonClickHistory.size() - 1);
        v.showWordBtn(lastBtnTag);
    }

    private void checkWord(TrainerWordConstructorFragment v) {
        // Both sides are lowercase, so a capital letter in the fragment's text doesn't fail the
        // check.
        correct = TextUtils.equals(v.getWordValue().toLowerCase(), correctWordString);
        v.setCorrectAnswer(correct);
        if (settings.isAutoplayVoice()) {
            v.playSound(String.valueOf(correctWord.getUnitId()));
        } else {
            goToNextWord(v);
        }
    }

    public void goToNextWord(TrainerWordConstructorFragment v) {
        // The result is read when the delayed call runs, 1 s later.
        new Handler().postDelayed(() -> v.goToNextWord(correct, 45), 1000);
    }
}
