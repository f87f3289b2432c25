/*
 * Wires DeliveryAddressActivity's views for ButterKnife. The constructor assigns the swipe layout
 * and the recycler view to the activity's fields, checking that each is present and of the stated
 * type. It then attaches a debouncing listener on the add-address button that forwards to onClick.
 * unbind clears those fields, removes the listener and drops target. Calling it twice throws.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.delivery_address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class DeliveryAddressActivity_ViewBinding<T extends DeliveryAddressActivity> implements Unbinder {
  protected T target;

  private View view2131230799;

  @UiThread
  public DeliveryAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type fails here, before initView can touch the field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_addAddress, "method 'onClick'");
    view2131230799 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields ensures the activity no longer holds these views after
    // unbind.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Done after the guard, so a second unbind fails before reaching this now-null view field.
    view2131230799.setOnClickListener(null);
    view2131230799 = null;

    this.target = null;
  }
}
