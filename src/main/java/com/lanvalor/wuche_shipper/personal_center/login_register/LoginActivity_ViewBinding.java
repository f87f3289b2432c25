/*
 * Binds LoginActivity's widget fields to views in an inflated layout and sends clicks on six views
 * to the activity's onClick, then undoes both in unbind. The constructor must run on the UI thread
 * with the layout's root view, and unbind must be called at most once afterwards. The private view
 * fields exist only so unbind can reach the clicked views again.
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

/**
 * The type parameter lets a LoginActivity subclass reuse these bindings with its own type kept.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind, where null marks the bindings as already cleared.
     */
    protected T target;

    /**
     * tv_forget, tv_register and tv_text have no field on the activity, so these references are
     * the only way unbind can detach their listeners.
     */
    private View viewTvRegister;
    private View viewBtnLogin;
    private View viewTvForget;
    private View viewTvText;
    private View viewLlBranch;
    private View viewGetVerificationCode;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // ButterKnife's findRequired calls throw if the id is missing or the view has the wrong
        // type, so the layout must contain every one of these views.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        target.cb_show_password = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cb_show_password'", CheckBox.class);
        target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
        View view;
        // The description string only feeds the error message raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        viewBtnLogin = view;
        // Every listener here calls the same target.onClick(v), so that method sees all six clicks
        // and must tell them apart from v. The debouncing base drops a second tap that arrives
        // before the main thread's next pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_getVerificationCode, "field 'getVerificationCode' and method 'onClick'");
        target.getVerificationCode = Utils.castView(view, R.id.btn_getVerificationCode, "field 'getVerificationCode'", Button.class);
        viewGetVerificationCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_branch, "field 'll_branch' and method 'onClick'");
        target.ll_branch = Utils.castView(view, R.id.ll_branch, "field 'll_branch'", LinearLayout.class);
        viewLlBranch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // smsCode, smsLayout and checkbox are bound as fields only, with no click handling.
        target.smsCode = Utils.findRequiredViewAsType(source,R.id.et_smsCode,"field 'smsCode'",EditText.class);
        target.smsLayout = Utils.findRequiredViewAsType(source,R.id.ll_smsLayout,"field 'smsLayout'",LinearLayout.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);//同意协议
        // This view is bound only for its click, so it is kept here and not set on the activity.
        view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
        viewTvForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_text, "method 'onClick'");
        viewTvText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so the field can be cleared before the widget
        // fields are reset.
        T target = this.target;
        if (target == null) {
            // A second unbind reaches this branch because the first one already set target to
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the widget fields stops the activity from holding views of a layout it no
        // longer shows.
        target.et_phone = null;
        target.et_password = null;
        target.cb_show_password = null;
        target.tv_branch = null;
        target.btnLogin = null;
        target.getVerificationCode = null;
        target.ll_branch = null;
        target.smsCode = null;
        target.smsLayout = null;
        target.checkbox = null;
        // Each listener captures the activity, so detaching it keeps the view from holding the
        // activity after unbind.
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewGetVerificationCode.setOnClickListener(null);
        viewGetVerificationCode = null;
        viewLlBranch.setOnClickListener(null);
        viewLlBranch = null;
        viewTvForget.setOnClickListener(null);
        viewTvForget = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewTvText.setOnClickListener(null);
        viewTvText = null;
    }
}
