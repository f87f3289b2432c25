/*
 * Connects AccountingActivity's view fields to the views of its layout and sends clicks on four of
 * those views to the activity's onClick. The constructor looks up each view in source by resource
 * id, casts it and stores it on the target. It then attaches a debouncing click listener to
 * tv_otherFee, btn_1, btn_2 and btn_3 and keeps those four views here. unbind reverses this by
 * nulling every field it set on the target, detaching the four listeners and dropping its own
 * references; after that, a second call fails.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.accounting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * The type parameter lets this binding serve AccountingActivity or a subclass. Because the fields
 * are written through target from this class, they must not be private.
 */
public class AccountingActivity_ViewBinding<T extends AccountingActivity> implements Unbinder {
  /**
   * Set for the whole time between construction and unbind; unbind treats null here as the sign
   * that the bindings were already cleared.
   */
  protected T target;

  /**
   * Views that got a click listener, kept so unbind can remove it. btn_1 to btn_3 are held only
   * here because the activity has no fields for them.
   */
  private View viewTvOtherFee;
  private View viewBtn1;
  private View viewBtn2;
  private View viewBtn3;

  @UiThread
  public AccountingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // source or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore fails at bind time.
    target.tv_waybillNumber = Utils.findRequiredViewAsType(source, R.id.tv_waybillNumber, "field 'tv_waybillNumber'", TextView.class);
    target.tv_loadTime = Utils.findRequiredViewAsType(source, R.id.tv_loadTime, "field 'tv_loadTime'", TextView.class);
    target.tv_unloadingTime = Utils.findRequiredViewAsType(source, R.id.tv_unloadingTime, "field 'tv_unloadingTime'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_dunning = Utils.findRequiredViewAsType(source, R.id.tv_dunning, "field 'tv_dunning'", TextView.class);
    target.tv_unitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitPrice, "field 'tv_unitPrice'", TextView.class);
    target.tv_unitPriceName = Utils.findRequiredViewAsType(source, R.id.tv_unitPriceName, "field 'tv_unitPriceName'", TextView.class);
    target.tv_coalPriceName = Utils.findRequiredViewAsType(source, R.id.tv_coalPriceName, "field 'tv_coalPriceName'", TextView.class);
    target.tv_coalPrice = Utils.findRequiredViewAsType(source, R.id.tv_coalPrice, "field 'tv_coalPrice'", TextView.class);
    target.tv_loadWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_loadWeightUnit, "field 'tv_loadWeightUnit'", TextView.class);
    target.et_loadQuantity = Utils.findRequiredViewAsType(source, R.id.et_loadQuantity, "field 'et_loadQuantity'", EditText.class);
    target.et_unloadQuantity = Utils.findRequiredViewAsType(source, R.id.et_unloadQuantity, "field 'et_unloadQuantity'", EditText.class);
    target.tv_unloadWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_unloadWeightUnit, "field 'tv_unloadWeightUnit'", TextView.class);
    View view;
    // tv_otherFee is both a field and a click source, so it is found once untyped, then cast for
    // the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_otherFee, "field 'tv_otherFee' and method 'onClick'");
    target.tv_otherFee = Utils.castView(view, R.id.tv_otherFee, "field 'tv_otherFee'", TextView.class);
    viewTvOtherFee = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a fast double tap reaches onClick once. All four views share the single
    // onClick, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_abnormalFee = Utils.findRequiredViewAsType(source, R.id.et_abnormalFee, "field 'et_abnormalFee'", EditText.class);
    target.tv_insuranceFee = Utils.findRequiredViewAsType(source, R.id.tv_insuranceFee, "field 'tv_insuranceFee'", TextView.class);
    // From here on, field names differ from the ids, for example tv_driverUnitPriceName goes into
    // driverUnitPriceName; error messages quote the field name.
    target.driverUnitPriceName = Utils.findRequiredViewAsType(source, R.id.tv_driverUnitPriceName, "field 'driverUnitPriceName'", TextView.class);
    target.vehicleLicense = Utils.findRequiredViewAsType(source, R.id.tv_vehicleLicense, "field 'vehicleLicense'", TextView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.tv_driverName, "field 'driverName'", TextView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.tv_teamName, "field 'teamName'", TextView.class);
    target.teamLayout = Utils.findRequiredViewAsType(source, R.id.ll_teamLayout, "field 'teamLayout'", LinearLayout.class);
    target.realPrice = Utils.findRequiredViewAsType(source, R.id.tv_realPrice, "field 'realPrice'", TextView.class);
    target.settlementWeight = Utils.findRequiredViewAsType(source, R.id.tv_settlementWeight, "field 'settlementWeight'", TextView.class);
    target.canWastage = Utils.findRequiredViewAsType(source, R.id.tv_canWastage, "field 'canWastage'", TextView.class);
    target.taxFee = Utils.findRequiredViewAsType(source, R.id.tv_taxFee, "field 'taxFee'", TextView.class);
    target.payTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_payTaxAmount, "field 'payTaxAmount'", TextView.class);
    target.shipmentDeliveryFeePractical = Utils.findRequiredViewAsType(source, R.id.tv_shipmentDeliveryFeePractical, "field 'shipmentDeliveryFeePractical'", TextView.class);
    target.shipmentActualFreight = Utils.findRequiredViewAsType(source, R.id.tv_shipmentActualFreight, "field 'shipmentActualFreight'", TextView.class);
    target.shipperDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_shipperDeliveryFee, "field 'shipperDeliveryFee'", TextView.class);
    target.shipmentActualCash = Utils.findRequiredViewAsType(source, R.id.tv_shipmentActualCash, "field 'shipmentActualCash'", TextView.class);
    target.deliveryFeeDeserved = Utils.findRequiredViewAsType(source, R.id.tv_deliveryFeeDeserved, "field 'deliveryFeeDeserved'", TextView.class);
    target.platformPrepayment = Utils.findRequiredViewAsType(source, R.id.tv_platformPrepayment, "field 'platformPrepayment'", TextView.class);
    target.deliveryFeePractical = Utils.findRequiredViewAsType(source, R.id.tv_deliveryFeePractical, "field 'deliveryFeePractical'", TextView.class);
    target.driverActualFreight = Utils.findRequiredViewAsType(source, R.id.tv_driverActualFreight, "field 'driverActualFreight'", TextView.class);
    target.deliveryCashFee = Utils.findRequiredViewAsType(source, R.id.tv_deliveryCashFee, "field 'deliveryCashFee'", TextView.class);
    target.driverActualCash = Utils.findRequiredViewAsType(source, R.id.tv_driverActualCash, "field 'driverActualCash'", TextView.class);
    target.settlementWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_settlementWeightUnit, "field 'settlementWeightUnit'", TextView.class);
    target.canWastageUnit = Utils.findRequiredViewAsType(source, R.id.tv_canWastageUnit, "field 'canWastageUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'onClick'");
    viewBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "method 'onClick'");
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "method 'onClick'");
    viewBtn3 = view;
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

    // Nulling each field stops the activity from holding views after unbinding; activity code that
    // reads these fields later will see null.
    target.tv_waybillNumber = null;
    target.tv_loadTime = null;
    target.tv_unloadingTime = null;
    target.tv_distance = null;
    target.tv_dunning = null;
    target.tv_unitPrice = null;
    target.tv_unitPriceName = null;
    target.tv_coalPriceName = null;
    target.tv_coalPrice = null;
    target.tv_loadWeightUnit = null;
    target.et_loadQuantity = null;
    target.et_unloadQuantity = null;
    target.tv_unloadWeightUnit = null;
    target.tv_otherFee = null;
    target.et_abnormalFee = null;
    target.tv_insuranceFee = null;
    target.driverUnitPriceName = null;
    target.vehicleLicense = null;
    target.driverName = null;
    target.teamName = null;
    target.teamLayout = null;
    target.realPrice = null;
    target.settlementWeight = null;
    target.canWastage = null;
    target.taxFee = null;
    target.payTaxAmount = null;
    target.shipmentDeliveryFeePractical = null;
    target.shipmentActualFreight = null;
    target.shipperDeliveryFee = null;
    target.shipmentActualCash = null;
    target.deliveryFeeDeserved = null;
    target.platformPrepayment = null;
    target.deliveryFeePractical = null;
    target.driverActualFreight = null;
    target.deliveryCashFee = null;
    target.driverActualCash = null;
    target.settlementWeightUnit = null;
    target.canWastageUnit = null;

    // The anonymous listeners capture target, so they are removed from the views before the
    // references are dropped, leaving the activity unreachable from them.
    viewTvOtherFee.setOnClickListener(null);
    viewTvOtherFee = null;
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
    viewBtn3.setOnClickListener(null);
    viewBtn3 = null;

    // Cleared last, after every write through the local copy, so a repeated unbind is caught by
    // the check above.
    this.target = null;
  }
}
