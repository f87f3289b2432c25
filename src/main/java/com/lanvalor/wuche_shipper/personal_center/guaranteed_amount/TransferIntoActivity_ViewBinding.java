/*
 * Binds TransferIntoActivity's amount TextView and input EditText by id. It forwards
 * confirm-button clicks through a DebouncingOnClickListener to onClick, so a quick second tap is
 * ignored instead of sending a second request. unbind nulls the fields, removes the listener and
 * clears target; calling it twice throws.
 */
package com.lanvalor.wuche_shipper.personal_center.guaranteed_amount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class TransferIntoActivity_ViewBinding<T extends TransferIntoActivity> implements Unbinder {
    protected T target;

    /**
     * The confirm button is kept so that unbind can detach its listener.
     */
    private View view2131230807;

    @UiThread
    public TransferIntoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        // findRequiredViewAsType fails with the quoted description when the id is absent or the
        // view is not an EditText.
        target.et_intoMoney = Utils.findRequiredViewAsType(source, R.id.et_intoMoney, "field 'et_intoMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        view2131230807 = view;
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
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_money = null;
        target.et_intoMoney = null;

        view2131230807.setOnClickListener(null);
        view2131230807 = null;

        this.target = null;
    }
}
