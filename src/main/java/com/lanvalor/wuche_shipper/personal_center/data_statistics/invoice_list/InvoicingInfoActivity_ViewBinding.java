/*
 * Wires InvoicingInfoActivity's five annotated view fields by looking up each id in the source
 * view, checked against the expected class. unbind reverses this by nulling those fields. The
 * constructor must run first, and unbind may run only once per instance.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class InvoicingInfoActivity_ViewBinding<T extends InvoicingInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InvoicingInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string is used in the error raised when the id is missing from the layout or
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_taxRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.tv_taxRegistrationNumber, "field 'tv_taxRegistrationNumber'", TextView.class);
    target.tv_invoiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoiceAmount, "field 'tv_invoiceAmount'", TextView.class);
    target.tv_invoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoiceTitle, "field 'tv_invoiceTitle'", TextView.class);
    target.tv_freightAmount = Utils.findRequiredViewAsType(source, R.id.tv_freightAmount, "field 'tv_freightAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tv_taxRegistrationNumber = null;
    target.tv_invoiceAmount = null;
    target.tv_invoiceTitle = null;
    target.tv_freightAmount = null;

    // Dropping the reference lets the activity be collected and marks this binding as used.
    this.target = null;
  }
}
