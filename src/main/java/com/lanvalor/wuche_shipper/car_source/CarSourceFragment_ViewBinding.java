/*
 * Connects three views of a CarSourceFragment's layout to its fields in the constructor: the
 * swipe_layout refresh container, recyclerView, and default_img as a LinearLayout. unbind() sets
 * each back to null and drops the fragment reference, so those fields must not be used after it.
 */
package com.lanvalor.wuche_shipper.car_source;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class CarSourceFragment_ViewBinding<T extends CarSourceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarSourceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or of another type, so the layout must contain all
    // three views.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;

    this.target = null;
  }
}
