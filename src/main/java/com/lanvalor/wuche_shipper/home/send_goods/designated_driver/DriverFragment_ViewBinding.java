/*
 * Wires DriverFragment's views from its inflated layout and sends clicks on two buttons to the
 * fragment's onClick, then undoes all of it in unbind. The constructor looks up each view by id
 * with Utils.findRequiredViewAsType, which fails at bind time if a view is missing or of the wrong
 * type. It keeps the two clickable views in fields so unbind can later detach their listeners.
 * unbind clears the fragment's view fields and then itself, so it can run only once per binding.
 */
package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class DriverFragment_ViewBinding<T extends DriverFragment> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the listener set on the btn_determine view.
     */
    private View view2131296457;

    private View view2131297066;

    @UiThread
    public DriverFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.et_searchContent = Utils.findRequiredViewAsType(source, R.id.et_searchContent, "field 'et_searchContent'", EditText.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
        view2131296457 = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid
        // double tap reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both buttons share target.onClick, which has to tell them apart by the clicked view's
        // id.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view2131297066 = view;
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
        // this.target is nulled at the end, so a second unbind fails here rather than working on
        // already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.et_searchContent = null;
        target.mLinearLayout = null;

        // Listeners are removed before the view references are dropped, so the views stop holding
        // the anonymous listeners that reference the fragment.
        view2131296457.setOnClickListener(null);
        view2131296457 = null;
        view2131297066.setOnClickListener(null);
        view2131297066 = null;

        this.target = null;
    }
}
