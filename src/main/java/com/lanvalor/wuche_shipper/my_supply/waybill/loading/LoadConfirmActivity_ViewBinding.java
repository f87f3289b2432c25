/*
 * Connects LoadConfirmActivity's ten view fields to views in its layout by id, and routes taps on
 * both the determine and turn-down buttons to the activity's single onClick. The two buttons are
 * kept in fields so unbind can detach their listeners, and unbind then sets every bound field back
 * to null. The constructor runs on the UI thread with the inflated layout as source. Unbind works
 * once, and a second call throws IllegalStateException.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.loading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class LoadConfirmActivity_ViewBinding<T extends LoadConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * The determine button, kept so unbind can remove its listener.
   */
  private View view2131230808;

  /**
   * The turn-down button, kept so unbind can remove its listener.
   */
  private View view2131230827;

  @UiThread
  public LoadConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type; the quoted text names the
    // field in that error.
    target.tv_driverName = Utils.findRequiredViewAsType(source, R.id.tv_driverName, "field 'tv_driverName'", TextView.class);
    target.tv_driverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driverPhone, "field 'tv_driverPhone'", TextView.class);
    target.tv_coalTypeName = Utils.findRequiredViewAsType(source, R.id.tv_coalTypeName, "field 'tv_coalTypeName'", TextView.class);
    target.tv_loadWeight = Utils.findRequiredViewAsType(source, R.id.tv_loadWeight, "field 'tv_loadWeight'", TextView.class);
    target.tv_carGrad = Utils.findRequiredViewAsType(source, R.id.tv_carGrad, "field 'tv_carGrad'", TextView.class);
    target.tv_loadTime = Utils.findRequiredViewAsType(source, R.id.tv_loadTime, "field 'tv_loadTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    view2131230808 = view;
    // Debouncing ignores rapid repeat taps, so one tap opens the confirmation popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons share onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_turnDown, "method 'onClick'");
    view2131230827 = view;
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
    target.tv_driverName = null;
    target.tv_driverPhone = null;
    target.tv_coalTypeName = null;
    target.tv_loadWeight = null;
    target.tv_carGrad = null;
    target.tv_loadTime = null;
    target.mRecyclerView = null;
    target.tv_text = null;
    target.tv_quantity = null;
    target.rl_layout = null;

    // Clearing the listeners drops their references to the activity.
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    // With target null, a second unbind throws at the check above.
    this.target = null;
  }
}
