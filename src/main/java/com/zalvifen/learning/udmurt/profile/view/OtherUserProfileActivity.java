/*
 * Shows another user's profile from a UserScore passed in the launching intent. launch puts the
 * parcelable score under a private key. Right after setting the layout, onCreate reads the score
 * back under the same key and fills in the name, photo, score, learned-word count and level. The
 * presenter can later replace these through setUser, and showProgress and hideProgress toggle the
 * progress bar around its load.
 */
package com.zalvifen.learning.udmurt.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.squareup.picasso.Picasso;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.core.view.BaseActivity;
import com.zalvifen.learning.udmurt.model.UserScore;
import com.zalvifen.learning.udmurt.profile.presenter.OtherUserProfilePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(OtherUserProfilePresenter.class)
public class OtherUserProfileActivity extends BaseActivity<OtherUserProfilePresenter> {

    private static final String USER_SCORE_ARG = "user_score_arg";

    CircleImageView userAvatarImage;
    TextView userNameText;
    TextView userLevelText;
    TextView countOfLearnedWordsText;
    TextView userScoreText;

    ProgressBar progressBar;

    public static void launch(Activity parent, UserScore userScore) {
        final Intent intent = new Intent(parent, OtherUserProfileActivity.class);
        intent.putExtra(USER_SCORE_ARG, userScore);
        parent.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_other_user_profile);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A missing extra gives null, which setUser ignores, so the views stay as the layout set
        // them.
        final UserScore userScore = getIntent().getParcelableExtra(USER_SCORE_ARG);
        setUser(userScore);
    }

    public void setUser(UserScore userScore) {
        if (userScore != null) {
            // The photo loads only when a URL is present. Otherwise the avatar keeps what the
            // layout shows, without the placeholder.
            if (!TextUtils.isEmpty(userScore.getUserPhoto())) {
                Picasso.with(this)
                        .load(userScore.getUserPhoto())
                        .placeholder(R.drawable.placeholder_user)
                        .into(userAvatarImage);
            }
            userNameText.setText(userScore.getUserName());
            setScore(userScore.getScore());
            countOfLearnedWordsText.setText(getString(R.string.end_trainer_learned_units, userScore.getLearnedWords()));
            userLevelText.setText(getString(R.string.user_profile_level, userScore.getLevel()));
        }
    }

    public void setScore(int score) {
        // The score both picks the plural form and fills its number placeholder. For 3, the string
        // uses the current locale's form for 3 with 3 inserted.
        final String scoreWithQuantity = getResources().getQuantityString(R.plurals.end_trainer_result_score, score, score);

        userScoreText.setText(getString(R.string.user_profile_score, scoreWithQuantity));
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
