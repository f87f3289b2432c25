/*
 * Binds InsurancePolicySearchActivity's five text-entry fields and two time fields to views in its
 * layout. It also sends clicks on the two time fields and the search button to the activity's
 * onClick. Each of these three clickable views is kept in a private field so unbind can detach its
 * listener. Unbind nulls all seven bound fields, removes the listeners, and clears the target, so
 * a second unbind throws IllegalStateException. Each lookup uses a required-view call, which fails
 * when the layout lacks that id or has a view of another type.
 */
package com.lanvalor.wuche_shipper.personal_center.insurance_policy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class InsurancePolicySearchActivity_ViewBinding<T extends InsurancePolicySearchActivity> implements Unbinder {
  protected T target;

  private View view2131231477;

  private View view2131231476;

  private View view2131230824;

  @UiThread
  public InsurancePolicySearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_mainOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_mainOrderNumber, "field 'et_mainOrderNumber'", EditText.class);
    target.et_orderDetailNumber = Utils.findRequiredViewAsType(source, R.id.et_orderDetailNumber, "field 'et_orderDetailNumber'", EditText.class);
    target.et_policyNo = Utils.findRequiredViewAsType(source, R.id.et_policyNo, "field 'et_policyNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gmtCreatedStart, "field 'tv_gmtCreatedStart' and method 'onClick'");
    target.tv_gmtCreatedStart = Utils.castView(view, R.id.tv_gmtCreatedStart, "field 'tv_gmtCreatedStart'", TextView.class);
    // Kept so unbind can remove the start-time field's listener.
    view2131231477 = view;
    // Each listener forwards to the same onClick, which switches on the view id, so the three
    // listeners differ only in the view they are attached to.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gmtCreatedEnd, "field 'tv_gmtCreatedEnd' and method 'onClick'");
    target.tv_gmtCreatedEnd = Utils.castView(view, R.id.tv_gmtCreatedEnd, "field 'tv_gmtCreatedEnd'", TextView.class);
    // Kept so unbind can remove the end-time field's listener.
    view2131231476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_shipmentInfo = Utils.findRequiredViewAsType(source, R.id.et_shipmentInfo, "field 'et_shipmentInfo'", EditText.class);
    target.et_driverInfo = Utils.findRequiredViewAsType(source, R.id.et_driverInfo, "field 'et_driverInfo'", EditText.class);
    // The search button gets only a click handler and no activity field, so view2131230824 is the
    // sole reference to it.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131230824 = view;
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
    // A null target means bindings were already cleared, so a repeated unbind stops here before
    // touching the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_mainOrderNumber = null;
      target.et_orderDetailNumber = null;
      target.et_policyNo = null;
      target.tv_gmtCreatedStart = null;
      target.tv_gmtCreatedEnd = null;
      target.et_shipmentInfo = null;
      target.et_driverInfo = null;

      // Detaching each listener drops its reference to the activity held by the view.
      view2131231477.setOnClickListener(null);
      view2131231477 = null;

      view2131231476.setOnClickListener(null);
      view2131231476 = null;

      view2131230824.setOnClickListener(null);
    view2131230824 = null;

    // Cleared last so the guard at the top detects any later unbind call.
    this.target = null;
  }
}
