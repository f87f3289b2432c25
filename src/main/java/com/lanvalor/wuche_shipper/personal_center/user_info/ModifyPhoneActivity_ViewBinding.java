/*
 * Binds ModifyPhoneActivity's old-phone label and three input fields by id, and sends taps on the
 * submit button to the activity's onClick; unbind clears those references and the listener.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class ModifyPhoneActivity_ViewBinding<T extends ModifyPhoneActivity> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another type, so a missing view
    // stops binding at once.
    target.tv_oldPhone = Utils.findRequiredViewAsType(source, R.id.tv_oldPhone, "field 'tv_oldPhone'", TextView.class);
    target.et_newPhone = Utils.findRequiredViewAsType(source, R.id.et_newPhone, "field 'et_newPhone'", EditText.class);
    target.et_againPhone = Utils.findRequiredViewAsType(source, R.id.et_againPhone, "field 'et_againPhone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    btnSubmitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    // The debouncing listener ignores taps that come before the previous click has been handled,
    // so one burst of taps submits once.
    btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_oldPhone = null;
    target.et_newPhone = null;
    target.et_againPhone = null;
    target.et_password = null;

    // Removing the listener lets the button drop its reference to this binder and, through it, to
    // the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
