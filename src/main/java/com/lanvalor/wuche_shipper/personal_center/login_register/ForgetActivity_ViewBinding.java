/*
 * Binds the ForgetActivity layout's views into the activity's fields and sends clicks on seven of
 * those views to the activity's single onClick(View). The constructor looks up each required view
 * under the source view, casts it when the activity keeps it in a field, and keeps every clickable
 * view in a private field of its own. unbind later uses those private fields to detach the click
 * listeners and then clears the activity's fields. unbind is meant to run once after construction;
 * a second call throws because target is already null.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class ForgetActivity_ViewBinding<T extends ForgetActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and a second unbind uses that null to detect the
   * repeat.
   */
  protected T target;

  /**
   * Each of these seven fields keeps a view that got a click listener, so unbind can remove that
   * listener even when the activity has no field for the view.
   */
  private View btnGetVerificationCodeView;

  private View llBranchView;

  private View btnResetPasswordView;

  private View llImage1View;

  private View llImage2View;

  private View llImage3View;

  private View llImage4View;

  /**
   * Lookups go through Utils.findRequired*, so a missing id fails here, while binding, rather than
   * later as a null field in the activity.
   */
  @UiThread
  public ForgetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a cast and a listener.
    View view;
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.ll_originalPhone = Utils.findRequiredViewAsType(source, R.id.ll_originalPhone, "field 'll_originalPhone'", LinearLayout.class);
    target.et_originalPhone = Utils.findRequiredViewAsType(source, R.id.et_originalPhone, "field 'et_originalPhone'", EditText.class);
    target.et_newPhone = Utils.findRequiredViewAsType(source, R.id.et_newPhone, "field 'et_newPhone'", EditText.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // Looked up as a plain View first because the same view is both cast into the activity's field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_getVerificationCode, "field 'btn_getVerificationCode' and method 'onClick'");
    target.btn_getVerificationCode = Utils.castView(view, R.id.btn_getVerificationCode, "field 'btn_getVerificationCode'", Button.class);
    btnGetVerificationCodeView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes in before the previous
    // click's debounce resets, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_verificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'et_verificationCode'", EditText.class);
    target.et_newPassword1 = Utils.findRequiredViewAsType(source, R.id.et_newPassword1, "field 'et_newPassword1'", EditText.class);
    target.et_newPassword2 = Utils.findRequiredViewAsType(source, R.id.et_newPassword2, "field 'et_newPassword2'", EditText.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
    target.tv_text4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tv_text4'", TextView.class);
    target.cb_show_password = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cb_show_password'", CheckBox.class);
    target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_branch, "field 'll_branch' and method 'onClick'");
    target.ll_branch = Utils.castView(view, R.id.ll_branch, "field 'll_branch'", LinearLayout.class);
    llBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the activity has no field for these views; they exist here only to forward
    // clicks, and onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_resetPassword, "method 'onClick'");
    btnResetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four image rows share the same onClick, so that method must branch on R.id.ll_image1 to
    // ll_image4.
    view = Utils.findRequiredView(source, R.id.ll_image1, "method 'onClick'");
    llImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image2, "method 'onClick'");
    llImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image3, "method 'onClick'");
    llImage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image4, "method 'onClick'");
    llImage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and then detaches every listener this binding installed.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the view fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkbox = null;
    target.ll_originalPhone = null;
    target.et_originalPhone = null;
    target.et_newPhone = null;
    target.ll_layout = null;
    target.btn_getVerificationCode = null;
    target.et_verificationCode = null;
    target.et_newPassword1 = null;
    target.et_newPassword2 = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_text3 = null;
    target.tv_text4 = null;
    target.cb_show_password = null;
    target.tv_branch = null;
    target.ll_branch = null;

    // Removing each listener breaks the view's link to the anonymous listener, which holds the
    // activity through target.
    btnGetVerificationCodeView.setOnClickListener(null);
    btnGetVerificationCodeView = null;
    llBranchView.setOnClickListener(null);
    llBranchView = null;
    btnResetPasswordView.setOnClickListener(null);
    btnResetPasswordView = null;
    llImage1View.setOnClickListener(null);
    llImage1View = null;
    llImage2View.setOnClickListener(null);
    llImage2View = null;
    llImage3View.setOnClickListener(null);
    llImage3View = null;
    llImage4View.setOnClickListener(null);
    llImage4View = null;

    // Cleared last so that the guard above catches any later call.
    this.target = null;
  }
}
