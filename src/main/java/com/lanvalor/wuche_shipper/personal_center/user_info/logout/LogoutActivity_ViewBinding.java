/*
 * Binds LogoutActivity's three view fields to its layout and sends clicks on btn_apply and
 * tv_protocol to the activity's onClick; unbind undoes both. Lookups throw while binding if a view
 * is missing or of another type.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class LogoutActivity_ViewBinding<T extends LogoutActivity> implements Unbinder {
    /**
     * Cleared by unbind; once it is null, a further unbind throws.
     */
    protected T target;

    /**
     * The activity has no fields for the two clickable views, so they are held here and unbind can
     * detach their listeners.
     */
    private View view2131231557;
    private View view2131230804;

    @UiThread
    public LogoutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_logoutPhone = Utils.findRequiredViewAsType(source, R.id.tv_logoutPhone, "field 'tv_logoutPhone'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);

        view2131230804 = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClick'");
        // Debounced to drop taps that come too close together, such as a quick double tap on
        // apply.
        view2131230804.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view2131231557 = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
        view2131231557.setOnClickListener(new DebouncingOnClickListener() {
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

        target.tv_logoutPhone = null;
        target.mRecyclerView = null;
        target.checkbox = null;

        // Listeners are cleared before the references, so the views stop holding the activity
        // through these anonymous classes.
        view2131230804.setOnClickListener(null);
        view2131230804 = null;
        view2131231557.setOnClickListener(null);
        view2131231557 = null;

        this.target = null;
    }
}
