/*
 * Binds the dialog's views and click handlers once its layout exists. bind looks up the title
 * text, the input field and the field's wrapping layout, and casts each into the target's fields.
 * It also routes the cancel and add buttons to the target's single onClick, which tells them apart
 * by view id. unbind clears the three view fields.
 */
package com.zalvifen.learning.udmurt.profile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvifen.learning.udmurt.R;

public class ValueChangeDialog$$ViewBinder<T extends ValueChangeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ConstantConditions")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so every id
    // looked up here must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.field_value, "field 'fieldValue'");
    target.fieldValue = finder.castView(view, R.id.field_value, "field 'fieldValue'");
    view = finder.findRequiredView(source, R.id.field_value_layout, "field 'fieldValueLayout'");
    target.fieldValueLayout = finder.castView(view, R.id.field_value_layout, "field 'fieldValueLayout'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on a button reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.add_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are released; the click listeners stay attached to the button views.
    target.titleText = null;
    target.fieldValue = null;
    target.fieldValueLayout = null;
  }
}
