/*
 * Connects TrainerPhraseConstructorFragment to its layout: bind stores seven views in the
 * fragment's fields and wires two clicks, phrase_answer to onClickPhraseAnswer and check_answer to
 * checkAnswer. unbind clears those seven fields again.
 */
package com.zalvifen.learning.udmurt.trainer.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvifen.learning.udmurt.R;

public class TrainerPhraseConstructorFragment$$ViewBinder<T extends TrainerPhraseConstructorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {
    target.translate = null;
    target.phraseAnswer = null;
    target.wordValueRipple = null;
    target.correctAnswer = null;
    target.picture = null;
    target.words = null;
    target.blockView = null;
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, R.id.translate, "field 'translate'");
    target.translate = finder.castView(view, R.id.translate, "field 'translate'");
    // phraseAnswer is both a field and a click target, so its description names both, and a
    // missing view reports the two together.
    view = finder.findRequiredView(source, R.id.phrase_answer, "field 'phraseAnswer' and method 'onClickPhraseAnswer'");
    target.phraseAnswer = finder.castView(view, R.id.phrase_answer, "field 'phraseAnswer'");
    // The debouncing listener lets only the first tap of a quick burst through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhraseAnswer();
      }
    });
    view = finder.findRequiredView(source, R.id.word_value_ripple, "field 'wordValueRipple'");
    target.wordValueRipple = finder.castView(view, R.id.word_value_ripple, "field 'wordValueRipple'");
    view = finder.findRequiredView(source, R.id.correct_answer, "field 'correctAnswer'");
    target.correctAnswer = finder.castView(view, R.id.correct_answer, "field 'correctAnswer'");
    view = finder.findRequiredView(source, R.id.picture, "field 'picture'");
    target.picture = finder.castView(view, R.id.picture, "field 'picture'");
    view = finder.findRequiredView(source, R.id.words, "field 'words'");
    target.words = finder.castView(view, R.id.words, "field 'words'");
    view = finder.findRequiredView(source, R.id.block_view, "field 'blockView'");
    // blockView is a plain View, so no cast is needed.
    target.blockView = view;
    // check_answer is looked up only to attach its click handler and is kept in no field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.check_answer, "method 'checkAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAnswer();
      }
    });
  }
}
