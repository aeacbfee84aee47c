/*
 * ButterKnife binding for SourceActivity: finds eight required views under a root, assigns them to
 * the activity's fields, and sets debounced click listeners on four of them that all call
 * iconOpenSourceWebsite. Those four views are kept in fields so unbind can detach their listeners.
 * unbind clears every assigned field and may be called only once.
 */
package com.ixritec.news.ui.source;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixritec.news.R;
import com.google.android.material.appbar.AppBarLayout;

public class SourceActivity_ViewBinding implements Unbinder {
  private SourceActivity target;

  private View heroBannerView;

  private View sourceIconView;

  private View sourceTitleView;

  private View sourceTitleToolbarView;

  public SourceActivity_ViewBinding(SourceActivity target) {
    // The window's decor view is the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SourceActivity_ViewBinding(final SourceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", RelativeLayout.class);
    // The view is found and cast in two steps because the uncast reference is also kept for unbind
    // and gets a click listener.
    view = Utils.findRequiredView(source, R.id.main_source_image, "field 'heroBanner' and method 'iconOpenSourceWebsite'");
    target.heroBanner = Utils.castView(view, R.id.main_source_image, "field 'heroBanner'", AppCompatImageView.class);
    heroBannerView = view;
    // Debouncing drops rapid repeat taps so the website is not opened several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconOpenSourceWebsite();
      }
    });
    view = Utils.findRequiredView(source, R.id.source_icon, "field 'sourceIcon' and method 'iconOpenSourceWebsite'");
    target.sourceIcon = Utils.castView(view, R.id.source_icon, "field 'sourceIcon'", AppCompatImageView.class);
    sourceIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconOpenSourceWebsite();
      }
    });
    view = Utils.findRequiredView(source, R.id.source_title, "field 'sourceTitle' and method 'iconOpenSourceWebsite'");
    target.sourceTitle = Utils.castView(view, R.id.source_title, "field 'sourceTitle'", TextView.class);
    sourceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconOpenSourceWebsite();
      }
    });
    view = Utils.findRequiredView(source, R.id.source_title_toolbar, "field 'sourceTitleToolbar' and method 'iconOpenSourceWebsite'");
    target.sourceTitleToolbar = Utils.castView(view, R.id.source_title_toolbar, "field 'sourceTitleToolbar'", TextView.class);
    sourceTitleToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconOpenSourceWebsite();
      }
    });
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SourceActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
    target.toolbarContainer = null;
    target.heroBanner = null;
    target.sourceIcon = null;
    target.sourceTitle = null;
    target.sourceTitleToolbar = null;
    target.fragmentContainer = null;

    // Removing listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    heroBannerView.setOnClickListener(null);
    heroBannerView = null;
    sourceIconView.setOnClickListener(null);
    sourceIconView = null;
    sourceTitleView.setOnClickListener(null);
    sourceTitleView = null;
    sourceTitleToolbarView.setOnClickListener(null);
    sourceTitleToolbarView = null;
  }
}
