/*
 * Attaches the word constructor fragment's views. bind finds each required view by id and casts it
 * to its field type. The word value view also gets a debounced click listener that calls
 * onClickWordValue. The block view is kept as a plain View with no cast. unbind nulls all seven
 * fields and leaves the listener in place.
 */
package com.zalvifen.learning.udmurt.trainer.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andexert.library.RippleView;
import com.zalvifen.learning.udmurt.R;

import org.apmem.tools.layouts.FlowLayout;

public class TrainerWordConstructorFragment$$ViewBinder<T extends TrainerWordConstructorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.translate, "field 'translate'");
    target.translate = finder.castView(view, R.id.translate, "field 'translate'");
    // One lookup serves both the field and the click method. That is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.word_value, "field 'wordValue' and method 'onClickWordValue'");
    target.wordValue = finder.castView(view, R.id.word_value, "field 'wordValue'");
    // The listener takes no view argument, unlike the unit card's onClick, because
    // onClickWordValue has no parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickWordValue();
      }
    });
    view = finder.findRequiredView(source, R.id.correct_answer, "field 'correctAnswer'");
    target.correctAnswer = finder.castView(view, R.id.correct_answer, "field 'correctAnswer'");
    view = finder.findRequiredView(source, R.id.word_value_ripple, "field 'wordValueRippleView'");
    target.wordValueRippleView = finder.castView(view, R.id.word_value_ripple, "field 'wordValueRippleView'");
    view = finder.findRequiredView(source, R.id.picture, "field 'picture'");
    target.picture = finder.castView(view, R.id.picture, "field 'picture'");
    view = finder.findRequiredView(source, R.id.word_letters, "field 'wordLetters'");
    target.wordLetters = finder.castView(view, R.id.word_letters, "field 'wordLetters'");
    // blockView is declared as View, so the found view is stored directly.
    view = finder.findRequiredView(source, R.id.block_view, "field 'blockView'");
    target.blockView = view;
  }

  @Override
  public void unbind(T target) {
    target.translate = null;
    target.wordValue = null;
    target.correctAnswer = null;
    target.wordValueRippleView = null;
    target.picture = null;
    target.wordLetters = null;
    target.blockView = null;
  }
}
