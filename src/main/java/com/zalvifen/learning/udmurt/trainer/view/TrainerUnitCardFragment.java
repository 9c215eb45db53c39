/*
 * Shows one word or phrase unit as a study card. newInstance stores the unit in the arguments
 * under UNIT_ARG. onViewCreated reads it back, gives it to the presenter, fills the title and text
 * views, and asks the presenter to play its audio. A tap on the transcription replays the sound,
 * and a tap on the remember view moves on through goToNextWord.
 */
package com.zalvifen.learning.udmurt.trainer.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerUnitCardPresenter;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(TrainerUnitCardPresenter.class)
public class TrainerUnitCardFragment extends BaseTrainerFragment<TrainerUnitCardPresenter> {

    public static final String UNIT_ARG = "unit_arg";

    TextView trainerTitle;
    TextView wordValue;
    TextView transcription;
    TextView translate;
    TextView wordDesc;
    ImageView picture;

    public static TrainerUnitCardFragment newInstance(Unit unit) {
        Bundle args = new Bundle();
        args.putParcelable(UNIT_ARG, unit);

        TrainerUnitCardFragment fragment = new TrainerUnitCardFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_trainer_word_card;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment must be created through newInstance. Otherwise getArguments returns null
        // and this line throws.
        Unit unit = getArguments().getParcelable(UNIT_ARG);
        getPresenter().setUnit(unit);

        // A unit type that is neither WORD nor PHRASE leaves the title with whatever text the
        // layout gives it.
        if (unit.getType() == Unit.Type.WORD) {
            trainerTitle.setText(R.string.trainer_word_card_title);
        } else if (unit.getType() == Unit.Type.PHRASE) {
            trainerTitle.setText(R.string.trainer_phrase_card_title);
        }
        wordValue.setText(unit.getValue());
        transcription.setText(unit.getTranscription());
        translate.setText(unit.getTranslate());
        String description = unit.getDescription();
        // The description view is only made visible here, never hidden. With an empty or null
        // description it keeps its layout visibility.
        if (!TextUtils.isEmpty(description)) {
            wordDesc.setVisibility(View.VISIBLE);
            wordDesc.setText(description);
        }
        // The unit id as a string is the key for both this automatic playback and the replay on
        // the transcription tap below.
        getPresenter().playAudio(this, String.valueOf(unit.getUnitId()));

        transcription.setOnClickListener(v -> {
            playSound(String.valueOf(unit.getUnitId()));
        });
    }

    @Override public boolean onBackPressed() {
        return false;
    }

    /**
     * Every tap counts as a correct answer with a score of 0.
     */
    public void onClick(View v) {
        goToNextWord(true, 0);
    }
}
