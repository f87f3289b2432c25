/*
 * Connects GuaranteedAmountActivity's annotated fields and click handler to its inflated views.
 * The constructor looks up both money TextViews and both transfer rows by id, failing if any is
 * absent. It gives each row a DebouncingOnClickListener that forwards to target.onClick. unbind
 * undoes all of this and can succeed only once.
 */
package com.lanvalor.wuche_shipper.personal_center.guaranteed_amount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class GuaranteedAmountActivity_ViewBinding<T extends GuaranteedAmountActivity> implements Unbinder {
    /**
     * unbind sets this to null; that null is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Both row views are kept so that unbind can detach their listeners.
     */
    private View view2131231134;
    private View view2131231136;

    @UiThread
    public GuaranteedAmountActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv_money1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tv_money1'", TextView.class);
        target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_transferInto, "method 'onClick'");
        view2131231134 = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
        // thread has run, so a fast double tap opens one transfer screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_transferOut, "method 'onClick'");
        view2131231136 = view;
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
        // A repeated unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_money1 = null;
        target.tv_money2 = null;

        // Each listener is removed before its reference is dropped, so the row no longer calls
        // into the activity.
        view2131231134.setOnClickListener(null);
        view2131231134 = null;
        view2131231136.setOnClickListener(null);
        view2131231136 = null;

        this.target = null;
    }
}
