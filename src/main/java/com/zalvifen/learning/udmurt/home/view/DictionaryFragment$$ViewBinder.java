/*
 * ButterKnife binder for DictionaryFragment that looks up the progress bar and recycler view in
 * its layout and assigns them to the fragment's fields. It also wires the add-word button to call
 * addOwnWord through a debouncing click listener. unbind clears the two view fields.
 */
package com.zalvifen.learning.udmurt.home.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvifen.learning.udmurt.R;

public class DictionaryFragment$$ViewBinder<T extends DictionaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted text names the
    // member in that error.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.add_word_fab, "method 'addOwnWord'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot open the add-word
    // dialog several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOwnWord();
      }
    });
  }

  /**
   * Only the two field references are cleared; the click listener stays on the button view.
   */
  @Override
  public void unbind(T target) {
    target.progressBar = null;
    target.recyclerView = null;
  }
}
