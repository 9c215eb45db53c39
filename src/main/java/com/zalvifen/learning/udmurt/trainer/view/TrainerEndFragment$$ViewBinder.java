/*
 * Connects TrainerEndFragment to its layout: bind looks up the congrats and result_score views and
 * stores them in the fragment's fields, then makes next_btn call close, and unbind clears those
 * two fields again.
 */
package com.zalvifen.learning.udmurt.trainer.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvifen.learning.udmurt.R;

public class TrainerEndFragment$$ViewBinder<T extends TrainerEndFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {
    target.congratsText = null;
    target.resultScore = null;
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // the message names the field to check.
    View view = finder.findRequiredView(source, R.id.congrats, "field 'congratsText'");
    target.congratsText = finder.castView(view, R.id.congrats, "field 'congratsText'");
    view = finder.findRequiredView(source, R.id.result_score, "field 'resultScore'");
    target.resultScore = finder.castView(view, R.id.result_score, "field 'resultScore'");
    view = finder.findRequiredView(source, R.id.next_btn, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }
}
