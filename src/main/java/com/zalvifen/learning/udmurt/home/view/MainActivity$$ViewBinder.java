/*
 * Binds MainActivity's toolbar, navigation view and drawer layout fields to the views with the
 * matching ids, casting each to its field's type. Each lookup is required, so a layout missing one
 * of these ids makes bind throw, naming the quoted field.
 */
package com.zalvifen.learning.udmurt.home.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.zalvifen.learning.udmurt.R;

// Generated code from Butter Knife. Do not modify!
public class MainActivity$$ViewBinder<T extends com.zalvifen.learning.udmurt.home.view.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navView'");
    target.navView = finder.castView(view, R.id.nav_view, "field 'navView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
  }

  /**
   * Only the three field references are cleared; the views and any listeners set on them stay as
   * they are.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.navView = null;
    target.drawerLayout = null;
  }
}
