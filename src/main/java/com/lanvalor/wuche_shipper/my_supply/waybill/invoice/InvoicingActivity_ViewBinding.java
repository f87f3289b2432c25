/*
 * Connects InvoicingActivity's eight text fields and two buttons to the views of a layout. The
 * constructor looks each id up in source, assigns the TextViews directly to the target's fields
 * and gives both buttons a listener that forwards to target.onClick; unbind undoes each step.
 * Every lookup is required, so a layout missing any of these ids fails while binding instead of
 * leaving a null field behind.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class InvoicingActivity_ViewBinding<T extends InvoicingActivity> implements Unbinder {
  protected T target;

  /**
   * Button references are kept only so unbind can detach their listeners.
   */
  private View view2131230811;

  private View view2131230819;

  @UiThread
  public InvoicingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_invoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoiceTitle, "field 'tv_invoiceTitle'", TextView.class);
    target.tv_taxRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.tv_taxRegistrationNumber, "field 'tv_taxRegistrationNumber'", TextView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_accountNumber = Utils.findRequiredViewAsType(source, R.id.tv_accountNumber, "field 'tv_accountNumber'", TextView.class);
    target.tv_registeredAddress = Utils.findRequiredViewAsType(source, R.id.tv_registeredAddress, "field 'tv_registeredAddress'", TextView.class);
    target.tv_registeredFixedPhone = Utils.findRequiredViewAsType(source, R.id.tv_registeredFixedPhone, "field 'tv_registeredFixedPhone'", TextView.class);
    target.tv_typeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tv_typeName'", TextView.class);
    target.tv_receiverUserName = Utils.findRequiredViewAsType(source, R.id.tv_receiverUserName, "field 'tv_receiverUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onClick'");
    view2131230811 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before handing the view to
    // target.onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_requestInvoice, "method 'onClick'");
    view2131230819 = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_invoiceTitle = null;
    target.tv_taxRegistrationNumber = null;
    target.tv_bank = null;
    target.tv_accountNumber = null;
    target.tv_registeredAddress = null;
    target.tv_registeredFixedPhone = null;
    target.tv_typeName = null;
    target.tv_receiverUserName = null;

    // Listeners are removed so the buttons no longer hold a reference to the activity.
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;

    // Clearing target last marks the binding as released for the check above.
    this.target = null;
  }
}
