/*
 * Runs one phrase-building question. newInstance packs the target phrase and the other units into
 * the arguments. onCreateView shows the phrase's translation, puts the phrase's value into
 * correctAnswer, and hands the other units and the inflater to the presenter. The presenter reads
 * and writes the answer text through getPhraseAnswer and setPhraseAnswer, and addWordButton and
 * showWordBtn add buttons to the flow layout and show them again. checkAnswer sends the current
 * answer text to the presenter, setCorrectAnswer shows the verdict, and the move to the next word
 * waits for a sound to finish.
 */
package com.zalvifen.learning.udmurt.trainer.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerPhraseConstructorPresenter;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.apmem.tools.layouts.FlowLayout;

@RequiresPresenter(TrainerPhraseConstructorPresenter.class)
public class TrainerPhraseConstructorFragment extends BaseTrainerFragment<TrainerPhraseConstructorPresenter> {

    private static final String PHRASE_ARG = "phrase_arg";
    private static final String OTHER_UNITS_ARG = "other_units_arg";

    TextView translate;
    TextView phraseAnswer;
    RippleView wordValueRipple;
    TextView correctAnswer;
    ImageView picture;
    FlowLayout words;
    View blockView;

    public static TrainerPhraseConstructorFragment newInstance(Unit phrase, List<Unit> otherUnits) {
        Bundle args = new Bundle();
        args.putParcelable(PHRASE_ARG, phrase);
        // otherUnits must be an ArrayList because of the cast.
        args.putParcelableArrayList(OTHER_UNITS_ARG, (ArrayList<Unit>) otherUnits);
        TrainerPhraseConstructorFragment fragment = new TrainerPhraseConstructorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view fields are used right after this call, so super.onCreateView must already have
        // set them.
        View layout = super.onCreateView(inflater, container, savedInstanceState);

        final Unit phrase = getArguments().getParcelable(PHRASE_ARG);
        getPresenter().setCorrectPhrase(phrase);
        translate.setText(phrase.getTranslate());
        correctAnswer.setText(phrase.getValue());

        ArrayList<Unit> otherUnits = getArguments().getParcelableArrayList(OTHER_UNITS_ARG);
        getPresenter().setOtherUnits(this, inflater, otherUnits);

        return layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trainer_phrase_constructor;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void onClickPhraseAnswer() {
        getPresenter().showLastClickedButton(this);
    }

    public void checkAnswer() {
        getPresenter().checkAnswer(this, phraseAnswer.getText().toString());
    }

    public String getPhraseAnswer() {
        return phraseAnswer.getText().toString();
    }

    public void setPhraseAnswer(String phraseAnswer) {
        this.phraseAnswer.setText(phraseAnswer);
    }

    public void addWordButton(Button wordBtn) {
        words.addView(wordBtn);
    }

    public void showWordBtn(int pos) {
        // pos is a child index in the order the buttons were added; getChildAt returns null for an
        // index out of range, and the call here then fails.
        words.getChildAt(pos).setVisibility(View.VISIBLE);
    }

    public void setCorrectAnswer(boolean correct) {
        // Red is the default; a right answer switches it to green, while a wrong one keeps red and
        // also reveals correctAnswer, which holds the phrase's value from onCreateView.
        int color = R.color.red_200;
        if (correct) {
            color = R.color.green_700;
        } else {
            correctAnswer.setVisibility(View.VISIBLE);
        }

        wordValueRipple.setRippleColor(color);
        wordValueRipple.setRippleAlpha(180);
        wordValueRipple.animateRipple();
        // blockView is shown for either result.
        blockView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompleteSound() {
        super.onCompleteSound();

        // goToNextWord runs only from this callback, after the base class has handled the finished
        // sound.
        getPresenter().goToNextWord(this);
    }
}
