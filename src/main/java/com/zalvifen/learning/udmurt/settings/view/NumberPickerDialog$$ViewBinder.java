/*
 * Binds NumberPickerDialog's views: bind() requires the number picker and ready button in the
 * source view, stores the picker in its field and sends debounced button clicks to onClick();
 * unbind() clears the picker field but leaves the click listener on the button.
 */
package com.zalvifen.learning.udmurt.settings.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvifen.learning.udmurt.R;

public class NumberPickerDialog$$ViewBinder<T extends com.zalvifen.learning.udmurt.settings.view.NumberPickerDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.number_picker, "field 'numberPicker'");
    target.numberPicker = finder.castView(view, R.id.number_picker, "field 'numberPicker'");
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
    target.numberPicker = null;
  }
}
