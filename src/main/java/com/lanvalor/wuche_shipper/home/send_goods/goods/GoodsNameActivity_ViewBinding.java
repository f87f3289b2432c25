/*
 * Assigns GoodsNameActivity's flow layout and recycler view fields from views found by id in the
 * given source. Clicks on btn_determine are routed to the activity's onClick through a debouncing
 * listener. unbind() reverses all of this and may be called only once.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsNameActivity_ViewBinding<T extends GoodsNameActivity> implements Unbinder {
    protected T target;

    private View view2131230808;

    @UiThread
    public GoodsNameActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The button is kept in a field so that unbind can detach its listener.
        view2131230808 = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
        view2131230808.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFlowLayout = null;
        target.mRecyclerView = null;

        view2131230808.setOnClickListener(null);
        view2131230808 = null;

        this.target = null;
    }
}
