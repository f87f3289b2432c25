/*
 * Binds AdjustPriceActivity's widgets and click handling. The constructor looks up the four text
 * fields in the source view by id and sets them on the target. It also attaches a debouncing
 * listener to the submit button that forwards clicks to target.onClick. unbind reverses this by
 * nulling the fields, detaching the listener and clearing target. Because target is cleared, a
 * second unbind call throws IllegalStateException.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AdjustPriceActivity_ViewBinding<T extends AdjustPriceActivity>
        implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can detach the listener from the submit button.
     */
    private View view2131230826;

    @UiThread
    public AdjustPriceActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.tv_remainingAmount = Utils.findRequiredViewAsType(source, R.id.tv_remainingAmount, "field 'tv_remainingAmount'", TextView.class);
        target.tv_remainingCar = Utils.findRequiredViewAsType(source, R.id.tv_remainingCar, "field 'tv_remainingCar'", TextView.class);
        target.tv_freightUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_freightUnitPrice, "field 'tv_freightUnitPrice'", TextView.class);
        target.et_adjustUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_adjustUnitPrice, "field 'et_adjustUnitPrice'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view2131230826 = view;
        // The debouncing listener drops rapid repeat clicks, which helps keep one tap from sending
        // the price change twice.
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
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tv_remainingAmount = null;
        target.tv_remainingCar = null;
        target.tv_freightUnitPrice = null;
        target.et_adjustUnitPrice = null;

        view2131230826.setOnClickListener(null);
        view2131230826 = null;

        // Clearing target marks these bindings as released for the check at the top of unbind.
        this.target = null;
    }
}
