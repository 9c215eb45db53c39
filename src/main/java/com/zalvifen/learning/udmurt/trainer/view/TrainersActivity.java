/*
 * Hosts the sequence of trainer fragments for one group and subgroup. launch and
 * launchResultLesson put the group and subgroup index into the intent, and the result lesson also
 * sets a trainer type. onCreate sets up the toolbar, picks the title and presenter load call by
 * that type, and shows the autoplay state. Fragments are swapped in with slide animations.
 * goToNextWord records a result and then asks the presenter for the next trainer. Leaving the
 * screen always goes through a confirmation dialog.
 */
package com.zalvifen.learning.udmurt.trainer.view;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.natasa.progressviews.LineProgressBar;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.core.view.BaseActivity;
import com.zalvifen.learning.udmurt.model.Group;
import com.zalvifen.learning.udmurt.trainer.presenter.TrainersPresenter;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(TrainersPresenter.class)
public class TrainersActivity extends BaseActivity<TrainersPresenter> {

    public static final String GROUP_ARG = "group_arg";

    /**
     * DEFAULT_TYPE is also the value read back when no trainer type extra is present, as with
     * launch.
     */
    public static final int DEFAULT_TYPE = 0;
    private static final String TRAINER_TYPE = "trainer_type";
    private static final String SUBGROUP_INDEX = "subgroup_index";
    /**
     * RESULT_LESSON must differ from DEFAULT_TYPE, because onCreate's switch tells the two flows
     * apart by this value alone.
     */
    private static final int RESULT_LESSON = 1;

    Toolbar toolbar;
    TextView scoreText;
    LineProgressBar progressBar;
    ImageView autoplaySetting;

    public static void launch(BaseActivity activity, Group group, int subGroupIndex) {
        // No trainer type is put here, so onCreate falls back to DEFAULT_TYPE.
        Intent intent = new Intent(activity, TrainersActivity.class);
        intent.putExtra(GROUP_ARG, group);
        intent.putExtra(SUBGROUP_INDEX, subGroupIndex);

        activity.startActivity(intent);
    }

    public static void launchResultLesson(Activity activity, Group group, int subGroupIndex) {
        Intent intent = new Intent(activity, TrainersActivity.class);
        intent.putExtra(GROUP_ARG, group);
        intent.putExtra(SUBGROUP_INDEX, subGroupIndex);
        intent.putExtra(TRAINER_TYPE, RESULT_LESSON);

        activity.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainers);

        // toolbar is used right after setContentView, so it must already be set at this point.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The navigation arrow goes through the overridden onBackPressed, so it also asks for
        // confirmation.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Group group = getIntent().getParcelableExtra(GROUP_ARG);
        int trainerType = getIntent().getIntExtra(TRAINER_TYPE, DEFAULT_TYPE);
        // A type matching neither case sets no title and loads nothing. The autoplay image and
        // progress bar are still set up.
        switch (trainerType) {
            case DEFAULT_TYPE:
                // If the extra is missing, the index defaults to 1. For example, launch with index
                // 3 formats the subgroup title with 3 and loads subgroup 3.
                int subGroupIndex = getIntent().getIntExtra(SUBGROUP_INDEX, 1);
                setTitle(getString(R.string.subgroup_item_title, subGroupIndex));
                getPresenter().loadWords(group, subGroupIndex);
                break;
            case RESULT_LESSON:
                subGroupIndex = getIntent().getIntExtra(SUBGROUP_INDEX, 1);
                setTitle(R.string.subgroup_result_lesson);
                getPresenter().loadResultLessonWords(group, subGroupIndex);
                break;
        }

        getPresenter().setVoiceAutoplayImage(this);

        progressBar.setLinearGradientProgress(true);
    }

    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The animations apply to operations added after this call in the same transaction, so
        // this must come before replace.
        transaction.setCustomAnimations(R.animator.slide_in_right, R.animator.slide_out_left);
        transaction.replace(R.id.fragment_container, fragment);
        // This lets the commit go ahead even after the activity's state was saved. The cost is
        // that the swap can be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    public void goToNextWord(boolean isCorrect, int score) {
        // The result is stored before showNextTrainer runs, so it is recorded before the next
        // trainer is shown.
        getPresenter().setCurrentUnitResult(this, isCorrect, score);
        getPresenter().showNextTrainer(this);
    }

    public void setProgressValue(float value) {
        progressBar.setProgress(value);
    }

    public void setScore(int score) {
        scoreText.setText(String.valueOf(score));
    }

    public void hideToolbarMenu() {
        // GONE removes both views from the toolbar layout rather than just hiding them.
        scoreText.setVisibility(View.GONE);
        autoplaySetting.setVisibility(View.GONE);
    }

    @Override public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Because the dialog is not cancelable, only its buttons close it. OK runs the normal back
        // behaviour, and No just dismisses the dialog.
        builder.setTitle(R.string.trainer_close_dialog_title)
                .setMessage(R.string.trainer_close_dialog_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> super.onBackPressed())
                .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    public void setAutoplayVoiceOn(boolean isOn) {
        // Only the icon changes here. The on or off state itself is switched through the presenter
        // in onClickVoiceAutoplay.
        if (isOn) {
            autoplaySetting.setImageResource(R.drawable.ic_volume_up_white);
        } else {
            autoplaySetting.setImageResource(R.drawable.ic_volume_off_white);
        }
    }

    public void onClickVoiceAutoplay() {
        getPresenter().toggleVoiceAutoplay(this);
    }
}
