/*
 * ButterKnife binder that finds LecturesFragment's recycler view in its layout, assigns it on bind
 * and clears it on unbind.
 */
package com.zalvifen.learning.udmurt.home.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalvifen.learning.udmurt.R;

public class LecturesFragment$$ViewBinder<T extends LecturesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails if the layout has no recycler_view id.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
