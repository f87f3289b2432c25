/*
 * Binds the add-bank-card screen's views to the activity's fields and sends clicks on six views to
 * its single onClick method. The constructor finds each view by id under source and stores it on
 * the target. For clickable views it also keeps a private reference so unbind can remove the
 * listener later. unbind works once after construction: it nulls every bound field and listener,
 * and a second call throws.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * These references exist only so unbind can detach listeners; btn_save and iv_image get no field
   * on the target at all.
   */
  private View bankClickView;

  private View accountTypeClickView;

  private View accountOpeningClickView;

  private View accountCityClickView;

  private View saveClickView;

  private View imageClickView;

  @UiThread
  public AddBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted text names the
    // field and method in that error; the view is then cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tv_bank' and method 'onClick'");
    target.tv_bank = Utils.castView(view, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    bankClickView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap reaches onClick once; all six views share target.onClick, which must tell
    // them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountType, "field 'tv_accountType' and method 'onClick'");
    target.tv_accountType = Utils.castView(view, R.id.tv_accountType, "field 'tv_accountType'", TextView.class);
    accountTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_bankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bankCardNumber, "field 'et_bankCardNumber'", EditText.class);
    target.et_accountHolderName = Utils.findRequiredViewAsType(source, R.id.et_accountHolderName, "field 'et_accountHolderName'", EditText.class);
    target.et_reservedPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_reservedPhoneNumber, "field 'et_reservedPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_accountOpening, "field 'mAccountOpening' and method 'onClick'");
    target.mAccountOpening = Utils.castView(view, R.id.tv_accountOpening, "field 'mAccountOpening'", TextView.class);
    accountOpeningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A separate EditText from the tv_accountOpening TextView bound just above.
    target.mETAccountOpening = Utils.findRequiredViewAsType(source, R.id.et_accountOpening, "field 'mETAccountOpening'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_accountCity, "field 'tv_accountCity' and method 'onClick'");
    target.tv_accountCity = Utils.castView(view, R.id.tv_accountCity, "field 'tv_accountCity'", TextView.class);
    accountCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_image is a different id from iv_img: this one only forwards clicks, while iv_img only
    // fills a field.
    view = Utils.findRequiredView(source, R.id.iv_image, "method 'onClick'");
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Checked first because this.target is cleared at the end of a successful unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_bank = null;
    target.tv_accountType = null;
    target.et_bankCardNumber = null;
    target.et_accountHolderName = null;
    target.et_reservedPhoneNumber = null;
    target.mAccountOpening = null;
    target.mETAccountOpening = null;
    target.tv_accountCity = null;
    target.tv_name = null;
    target.iv_img = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    bankClickView.setOnClickListener(null);
    bankClickView = null;
    accountTypeClickView.setOnClickListener(null);
    accountTypeClickView = null;
    accountOpeningClickView.setOnClickListener(null);
    accountOpeningClickView = null;
    accountCityClickView.setOnClickListener(null);
    accountCityClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    imageClickView.setOnClickListener(null);
    imageClickView = null;

    this.target = null;
  }
}
