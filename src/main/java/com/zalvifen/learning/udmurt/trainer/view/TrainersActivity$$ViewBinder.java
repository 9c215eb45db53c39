/*
 * Attaches the trainers screen's toolbar, score text, progress bar and voice autoplay icon. Each
 * is found by id and cast to its field type. The autoplay icon also gets a debounced click
 * listener that calls onClickVoiceAutoplay. unbind nulls the four fields.
 */
package com.zalvifen.learning.udmurt.trainer.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.natasa.progressviews.LineProgressBar;
import com.zalvifen.learning.udmurt.R;

public class TrainersActivity$$ViewBinder<T extends TrainersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.score, "field 'scoreText'");
    target.scoreText = finder.castView(view, R.id.score, "field 'scoreText'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    // The autoplay view is both stored and made clickable, so its description names the field and
    // the method.
    view = finder.findRequiredView(source, R.id.voice_autoplay_setting, "field 'autoplaySetting' and method 'onClickVoiceAutoplay'");
    target.autoplaySetting = finder.castView(view, R.id.voice_autoplay_setting, "field 'autoplaySetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickVoiceAutoplay();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared. The click listener set above remains on the view.
    target.toolbar = null;
    target.scoreText = null;
    target.progressBar = null;
    target.autoplaySetting = null;
  }
}
