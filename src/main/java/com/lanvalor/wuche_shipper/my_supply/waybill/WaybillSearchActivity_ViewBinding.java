/*
 * Binds the search activity's views. The constructor wires the confirm and reset buttons to
 * target.onClick through debouncing listeners, then puts the seven EditTexts into target.ets in a
 * fixed order. unbind reverses this: it clears the list and both listeners and drops the target,
 * so a second call throws.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class WaybillSearchActivity_ViewBinding<T extends WaybillSearchActivity> implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated unbind be detected.
   */
  protected T target;

  /**
   * Confirm button, kept only so unbind can remove its listener.
   */
  private View view2131230808;

  /**
   * Reset button, kept for the same reason.
   */
  private View view2131230820;

  @UiThread
  public WaybillSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    view2131230808 = view;
    // Filters out rapid repeat clicks, then forwards to onClick, which chooses the action by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of this list sets the meaning of each index used by the activity; a missing id, or
    // a view that is not an EditText, makes the lookup throw.
    target.ets = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.et_mainOrderNumber, "field 'ets'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_loadAddress, "field 'ets'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_unloadAddress, "field 'ets'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_cargoType, "field 'ets'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_orderCode, "field 'ets'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_driverInfo, "field 'ets'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_vehicleLicense, "field 'ets'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ets = null;

    // Removing the listeners breaks their references to target before the fields are dropped.
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;

    this.target = null;
  }
}
