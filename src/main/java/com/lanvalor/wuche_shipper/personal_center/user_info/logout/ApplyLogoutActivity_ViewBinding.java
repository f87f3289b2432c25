/*
 * Connects ApplyLogoutActivity's @BindView fields and its @OnClick handler to the views in its
 * layout. The constructor looks up each view in source by id, assigns it to the target's field,
 * and attaches click listeners that forward to target.onClick. unbind reverses all of this,
 * nulling fields and listeners, and can run only once for each binding.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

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

public class ApplyLogoutActivity_ViewBinding<T extends ApplyLogoutActivity> implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Clickable views kept so unbind can remove their listeners; the activity has no fields for
     * tv_change or btn_submit, so these are the only references to them.
     */
    private View view2131231474;
    private View view2131231422;
    private View view2131230826;

    @UiThread
    public ApplyLogoutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is of
        // another class, so a layout change that drops or retypes one of these views fails when
        // binding.
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // tv_getVerificationCode is both a field and a click target, so it is found once, cast for
        // the field, and reused for the listener.
        view2131231474 = Utils.findRequiredView(source, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode' and method 'onClick'");
        target.tv_getVerificationCode = Utils.castView(view2131231474, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode'", TextView.class);
        // DebouncingOnClickListener drops taps that follow too closely on one another. Every
        // listener here goes to the single onClick, which switches on the view id.
        view2131231474.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
        target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);

        view2131231422 = Utils.findRequiredView(source, R.id.tv_change, "method 'onClick'");
        view2131231422.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view2131230826 = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view2131230826.setOnClickListener(new DebouncingOnClickListener() {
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
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_phone = null;
        target.et_code = null;
        target.tv_getVerificationCode = null;
        target.ll_layout1 = null;
        target.ll_layout2 = null;
        target.et_password = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // target through the anonymous listener classes.
        view2131231474.setOnClickListener(null);
        view2131231474 = null;
        view2131231422.setOnClickListener(null);
        view2131231422 = null;
        view2131230826.setOnClickListener(null);
        view2131230826 = null;

        this.target = null;
    }
}
