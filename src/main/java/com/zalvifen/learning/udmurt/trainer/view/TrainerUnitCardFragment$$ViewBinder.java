/*
 * Attaches the unit card fragment's views and its one click handler. bind looks up each required
 * view in the source by resource id, casts it to the field's type and stores it on the target. The
 * description string names the field in the failure raised when a view is missing. unbind clears
 * those fields but leaves the click listener on its view.
 */
package com.zalvifen.learning.udmurt.trainer.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvifen.learning.udmurt.R;

public class TrainerUnitCardFragment$$ViewBinder<T extends TrainerUnitCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trainer_title, "field 'trainerTitle'");
    target.trainerTitle = finder.castView(view, R.id.trainer_title, "field 'trainerTitle'");
    view = finder.findRequiredView(source, R.id.word_value, "field 'wordValue'");
    target.wordValue = finder.castView(view, R.id.word_value, "field 'wordValue'");
    view = finder.findRequiredView(source, R.id.transcription, "field 'transcription'");
    target.transcription = finder.castView(view, R.id.transcription, "field 'transcription'");
    view = finder.findRequiredView(source, R.id.word_translate, "field 'translate'");
    target.translate = finder.castView(view, R.id.word_translate, "field 'translate'");
    view = finder.findRequiredView(source, R.id.word_desc, "field 'wordDesc'");
    target.wordDesc = finder.castView(view, R.id.word_desc, "field 'wordDesc'");
    view = finder.findRequiredView(source, R.id.picture, "field 'picture'");
    target.picture = finder.castView(view, R.id.picture, "field 'picture'");
    // The remember view is not kept in a field. Only its clicks are forwarded, debounced, to
    // target.onClick with the clicked view.
    view = finder.findRequiredView(source, R.id.remember, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six view fields are nulled. The listener set in bind stays on the remember view.
    target.trainerTitle = null;
    target.wordValue = null;
    target.transcription = null;
    target.translate = null;
    target.wordDesc = null;
    target.picture = null;
  }
}
