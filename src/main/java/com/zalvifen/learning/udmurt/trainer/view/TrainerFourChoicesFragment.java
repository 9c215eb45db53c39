/*
 * Runs one four-answer question. newInstance packs the target word, the other candidate words and
 * a listening flag into the arguments. onViewCreated either shows the word with its transcription
 * or hides it behind a listen button, starts the word's sound through the presenter, and then
 * hands the other words to the presenter. setWordOne to setWordFour fill a button's label with a
 * translation and choose its ripple colour. onClick passes the chosen button to the presenter and
 * shows blockView, and the four Correct methods play a button's ripple from code.
 */
package com.zalvifen.learning.udmurt.trainer.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.andexert.library.RippleView;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerFourChoicesPresenter;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(TrainerFourChoicesPresenter.class)
public class TrainerFourChoicesFragment extends BaseTrainerFragment<TrainerFourChoicesPresenter> {

    private static final String WORD_ARG = "word_arg";
    private static final String OTHER_WORDS_ARG = "other_words_arg";
    private static final String LISTENING_ARG = "listening_arg";

    TextView wordValue;
    TextView transcription;
    ImageView picture;
    TextView wordOneText;
    RippleView wordOneBtn;
    TextView wordTwoText;
    RippleView wordTwoBtn;
    TextView wordThreeText;
    RippleView wordThreeBtn;
    TextView wordFourText;
    RippleView wordFourBtn;
    View blockView;
    ImageView listenWord;
    TextView trainerTitle;
    CardView wordCard;
    FrameLayout listeningFrame;

    public static TrainerFourChoicesFragment newInstance(Unit word, List<Unit> otherWords, boolean listening) {
        Bundle args = new Bundle();
        args.putParcelable(WORD_ARG, word);
        // otherWords must be an ArrayList because of the cast.
        args.putParcelableArrayList(OTHER_WORDS_ARG, (ArrayList<Unit>) otherWords);
        args.putBoolean(LISTENING_ARG, listening);
        TrainerFourChoicesFragment fragment = new TrainerFourChoicesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Unit word = getArguments().getParcelable(WORD_ARG);
        getPresenter().setCorrectWord(word);

        // A missing listening flag reads as false, so the default is the reading layout: the word
        // card is shown and the listening frame is gone.
        if (!getArguments().getBoolean(LISTENING_ARG, false)) {
            trainerTitle.setText(R.string.trainer_four_choice_title);
            wordCard.setVisibility(View.VISIBLE);
            listeningFrame.setVisibility(View.GONE);
            wordValue.setText(word.getValue());
            transcription.setText(word.getTranscription());
            // The unit id turned into a string is the sound key, so id 42 plays "42"; tapping the
            // transcription replays the same sound that playAudio starts below.
            transcription.setOnClickListener(v -> {
                playSound(String.valueOf(word.getUnitId()));
            });
        } else {
            trainerTitle.setText(R.string.trainer_four_choice_listening_title);
            wordCard.setVisibility(View.GONE);
            listeningFrame.setVisibility(View.VISIBLE);
            // In listening mode the word text is never filled in, so in this class this button is
            // the way to hear the word again.
            listenWord.setOnClickListener(v -> {
                playSound(String.valueOf(word.getUnitId()));
            });
        }
        // Playback starts once each time the view is created, in both modes.
        getPresenter().playAudio(this, String.valueOf(word.getUnitId()));

        ArrayList<Unit> otherWords = getArguments().getParcelableArrayList(OTHER_WORDS_ARG);
        getPresenter().setOtherWords(this, otherWords);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trainer_four_choices;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The button shows the candidate's translation, and isCorrect decides which ripple colour a
     * tap on that button will show.
     */
    public void setWordOne(Unit word, boolean isCorrect) {
        this.wordOneText.setText(word.getTranslate());
        setRippleColor(isCorrect, wordOneBtn);
    }

    public void setWordTwo(Unit word, boolean isCorrect) {
        this.wordTwoText.setText(word.getTranslate());
        setRippleColor(isCorrect, wordTwoBtn);
    }

    public void setWordThree(Unit word, boolean isCorrect) {
        this.wordThreeText.setText(word.getTranslate());
        setRippleColor(isCorrect, wordThreeBtn);
    }

    public void setWordFour(Unit word, boolean isCorrect) {
        this.wordFourText.setText(word.getTranslate());
        setRippleColor(isCorrect, wordFourBtn);
    }

    /**
     * Green marks the right answer and red a wrong one.
     */
    private void setRippleColor(boolean isCorrect, RippleView button) {
        int color = isCorrect ? R.color.green_700 : R.color.red_200;
        button.setRippleColor(color);
    }

    public void onClick(View view) {
        // An id that matches none of the four buttons reaches no presenter call but still makes
        // blockView visible below.
        switch (view.getId()) {
            case R.id.word_one_btn:
                getPresenter().onClickOne(this);
                break;
            case R.id.word_two_btn:
                getPresenter().onClickTwo(this);
                break;
            case R.id.word_three_btn:
                getPresenter().onClickThree(this);
                break;
            case R.id.word_four_btn:
                getPresenter().onClickFour(this);
                break;
        }

        blockView.setVisibility(View.VISIBLE);
    }

    /**
     * Plays button one's ripple from code without a tap, using the colour it was given in
     * setWordOne; the other three Correct methods do the same for their buttons.
     */
    public void setWordOneCorrect() {
        wordOneBtn.animateRipple();
    }

    public void setWordTwoCorrect() {
        wordTwoBtn.animateRipple();
    }

    public void setWordThreeCorrect() {
        wordThreeBtn.animateRipple();
    }

    public void setWordFourCorrect() {
        wordFourBtn.animateRipple();
    }
}
