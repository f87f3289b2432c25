/*
 * Wires the views of the shipping statistics screen into fields on the target activity and sends
 * taps on the start time, end time, type and right-hand text views to the activity's single
 * onClick. The constructor looks up every view in the source tree, casts it and stores it on the
 * target, attaching a listener where a click is bound. unbind reverses this by nulling the
 * target's fields and detaching the listeners, and it can succeed only once per binding.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics;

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

public class ShippingStatisticsActivity_ViewBinding<T extends ShippingStatisticsActivity> implements Unbinder {
    protected T target;

    /**
     * The four clickable views are also kept here, so unbind can still reach them to remove
     * listeners after it has nulled the target's fields.
     */
    private View view2131231611;
    private View view2131231461;
    private View view2131231642;
    private View view2131231581;

    @UiThread
    public ShippingStatisticsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup fails at bind time when the id is absent or the view is not of the
        // requested class, rather than leaving a null field.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // Finding and casting are done as two steps because the same view object is needed both
        // for the field and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tv_startTime' and method 'onClick'");
        target.tv_startTime = Utils.castView(view, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
        view2131231611 = view;
        // The debouncing listener drops repeated taps that arrive in quick succession and passes
        // the tapped view to the shared handler, which must tell the four sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime' and method 'onClick'");
        target.tv_endTime = Utils.castView(view, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
        view2131231461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
        target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
        view2131231642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This layout has no click binding, so it is only assigned and gets no entry among the
        // retained views.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
        target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        view2131231581 = view;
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
        // A second call reaches this check, because the last step of unbind clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.tv_startTime = null;
        target.tv_endTime = null;
        target.tv_type = null;
        target.mLinearLayout = null;
        target.tv_right_text = null;

        // Each anonymous listener captures target, so removing it from its view stops the view
        // from keeping the activity reachable.
        view2131231611.setOnClickListener(null);
        view2131231611 = null;
        view2131231461.setOnClickListener(null);
        view2131231461 = null;
        view2131231642.setOnClickListener(null);
        view2131231642 = null;
        view2131231581.setOnClickListener(null);
        view2131231581 = null;

        this.target = null;
    }
}
