/*
 * Shows the end-of-training screen. newInstance packs the unit list and the final score into the
 * fragment arguments, and onViewCreated reads the score back and shows it through a plural string
 * resource after handing the fragment to the presenter. setCongratsText picks one of three
 * greeting strings at random and fills in the user name. close, which the next button triggers,
 * ends the hosting activity.
 */
package com.zalvifen.learning.udmurt.trainer.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.core.view.BaseFragment;
import com.zalvifen.learning.udmurt.model.Unit;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainerEndPresenter;
import com.zalvifen.learning.udmurt.util.RandUtil;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(TrainerEndPresenter.class)
public class TrainerEndFragment extends BaseFragment<TrainerEndPresenter> {

    private static final String UNITS_ARG = "units_arg";
    private static final String RESULT_SCORE = "result_score";

    TextView congratsText;
    TextView resultScore;

    public static TrainerEndFragment newInstance(List<Unit> units, int resultScore) {
        Bundle args = new Bundle();
        // The list is cast to ArrayList for the Bundle, so callers must pass an ArrayList or this
        // throws ClassCastException.
        args.putParcelableArrayList(UNITS_ARG, (ArrayList<Unit>) units);
        args.putInt(RESULT_SCORE, resultScore);
        TrainerEndFragment fragment = new TrainerEndFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing score argument reads as 0.
        int resultScore = getArguments().getInt(RESULT_SCORE, 0);
        getArguments().getParcelableArrayList(UNITS_ARG);

        getPresenter().setResults(this);
        // The score is used twice, once to pick the plural form and once as the number shown, so a
        // score of 5 shows the form for 5 with 5 filled in.
        this.resultScore.setText(getActivity().getResources().getQuantityString(R.plurals.end_trainer_result_score, resultScore, resultScore));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trainer_end;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void close() {
        getActivity().finish();
    }

    public void setCongratsText(final String userName) {
        // Only the values 1, 2 and 3 change the text; any other value leaves the greeting as it
        // was.
        int rand = RandUtil.randInt(1, 3);
        switch (rand) {
            case 1:
                this.congratsText.setText(getString(R.string.trainer_end_congrats_user1, userName));
                break;
            case 2:
                this.congratsText.setText(getString(R.string.trainer_end_congrats_user2, userName));
                break;
            case 3:
                this.congratsText.setText(getString(R.string.trainer_end_congrats_user3, userName));
                break;
        }
    }
}
