/*
 * Binds a ModifyGroupActivity to its layout. The constructor finds four views by id and stores
 * them in the activity's fields. It also attaches click listeners to two more views, each
 * forwarding the click to the activity's onClick. Those two views are kept in fields so that
 * unbind can detach their listeners later. unbind works once per binding: a second call throws
 * because target is already null.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class ModifyGroupActivity_ViewBinding<T extends ModifyGroupActivity> implements Unbinder {
    protected T target;

    private View view2131230801;
    private View view2131231264;

    @UiThread
    public ModifyGroupActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view is of another type, and
        // the quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tv_teamName = Utils.findRequiredViewAsType(source, R.id.tv_teamName, "field 'tv_teamName'", TextView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_addDriver, "method 'onClick'");
        view2131230801 = view;
        // Each debounced listener passes the clicked view along, so onClick must tell
        // btn_addDriver and rl_layout apart by that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_layout, "method 'onClick'");
        view2131231264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.tv_teamName = null;
        target.mLinearLayout = null;

        // Clearing the listeners stops these views from keeping the anonymous classes alive, since
        // those classes hold target.
        view2131230801.setOnClickListener(null);
        view2131230801 = null;
        view2131231264.setOnClickListener(null);
        view2131231264 = null;

        this.target = null;
    }
}
