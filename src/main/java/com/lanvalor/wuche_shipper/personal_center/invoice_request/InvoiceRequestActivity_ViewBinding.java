/*
 * Binds views from an invoice request screen's layout onto an InvoiceRequestActivity's fields, and
 * routes clicks on the btn_determine view to the activity's onClick. The constructor does all
 * lookups at once and must run before the activity reads those fields. unbind then clears every
 * field and the click listener, and may be called only once per binding.
 */
package com.lanvalor.wuche_shipper.personal_center.invoice_request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.flyco.tablayout.SlidingTabLayout;

public class InvoiceRequestActivity_ViewBinding<T extends InvoiceRequestActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener it installed on the btn_determine view.
   */
  private View view2131230808;

  /**
   * Each required lookup throws if source has no view with that id or the view has another type,
   * so a layout change fails here rather than later as a null field.
   */
  @UiThread
  public InvoiceRequestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPage, "field 'mViewPager'", ViewPager.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    target.tv_freightAmount = Utils.findRequiredViewAsType(source, R.id.tv_freightAmount, "field 'tv_freightAmount'", TextView.class);
    target.tv_invoiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoiceAmount, "field 'tv_invoiceAmount'", TextView.class);
    target.mCheckBox1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'mCheckBox1'", CheckBox.class);
    target.mCheckBox2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'mCheckBox2'", CheckBox.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view2131230808 = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    // The debouncing listener filters out rapid repeated clicks, so a double tap does not call
    // onClick twice.
    view2131230808.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind call throws here because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.tv_freightAmount = null;
    target.tv_invoiceAmount = null;
    target.mCheckBox1 = null;
    target.mCheckBox2 = null;
    target.tv_count = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer holds the activity.
    view2131230808.setOnClickListener(null);
    view2131230808 = null;

    this.target = null;
  }
}
