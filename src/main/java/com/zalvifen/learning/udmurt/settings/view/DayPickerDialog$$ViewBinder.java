/*
 * Binds DayPickerDialog's views: bind() looks up the remindDays list and the ready button in the
 * source view, requiring both to exist, and routes button clicks to onClick() through a listener
 * that drops rapid repeat clicks; unbind() clears only the list field.
 */
package com.zalvifen.learning.udmurt.settings.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvifen.learning.udmurt.R;

public class DayPickerDialog$$ViewBinder<T extends com.zalvifen.learning.udmurt.settings.view.DayPickerDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.remindDays, "field 'remindDays'");
    target.remindDays = finder.castView(view, R.id.remindDays, "field 'remindDays'");
    view = finder.findRequiredView(source, R.id.ready_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.remindDays = null;
  }
}
