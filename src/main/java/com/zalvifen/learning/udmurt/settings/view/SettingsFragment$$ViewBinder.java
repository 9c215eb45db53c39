/*
 * Binds SettingsFragment's setting rows. For six rows, bind() requires the view, stores it in the
 * matching SettingField field and attaches a click listener; the sign-out row gets only the
 * listener. Every listener forwards the clicked view to the single onClick(View), which tells the
 * rows apart by id. unbind() nulls the six fields but leaves the listeners on the views.
 */
package com.zalvifen.learning.udmurt.settings.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvifen.learning.udmurt.R;

public class SettingsFragment$$ViewBinder<T extends com.zalvifen.learning.udmurt.settings.view.SettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout,
    // naming both the field and the method it was looked up for.
    view = finder.findRequiredView(source, R.id.autoplay_setting, "field 'autoplaySetting' and method 'onClick'");
    target.autoplaySetting = finder.castView(view, R.id.autoplay_setting, "field 'autoplaySetting'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap does not toggle a row twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listening_setting, "field 'listeningSetting' and method 'onClick'");
    target.listeningSetting = finder.castView(view, R.id.listening_setting, "field 'listeningSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_picker_setting, "field 'timePickerSetting' and method 'onClick'");
    target.timePickerSetting = finder.castView(view, R.id.time_picker_setting, "field 'timePickerSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.day_picker_setting, "field 'dayPickerSetting' and method 'onClick'");
    target.dayPickerSetting = finder.castView(view, R.id.day_picker_setting, "field 'dayPickerSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.word_of_day_setting, "field 'wordOfDaySetting' and method 'onClick'");
    target.wordOfDaySetting = finder.castView(view, R.id.word_of_day_setting, "field 'wordOfDaySetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.count_word_of_day_setting, "field 'countWordOfDaySetting' and method 'onClick'");
    target.countWordOfDaySetting = finder.castView(view, R.id.count_word_of_day_setting, "field 'countWordOfDaySetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sign-out row has no field, so it is looked up only to attach the click handler, and
    // unbind() leaves it alone.
    view = finder.findRequiredView(source, R.id.account_sign_out_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the views; the click listeners stay
    // attached to the views themselves.
    target.autoplaySetting = null;
    target.listeningSetting = null;
    target.timePickerSetting = null;
    target.dayPickerSetting = null;
    target.wordOfDaySetting = null;
    target.countWordOfDaySetting = null;
  }
}
