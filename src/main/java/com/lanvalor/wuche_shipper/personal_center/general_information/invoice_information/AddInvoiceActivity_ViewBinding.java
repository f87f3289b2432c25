/*
 * Looks up the views of an AddInvoiceActivity layout, assigns them to the activity's fields and
 * sends clicks on four of them to the activity's onClick, then undoes all of that in unbind. The
 * constructor needs the target and a root view that contains every listed id.
 * Utils.findRequiredView and findRequiredViewAsType fail when a view is missing or has the wrong
 * type. The four clickable views are kept in private fields so that unbind can detach their
 * listeners after the target's fields are cleared.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AddInvoiceActivity_ViewBinding<T extends AddInvoiceActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * This field and the next three hold the clickable views (tv_receiverUserName, tv_bankName,
   * tv_typeName, btn_save, in that order) only so that unbind can remove their listeners.
   */
  private View view2131231572;

  private View view2131231399;

  private View view2131231643;

  private View view2131230823;

  @UiThread
  public AddInvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_invoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoiceTitle, "field 'et_invoiceTitle'", EditText.class);
    target.et_taxRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.et_taxRegistrationNumber, "field 'et_taxRegistrationNumber'", EditText.class);
    // The view is found once as a plain View so the same reference serves the typed field, the
    // stored listener holder and the listener registration. The message names both uses for the
    // failure text.
    view = Utils.findRequiredView(source, R.id.tv_bankName, "field 'tv_bankName' and method 'onClick'");
    target.tv_bankName = Utils.castView(view, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    view2131231399 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so rapid
    // taps reach target.onClick once. All four clickable views share this single handler, which
    // must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_typeName, "field 'tv_typeName' and method 'onClick'");
    target.tv_typeName = Utils.castView(view, R.id.tv_typeName, "field 'tv_typeName'", TextView.class);
    view2131231643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_accountNumber = Utils.findRequiredViewAsType(source, R.id.et_accountNumber, "field 'et_accountNumber'", EditText.class);
    target.et_registeredAddress = Utils.findRequiredViewAsType(source, R.id.et_registeredAddress, "field 'et_registeredAddress'", EditText.class);
    target.et_registeredFixedPhone = Utils.findRequiredViewAsType(source, R.id.et_registeredFixedPhone, "field 'et_registeredFixedPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_receiverUserName, "field 'tv_receiverUserName' and method 'onClick'");
    target.tv_receiverUserName = Utils.castView(view, R.id.tv_receiverUserName, "field 'tv_receiverUserName'", TextView.class);
    view2131231572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so the listener fields are never read
    // after they were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_invoiceTitle = null;
    target.et_taxRegistrationNumber = null;
    target.tv_bankName = null;
    target.tv_typeName = null;
    target.et_accountNumber = null;
    target.et_registeredAddress = null;
    target.et_registeredFixedPhone = null;
    target.tv_receiverUserName = null;
    target.mCheckBox = null;
    target.btn_save = null;
    target.rl_layout = null;
    target.ll_layout = null;
    target.iv_image1 = null;
    target.iv_image2 = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    view2131231399.setOnClickListener(null);
    view2131231399 = null;
    view2131231643.setOnClickListener(null);
    view2131231643 = null;
    view2131231572.setOnClickListener(null);
    view2131231572 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;

    // Clearing target last marks the binding as used, so the check above rejects any later call.
    this.target = null;
  }
}
