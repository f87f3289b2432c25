/*
 * Binds ComplaintActivity's views from the inflated layout and wires click handling. The
 * explanation field and the grid are only looked up by id. The time text, the reason text and the
 * report button each get a debouncing listener that forwards to onClick, and these three views are
 * kept in fields so unbind can detach their listeners. unbind clears the activity's view fields
 * and its own references, so a second call fails because target is already null.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class ComplaintActivity_ViewBinding<T extends ComplaintActivity> implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are held so unbind can remove their listeners.
   */
  private View view2131231634;

  private View view2131231462;

  /**
   * btn_report has no activity field, so this is its only reference here.
   */
  private View view2131230818;

  @UiThread
  public ComplaintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent from the layout, naming the field or
    // method in the message.
    target.et_exceptionExplain = Utils.findRequiredViewAsType(source, R.id.et_exceptionExplain, "field 'et_exceptionExplain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    view2131231634 = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_exceptionDescription, "field 'tv_exceptionDescription' and method 'onClick'");
    target.tv_exceptionDescription = Utils.castView(view, R.id.tv_exceptionDescription, "field 'tv_exceptionDescription'", TextView.class);
    view2131231462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'onClick'");
    view2131230818 = view;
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

    target.et_exceptionExplain = null;
    target.tv_time = null;
    target.mRecyclerView = null;
    target.tv_exceptionDescription = null;

    // Listeners are detached so the views no longer hold the activity through their click
    // callbacks.
    view2131231634.setOnClickListener(null);
    view2131231634 = null;
    view2131231462.setOnClickListener(null);
    view2131231462 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;

    this.target = null;
  }
}
