/*
 * Binds HomeActivity's view fields to views looked up by id under a root view, and wires three of
 * them to activity methods through click listeners. The constructor does all lookups and wiring in
 * one pass; unbind clears every field it set and removes the three listeners. The three clickable
 * views are kept in their own fields so unbind can still reach them after the activity's fields
 * are cleared. Binding must happen once before unbind, and unbind can succeed only once.
 */
package com.ixritec.news.ui.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixritec.news.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private HomeActivity target;

  private View drawerButtonView;

  private View showSmallCardsView;

  private View showFullCardsView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    // Found as a plain View first, because the same object is kept as drawerButtonView and given
    // the listener, while the cast copy goes to the ImageButton field.
    view = Utils.findRequiredView(source, R.id.ivCustomDrawable, "field 'drawerButton' and method 'onHamburgerButtonClick'");
    target.drawerButton = Utils.castView(view, R.id.ivCustomDrawable, "field 'drawerButton'", ImageButton.class);
    drawerButtonView = view;
    // The anonymous listener holds the activity, so it stays reachable from the view until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHamburgerButtonClick();
      }
    });
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", TextView.class);
    // Left as a plain View with no type check, since the field needs no specific type.
    target.homeBanner = Utils.findRequiredView(source, R.id.home_banner, "field 'homeBanner'");
    target.sourcesRecyclerView = Utils.findRequiredViewAsType(source, R.id.sources_list, "field 'sourcesRecyclerView'", RecyclerView.class);
    target.sourcesListTransparentOverlay = Utils.findRequiredView(source, R.id.dropdown_transparent_overlay, "field 'sourcesListTransparentOverlay'");
    target.sourcesListWrapper = Utils.findRequiredView(source, R.id.source_list_wrapper, "field 'sourcesListWrapper'");
    target.currentSourceTextView = Utils.findRequiredViewAsType(source, R.id.current_source_text, "field 'currentSourceTextView'", TextView.class);
    target.sourcesDropDownArrow = Utils.findRequiredViewAsType(source, R.id.sources_drop_down_arrow, "field 'sourcesDropDownArrow'", ImageView.class);
    target.sourcesDropDownTrigger = Utils.findRequiredView(source, R.id.sources_drop_down_trigger, "field 'sourcesDropDownTrigger'");
    target.searchIcon = Utils.findRequiredView(source, R.id.search_icon, "field 'searchIcon'");
    target.cardStyleIcons = Utils.findRequiredView(source, R.id.card_style, "field 'cardStyleIcons'");
    // No cast is needed because showSmallCards is a View field; the same view is also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.action_show_small_cards, "field 'showSmallCards' and method 'showSmallCards'");
    target.showSmallCards = view;
    showSmallCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSmallCards();
      }
    });
    // Tapping this view calls showFullCard, the method named in the quoted text.
    view = Utils.findRequiredView(source, R.id.action_show_full_cards, "field 'showFullCards' and method 'showFullCard'");
    target.showFullCards = view;
    showFullCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFullCard();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Calling unbind again fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds the views.
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.drawerButton = null;
    target.viewTitle = null;
    target.homeBanner = null;
    target.sourcesRecyclerView = null;
    target.sourcesListTransparentOverlay = null;
    target.sourcesListWrapper = null;
    target.currentSourceTextView = null;
    target.sourcesDropDownArrow = null;
    target.sourcesDropDownTrigger = null;
    target.searchIcon = null;
    target.cardStyleIcons = null;
    target.showSmallCards = null;
    target.showFullCards = null;

    // Removes the listeners before dropping the views, so the views no longer hold the anonymous
    // classes that refer to the activity.
    drawerButtonView.setOnClickListener(null);
    drawerButtonView = null;
    showSmallCardsView.setOnClickListener(null);
    showSmallCardsView = null;
    showFullCardsView.setOnClickListener(null);
    showFullCardsView = null;
  }
}
