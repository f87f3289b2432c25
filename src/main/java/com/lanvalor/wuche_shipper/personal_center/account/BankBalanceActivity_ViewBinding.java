/*
 * Binds the four bank-detail text views of a BankBalanceActivity into its tvs list and clears that
 * list on unbind, which may be called only once.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class BankBalanceActivity_ViewBinding<T extends BankBalanceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BankBalanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The list order matches the tvs indices that BankBalanceActivity.success relies on; any
    // missing id fails binding.
    target.tvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_bankCertName, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_branchName, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_bankCardNo, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_branchNo, "field 'tvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvs = null;

    this.target = null;
  }
}
