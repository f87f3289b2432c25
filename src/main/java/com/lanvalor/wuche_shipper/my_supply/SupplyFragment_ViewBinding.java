/*
 * Fills a SupplyFragment's view fields from an inflated layout and routes two views' clicks to its
 * onClick, then undoes both on unbind. The constructor looks up each required view by resource id,
 * casting it to the field's type, and keeps the two clickable views so unbind can detach their
 * listeners. Unbind may run only once after construction; a second call throws.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SupplyFragment_ViewBinding<T extends SupplyFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_waybill view so unbind can remove its listener.
   */
  private View view2131231662;

  /**
   * Holds the rl_search view for the same reason.
   */
  private View view2131231275;

  @UiThread
  public SupplyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is absent or of
    // another type.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPage, "field 'mViewPager'", ViewPager.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
    target.searchNumber = Utils.findRequiredViewAsType(source, R.id.tv_searchNumber, "field 'searchNumber'", TextView.class);
    target.rl_searchNumber = Utils.findRequiredViewAsType(source, R.id.rl_searchNumber, "field 'rl_searchNumber'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_waybill, "method 'onClick'");
    view2131231662 = view;
    // Debouncing keeps a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both views share onClick, which can tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding already released, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.default_img = null;
    target.searchNumber = null;
    target.rl_searchNumber = null;

    // The listeners capture target, so detaching them stops the views from holding the fragment.
    view2131231662.setOnClickListener(null);
    view2131231662 = null;
    view2131231275.setOnClickListener(null);
    view2131231275 = null;

    this.target = null;
  }
}
