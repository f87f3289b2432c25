/*
 * Ties the activity's mRecyclerView field to the RecyclerView with id recyclerView inside source,
 * and clears that field on unbind. The binding holds target only between the constructor and the
 * single allowed unbind call.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.trace_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class TraceListActivity_ViewBinding<T extends TraceListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TraceListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming mRecyclerView if the id is missing or
        // the view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag. A second unbind sees null and throws rather than
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
