/*
 * ButterKnife binding for the account details screen. It looks up the refresh layout, the list,
 * the empty-state layout and the two date labels, and wires the right-hand text and the start and
 * end date rows to the activity's single onClick. Every lookup is required, so a layout missing
 * any of these ids fails while this constructor runs rather than later. unbind reverses the work,
 * nulling every field and listener, and throws if it is called a second time.
 */
package com.lanvalor.wuche_shipper.personal_center.account.accountDetails;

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

public class AccountDetailsActivity_ViewBinding<T extends AccountDetailsActivity> implements Unbinder {
  protected T target;

  private View rightTextView;

  private View endLayoutView;

  private View startLayoutView;

  @UiThread
  public AccountDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'endTime'", TextView.class);
    // The right-hand text is both a field and a click target, so the view is found once, cast for
    // the field, and then kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.tv_right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two date rows are click-only. Together with the right-hand text, three views share one
    // onClick, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_endLayout, "method 'onClick'");
    endLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_startLayout, "method 'onClick'");
    startLayoutView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.startTime = null;
    target.endTime = null;
    target.rightText = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the finished activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    endLayoutView.setOnClickListener(null);
    endLayoutView = null;
    startLayoutView.setOnClickListener(null);
    startLayoutView = null;

    this.target = null;
  }
}
