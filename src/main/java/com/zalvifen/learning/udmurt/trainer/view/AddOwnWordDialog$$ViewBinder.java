/*
 * Binds AddOwnWordDialog's layout to it through ButterKnife. bind looks up the four text inputs
 * and the two buttons in the source view, stores the inputs on the target and wires the buttons,
 * and unbind clears the four input references. Both buttons send their clicks to the dialog's
 * single onClick, which tells them apart by view id.
 */
package com.zalvifen.learning.udmurt.trainer.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvifen.learning.udmurt.R;

public class AddOwnWordDialog$$ViewBinder<T extends AddOwnWordDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source layout, and the quoted text
    // names the member in that failure message.
    view = finder.findRequiredView(source, R.id.field_udm_word, "field 'fieldUdmWord'");
    target.fieldUdmWord = finder.castView(view, R.id.field_udm_word, "field 'fieldUdmWord'");
    view = finder.findRequiredView(source, R.id.field_udm_word_layout, "field 'fieldUdmWordLayout'");
    target.fieldUdmWordLayout = finder.castView(view, R.id.field_udm_word_layout, "field 'fieldUdmWordLayout'");
    view = finder.findRequiredView(source, R.id.field_rus_word, "field 'fieldRusWord'");
    target.fieldRusWord = finder.castView(view, R.id.field_rus_word, "field 'fieldRusWord'");
    view = finder.findRequiredView(source, R.id.field_rus_word_layout, "field 'fieldRusWordLayout'");
    target.fieldRusWordLayout = finder.castView(view, R.id.field_rus_word_layout, "field 'fieldRusWordLayout'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // moved on, so a quick double tap on add reaches onClick only once.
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
    // Only the inputs are cleared; the buttons keep their listeners, which still point at the
    // target.
    target.fieldUdmWord = null;
    target.fieldUdmWordLayout = null;
    target.fieldRusWord = null;
    target.fieldRusWordLayout = null;
  }
}
