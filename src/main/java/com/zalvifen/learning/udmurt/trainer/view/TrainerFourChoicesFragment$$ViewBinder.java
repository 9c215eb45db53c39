/*
 * Connects TrainerFourChoicesFragment to its layout. bind finds each required view by id, casts it
 * to the field's type and stores it on the fragment. It also gives each of the four answer buttons
 * a click handler that forwards the clicked view to the fragment's onClick. unbind sets every
 * field bound here back to null, so bind must run again before the fragment uses its views.
 */
package com.zalvifen.learning.udmurt.trainer.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvifen.learning.udmurt.R;

public class TrainerFourChoicesFragment$$ViewBinder<T extends TrainerFourChoicesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {
    // The sixteen fields nulled here are exactly the sixteen that bind sets, so a field added to
    // bind needs a matching line here.
    target.wordValue = null;
    target.transcription = null;
    target.picture = null;
    target.wordOneText = null;
    target.wordOneBtn = null;
    target.wordTwoText = null;
    target.wordTwoBtn = null;
    target.wordThreeText = null;
    target.wordThreeBtn = null;
    target.wordFourText = null;
    target.wordFourBtn = null;
    target.blockView = null;
    target.listenWord = null;
    target.trainerTitle = null;
    target.wordCard = null;
    target.listeningFrame = null;
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with its quoted description when the id is missing. castView fails
    // with the same text when the view's type differs from the field's type, so the message points
    // at the field to check.
    View view = finder.findRequiredView(source, R.id.word_value, "field 'wordValue'");
    target.wordValue = finder.castView(view, R.id.word_value, "field 'wordValue'");
    view = finder.findRequiredView(source, R.id.transcription, "field 'transcription'");
    target.transcription = finder.castView(view, R.id.transcription, "field 'transcription'");
    view = finder.findRequiredView(source, R.id.picture, "field 'picture'");
    target.picture = finder.castView(view, R.id.picture, "field 'picture'");
    view = finder.findRequiredView(source, R.id.word_one_text, "field 'wordOneText'");
    target.wordOneText = finder.castView(view, R.id.word_one_text, "field 'wordOneText'");
    // This view is both a field and a click target, so the description names the field and the
    // method together.
    view = finder.findRequiredView(source, R.id.word_one_btn, "field 'wordOneBtn' and method 'onClick'");
    target.wordOneBtn = finder.castView(view, R.id.word_one_btn, "field 'wordOneBtn'");
    // The debouncing listener drops clicks that arrive before its re-enable step has run, so a
    // quick double tap on the answer buttons lets only one click through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons forward the raw view, and onClick tells them apart by its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.word_two_text, "field 'wordTwoText'");
    target.wordTwoText = finder.castView(view, R.id.word_two_text, "field 'wordTwoText'");
    view = finder.findRequiredView(source, R.id.word_two_btn, "field 'wordTwoBtn' and method 'onClick'");
    target.wordTwoBtn = finder.castView(view, R.id.word_two_btn, "field 'wordTwoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.word_three_text, "field 'wordThreeText'");
    target.wordThreeText = finder.castView(view, R.id.word_three_text, "field 'wordThreeText'");
    view = finder.findRequiredView(source, R.id.word_three_btn, "field 'wordThreeBtn' and method 'onClick'");
    target.wordThreeBtn = finder.castView(view, R.id.word_three_btn, "field 'wordThreeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.word_four_text, "field 'wordFourText'");
    target.wordFourText = finder.castView(view, R.id.word_four_text, "field 'wordFourText'");
    view = finder.findRequiredView(source, R.id.word_four_btn, "field 'wordFourBtn' and method 'onClick'");
    target.wordFourBtn = finder.castView(view, R.id.word_four_btn, "field 'wordFourBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.block_view, "field 'blockView'");
    // blockView is a plain View field, so it is stored without castView.
    target.blockView = view;
    view = finder.findRequiredView(source, R.id.listen_word, "field 'listenWord'");
    target.listenWord = finder.castView(view, R.id.listen_word, "field 'listenWord'");
    view = finder.findRequiredView(source, R.id.trainer_title, "field 'trainerTitle'");
    target.trainerTitle = finder.castView(view, R.id.trainer_title, "field 'trainerTitle'");
    view = finder.findRequiredView(source, R.id.word_card, "field 'wordCard'");
    target.wordCard = finder.castView(view, R.id.word_card, "field 'wordCard'");
    view = finder.findRequiredView(source, R.id.listening_frame, "field 'listeningFrame'");
    target.listeningFrame = finder.castView(view, R.id.listening_frame, "field 'listeningFrame'");
  }
}
