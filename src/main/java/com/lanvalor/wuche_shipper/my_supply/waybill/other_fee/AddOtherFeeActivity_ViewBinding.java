/*
 * Binds AddOtherFeeActivity's two type labels and two inputs to its layout. It sends taps on the
 * type labels and on the save and cancel buttons to the activity's onClick. The constructor looks
 * up each id under the root view and assigns the typed views to the target's fields. The buttons
 * get listeners only, with no fields. unbind nulls the fields, detaches all four listeners and
 * clears target, and it throws IllegalStateException if called a second time.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AddOtherFeeActivity_ViewBinding<T extends AddOtherFeeActivity> implements Unbinder {
  protected T target;

  /**
   * These four View references exist so unbind can detach the listeners set in the constructor.
   */
  private View tvTypesOfFeeView;

  private View tvExpenditureTypeView;

  private View btnSaveView;

  private View btnCancelView;

  @UiThread
  public AddOtherFeeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_typesOfFee, "field 'tv_typesOfFee' and method 'onClick'");
    target.tv_typesOfFee = Utils.castView(view, R.id.tv_typesOfFee, "field 'tv_typesOfFee'", TextView.class);
    tvTypesOfFeeView = view;
    // Debounced so a quick second tap is dropped; onClick then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expenditureType, "field 'tv_expenditureType' and method 'onClick'");
    target.tv_expenditureType = Utils.castView(view, R.id.tv_expenditureType, "field 'tv_expenditureType'", TextView.class);
    tvExpenditureTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_fee = Utils.findRequiredViewAsType(source, R.id.et_fee, "field 'et_fee'", EditText.class);
    target.et_costNote = Utils.findRequiredViewAsType(source, R.id.et_costNote, "field 'et_costNote'", EditText.class);
    // Looked up only for its listener, so the error text names the method, since no field receives
    // the view.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancelView = view;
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
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_typesOfFee = null;
    target.tv_expenditureType = null;
    target.et_fee = null;
    target.et_costNote = null;

    tvTypesOfFeeView.setOnClickListener(null);
    tvTypesOfFeeView = null;
    tvExpenditureTypeView.setOnClickListener(null);
    tvExpenditureTypeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;

    this.target = null;
  }
}
