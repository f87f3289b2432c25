/*
 * Binds InsurancePolicyActivity's view fields to the views in its inflated layout and routes
 * clicks on the iv_right_image and iv_refresh views to the activity's onClick. The constructor
 * looks up each view by id and stores it on the target. The two clickable views are also kept in
 * private fields so that unbind can later remove their listeners. Unbind then clears every bound
 * field and the target, and a second call throws.
 */
package com.lanvalor.wuche_shipper.personal_center.insurance_policy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class InsurancePolicyActivity_ViewBinding<T extends InsurancePolicyActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_right_image view so unbind can remove its click listener.
   */
  private View view2131231029;

  /**
   * Holds the iv_refresh view, which has no field on the activity, so this is the only reference
   * used to remove its listener.
   */
  private View view2131231028;

  @UiThread
  public InsurancePolicyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right_image, "field 'iv_right_image' and method 'onClick'");
    target.iv_right_image = Utils.castView(view, R.id.iv_right_image, "field 'iv_right_image'", ImageView.class);
      view2131231029 = view;
      // Butter Knife's DebouncingOnClickListener drops repeated clicks that arrive in quick
      // succession before forwarding one to doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
      // Only a click handler is bound here; the activity gets no field for iv_refresh.
      view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    view2131231028 = view;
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
    // A null target means unbind already ran, so calling it twice fails here instead of
    // dereferencing the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;
      target.mLinearLayout = null;
      target.iv_right_image = null;

      // Removing the listener drops the anonymous class's reference to the activity held by the
      // view.
      view2131231029.setOnClickListener(null);
      view2131231029 = null;

      view2131231028.setOnClickListener(null);
    view2131231028 = null;

    // Clearing target last is what lets the guard above detect a repeated unbind.
    this.target = null;
  }
}
