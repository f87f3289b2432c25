/*
 * Connects ComplaintDetailsActivity's annotated fields and its click handler to the inflated
 * layout. The constructor looks up each view by id, stores it in the activity's field, and
 * attaches debounced click listeners to the two rating buttons that forward to the activity's
 * onClick. unbind reverses this by clearing the fields and listeners, and it may run only once per
 * binding.
 */
package com.lanvalor.wuche_shipper.personal_center.complaint_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class ComplaintDetailsActivity_ViewBinding<T extends ComplaintDetailsActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Button views are kept here so that unbind can remove their listeners.
   */
  private View btnSatisfiedView;

  private View btnUnSatisfiedView;

  @UiThread
  public ComplaintDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
    target.tv_complaintDescription = Utils.findRequiredViewAsType(source, R.id.tv_complaintDescription, "field 'tv_complaintDescription'", TextView.class);
    target.tv_sit = Utils.findRequiredViewAsType(source, R.id.tv_sit, "field 'tv_sit'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_processingStatus = Utils.findRequiredViewAsType(source, R.id.tv_processingStatus, "field 'tv_processingStatus'", TextView.class);
    target.tv_processResult = Utils.findRequiredViewAsType(source, R.id.tv_processResult, "field 'tv_processResult'", TextView.class);
    target.cl_layout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'cl_layout'", ConstraintLayout.class);
    target.tv_satisfaction = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction, "field 'tv_satisfaction'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
    target.tv_feedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    // The separator is a plain View, so it is looked up without a type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_satisfied, "method 'onClick'");
    btnSatisfiedView = view;
    // The debouncing listener ignores a second click that arrives before the main thread returns
    // to its message queue, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons go to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_unSatisfied, "method 'onClick'");
    btnUnSatisfiedView = view;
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
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to views it no longer shows.
    target.tv_text = null;
    target.tv_name = null;
    target.tv_orderNumber = null;
    target.tv_complaintDescription = null;
    target.tv_sit = null;
    target.mRecyclerView = null;
    target.tv_processingStatus = null;
    target.tv_processResult = null;
    target.cl_layout = null;
    target.tv_satisfaction = null;
    target.tv_time = null;
    target.ll_layout1 = null;
    target.tv_feedback = null;
    target.et_feedback = null;
    target.view = null;

    // Each listener holds the target activity, so listeners are detached before the button
    // references are dropped.
    btnSatisfiedView.setOnClickListener(null);
    btnSatisfiedView = null;
    btnUnSatisfiedView.setOnClickListener(null);
    btnUnSatisfiedView = null;

    this.target = null;
  }
}
