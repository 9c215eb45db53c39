/*
 * A spelling exercise in which the learner builds a word from letter buttons. onCreateView reads
 * the unit from the arguments and hands the presenter the fragment, the inflater and the unit for
 * letter setup. It then fills the translation and the correct answer. The fragment offers hooks
 * that add buttons to the flow layout, append a letter, reveal a button by index and read the
 * built word. A tap on the word removes its last letter and asks the presenter to show the last
 * clicked button again. setCorrectAnswer shows the result, and onCompleteSound moves on.
 */
package com.zalvifen.learning.udmurt.trainer.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerWordConstructorPresenter;

import nucleus.factory.RequiresPresenter;

import org.apmem.tools.layouts.FlowLayout;

@RequiresPresenter(TrainerWordConstructorPresenter.class)
public class TrainerWordConstructorFragment extends BaseTrainerFragment<TrainerWordConstructorPresenter> {

    private static final String WORD_ARG = "word_arg";

    TextView translate;
    TextView wordValue;
    TextView correctAnswer;
    RippleView wordValueRippleView;
    ImageView picture;
    FlowLayout wordLetters;
    View blockView;

    public static TrainerWordConstructorFragment newInstance(Unit unit) {
        Bundle args = new Bundle();
        args.putParcelable(WORD_ARG, unit);

        TrainerWordConstructorFragment fragment = new TrainerWordConstructorFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_trainer_word_constructor;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        Unit unit = getArguments().getParcelable(WORD_ARG);
        // This runs after super.onCreateView, so the view fields must already be set by then. Only
        // the presenter is shown the inflater, for building the letter buttons.
        getPresenter().setLetters(this, inflater, unit);

        translate.setText(unit.getTranslate());
        correctAnswer.setText(unit.getValue());

        return view;
    }

    public void addLetterButton(Button letterBtn) {
        wordLetters.addView(letterBtn);
    }

    public void appendWordLetter(String letter) {
        // This appends to the text already shown. For example, "ab" plus "c" gives "abc".
        final String currentWord = wordValue.getText() + letter;
        wordValue.setText(currentWord);
    }

    public void onClickWordValue() {
        final CharSequence currentWord = wordValue.getText();
        if (!TextUtils.isEmpty(currentWord)) {
            // This drops one character, so "abc" becomes "ab". With empty text nothing changes and
            // the presenter is not called.
            wordValue.setText(currentWord.subSequence(0, currentWord.length() - 1));

            getPresenter().showLastClickedButton(this);
        }
    }

    public void showWordBtn(int childIndex) {
        // getChildAt returns null for an index outside the children, so an invalid childIndex
        // throws here.
        wordLetters.getChildAt(childIndex).setVisibility(View.VISIBLE);
    }

    public String getWordValue() {
        return wordValue.getText().toString();
    }

    /**
     * A wrong answer also reveals the correct spelling. A right one leaves correctAnswer as it
     * was. Either way the ripple animates at alpha 180 and the block view becomes visible, and
     * nothing here hides it again.
     */
    public void setCorrectAnswer(boolean isCorrect) {
        int colorRes;
        if (isCorrect) {
            colorRes = R.color.green_700;
        } else {
            colorRes = R.color.red_200;

            correctAnswer.setVisibility(View.VISIBLE);
        }

        wordValueRippleView.setRippleColor(colorRes);
        wordValueRippleView.setRippleAlpha(180);
        wordValueRippleView.animateRipple();

        blockView.setVisibility(View.VISIBLE);
    }

    @Override public void onCompleteSound() {
        super.onCompleteSound();

        // Moving to the next word waits for the sound to finish rather than happening when the
        // answer is checked.
        getPresenter().goToNextWord(this);
    }

    @Override public boolean onBackPressed() {
        return false;
    }
}
