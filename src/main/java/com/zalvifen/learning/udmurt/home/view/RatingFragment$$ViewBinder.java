/*
 * Binds RatingFragment's rating list, progress bar and connection-unavailable panel to their
 * views, and makes the reconnect button call the fragment's onClick. Each lookup is required, so a
 * missing id makes bind throw. Unbind nulls the three fields but leaves the reconnect listener on
 * the button.
 */
package com.zalvifen.learning.udmurt.home.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvifen.learning.udmurt.R;

// Generated code from Butter Knife. Do not modify!
public class RatingFragment$$ViewBinder<T extends com.zalvifen.learning.udmurt.home.view.RatingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'ratingList'");
    target.ratingList = finder.castView(view, R.id.recycler_view, "field 'ratingList'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.connection_unavailable_view, "field 'connectionUnavailableView'");
    target.connectionUnavailableView = finder.castView(view, R.id.connection_unavailable_view, "field 'connectionUnavailableView'");
    view = finder.findRequiredView(source, R.id.reconnect_btn, "method 'onClick'");
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ratingList = null;
    target.progressBar = null;
    target.connectionUnavailableView = null;
  }
}
