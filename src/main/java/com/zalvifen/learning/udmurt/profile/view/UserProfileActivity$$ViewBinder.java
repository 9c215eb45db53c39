/*
 * Binds and releases the six views of UserProfileActivity for ButterKnife, using the same ids in
 * the same order as the other profile screen's binder. bind finds each required view by id and
 * casts it to the field type. It fails with the quoted field description if the layout lacks the
 * view or the view has another type. unbind sets every field back to null, so a later call such as
 * setUserName finds no view until bind runs again.
 */
package com.zalvifen.learning.udmurt.profile.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvifen.learning.udmurt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileActivity$$ViewBinder<T extends UserProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_avatar_image, "field 'userAvatarImage'");
    target.userAvatarImage = finder.<CircleImageView>castView(view, R.id.user_avatar_image, "field 'userAvatarImage'");
    view = finder.findRequiredView(source, R.id.user_name_text, "field 'userNameText'");
    target.userNameText = finder.<TextView>castView(view, R.id.user_name_text, "field 'userNameText'");
    view = finder.findRequiredView(source, R.id.user_level_text, "field 'userLevelText'");
    target.userLevelText = finder.<TextView>castView(view, R.id.user_level_text, "field 'userLevelText'");
    view = finder.findRequiredView(source, R.id.count_of_learned_words_text, "field 'countOfLearnedWordsText'");
    target.countOfLearnedWordsText = finder.<TextView>castView(view, R.id.count_of_learned_words_text, "field 'countOfLearnedWordsText'");
    view = finder.findRequiredView(source, R.id.user_score_text, "field 'userScoreText'");
    target.userScoreText = finder.<TextView>castView(view, R.id.user_score_text, "field 'userScoreText'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.<ProgressBar>castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.userAvatarImage = null;
    target.userNameText = null;
    target.userLevelText = null;
    target.countOfLearnedWordsText = null;
    target.userScoreText = null;
    target.progressBar = null;
  }
}
