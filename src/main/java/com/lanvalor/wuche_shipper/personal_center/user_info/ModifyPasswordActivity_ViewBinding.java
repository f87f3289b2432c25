/*
 * Connects ModifyPasswordActivity to its layout with Butter Knife. The constructor looks up the
 * three password fields and the two check boxes by id and stores them in the activity's fields. It
 * also routes taps on the modify button to the activity's onClick. unbind undoes this and may be
 * called once.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
  protected T target;

  private View btnModifyView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not the stated
    // type, so a layout change fails at bind time rather than later.
    target.et_oldPassword = Utils.findRequiredViewAsType(source, R.id.et_oldPassword, "field 'et_oldPassword'", EditText.class);
    target.et_newPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'et_newPassword'", EditText.class);
    target.et_againPassword = Utils.findRequiredViewAsType(source, R.id.et_againPassword, "field 'et_againPassword'", EditText.class);
    target.cb_show_password1 = Utils.findRequiredViewAsType(source, R.id.cb_show_password1, "field 'cb_show_password1'", CheckBox.class);
    target.cb_show_password2 = Utils.findRequiredViewAsType(source, R.id.cb_show_password2, "field 'cb_show_password2'", CheckBox.class);
    btnModifyView = Utils.findRequiredView(source, R.id.btn_modify, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap does not send two change requests.
    btnModifyView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_oldPassword = null;
    target.et_newPassword = null;
    target.et_againPassword = null;
    target.cb_show_password1 = null;
    target.cb_show_password2 = null;

    btnModifyView.setOnClickListener(null);
    btnModifyView = null;

    this.target = null;
  }
}
