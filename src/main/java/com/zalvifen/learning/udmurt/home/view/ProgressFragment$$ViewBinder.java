/*
 * Binds ProgressFragment's parallax layout, scroll view, background image and group list to the
 * views with the matching ids, casting each to its field's type. Each view is required, so a
 * layout missing any of these ids makes bind throw, naming the quoted field.
 */
package com.zalvifen.learning.udmurt.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.schibsted.spain.parallaxlayerlayout.ParallaxLayerLayout;
import com.zalvifen.learning.udmurt.R;

// Generated code from Butter Knife. Do not modify!
public class ProgressFragment$$ViewBinder<T extends com.zalvifen.learning.udmurt.home.view.ProgressFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parallax, "field 'parallaxLayout'");
    target.parallaxLayout = finder.castView(view, R.id.parallax, "field 'parallaxLayout'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.background_image, "field 'backgroundImage'");
    target.backgroundImage = finder.castView(view, R.id.background_image, "field 'backgroundImage'");
    view = finder.findRequiredView(source, R.id.groups_list, "field 'groupsList'");
    target.groupsList = finder.castView(view, R.id.groups_list, "field 'groupsList'");
  }

  /**
   * Only the four field references are cleared; scroll and touch listeners that the fragment added
   * to these views are not removed here.
   */
  @Override public void unbind(T target) {
    target.parallaxLayout = null;
    target.scrollView = null;
    target.backgroundImage = null;
    target.groupsList = null;
  }
}
