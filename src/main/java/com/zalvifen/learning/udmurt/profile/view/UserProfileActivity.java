/*
 * Shows the signed-in user's own profile and lets them rename themselves. onCreate sets the layout
 * and then asks the presenter to load the user. The presenter calls back setNameChangeable and
 * setUser, and then setUserScore once the score arrives. Tapping the name asks the presenter for a
 * dialog and registers this activity as its listener. onSubmit passes the entered name back to the
 * presenter, which reports through setUserName and the progress methods.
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

import com.google.firebase.auth.FirebaseUser;
import com.squareup.picasso.Picasso;
import com.zalvifen.learning.udmurt.R;
import com.zalvifen.learning.udmurt.core.view.BaseActivity;
import com.zalvifen.learning.udmurt.model.UserScore;
import com.zalvifen.learning.udmurt.profile.presenter.UserProfilePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(UserProfilePresenter.class)
public class UserProfileActivity extends BaseActivity<UserProfilePresenter> implements ValueChangeDialog.OnSubmitListener {

    CircleImageView userAvatarImage;
    TextView userNameText;
    TextView userLevelText;
    TextView countOfLearnedWordsText;
    TextView userScoreText;
    ProgressBar progressBar;

    public static void launch(Activity parent) {
        final Intent intent = new Intent(parent, UserProfileActivity.class);
        parent.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_profile);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Comes after setContentView because the presenter calls back into the views straight
        // away. With no signed-in user the screen is left unfilled.
        getPresenter().loadUser(this);
    }

    public void setUser(FirebaseUser user) {
        // The name view is made visible only when a display name exists. An empty or null name
        // leaves its visibility as the layout set it.
        if (!TextUtils.isEmpty(user.getDisplayName())) {
            userNameText.setText(user.getDisplayName());
            userNameText.setVisibility(View.VISIBLE);
        }

        // getPhotoUrl can return null, so the URL string is read only after this check.
        if (user.getPhotoUrl() != null) {
            String photoUrl = user.getPhotoUrl().toString();
            if (!TextUtils.isEmpty(photoUrl)) {
                Picasso.with(this)
                        .load(photoUrl)
                        .placeholder(R.drawable.placeholder_user)
                        .into(userAvatarImage);
            }
        }
    }

    /**
     * Only the score, word count and level come from this record. The name and photo come from the
     * auth user in setUser.
     */
    public void setUserScore(UserScore userScore) {
        if (userScore != null) {
            setScore(userScore.getScore());
            countOfLearnedWordsText.setText(getString(R.string.end_trainer_learned_units, userScore.getLearnedWords()));
            userLevelText.setText(getString(R.string.user_profile_level, userScore.getLevel()));
        }
    }

    public void setScore(int score) {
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

    @Override
    public void onSubmit(String newName) {
        getPresenter().onChangeName(this, newName);
    }

    /**
     * Unlike setUser, this sets the text without changing visibility.
     */
    public void setUserName(String userName) {
        userNameText.setText(userName);
    }

    /**
     * Passing false changes nothing, so an edit icon and click handler set earlier stay in place.
     */
    public void setNameChangeable(boolean isChangeable) {
        if (isChangeable) {
            userNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_text, 0);
            userNameText.setOnClickListener(v -> {
                // The dialog depends on the presenter's currentUser, which only loadUser sets.
                // Registering this activity as listener routes the submitted name to onSubmit.
                final ValueChangeDialog changeDialog = getPresenter().createChangeNameDialog(this);
                changeDialog.setListener(this);
                showDialog(changeDialog);
            });
        }
    }
}
