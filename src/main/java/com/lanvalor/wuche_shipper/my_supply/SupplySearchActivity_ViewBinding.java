/*
 * ButterKnife binding for SupplySearchActivity. The constructor looks up the four EditTexts by id
 * into the activity's fields and attaches debouncing click listeners to the confirm and reset
 * buttons, both forwarding to target.onClick. unbind reverses all of this and may run only once
 * per binding.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class SupplySearchActivity_ViewBinding<T extends SupplySearchActivity> implements Unbinder {
    /**
     * Non-null until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    /**
     * The button views are kept so unbind can detach their listeners.
     */
    private View view2131230808;
    private View view2131230820;

    @UiThread
    public SupplySearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing view or wrong type fails at bind time with an error naming the field given
        // here.
        target.mainOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_mainOrderNumber, "field 'mainOrderNumber'", EditText.class);
        target.loadAddress = Utils.findRequiredViewAsType(source, R.id.et_loadAddress, "field 'loadAddress'", EditText.class);
        target.unloadAddress = Utils.findRequiredViewAsType(source, R.id.et_unloadAddress, "field 'unloadAddress'", EditText.class);
        target.cargoType = Utils.findRequiredViewAsType(source, R.id.et_cargoType, "field 'cargoType'", EditText.class);
        view2131230808 = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
        // The debouncing listener ignores a click that arrives right after one it has just
        // handled, so a double tap on confirm does not run onClick twice.
        view2131230808.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view2131230820 = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
        view2131230820.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the activity drop its references to the detached views.
        target.mainOrderNumber = null;
        target.loadAddress = null;
        target.unloadAddress = null;
        target.cargoType = null;

        // Listeners are removed before the references are dropped, so the buttons stop calling
        // into the target.
        view2131230808.setOnClickListener(null);
        view2131230808 = null;
        view2131230820.setOnClickListener(null);
        view2131230820 = null;

        this.target = null;
    }
}
