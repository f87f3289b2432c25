/*
 * Binds OtherFeeActivity's add label, fee list and total text to its layout, and forwards taps on
 * the add label and the confirm button to the activity's onClick. unbind nulls the three fields,
 * detaches both listeners and clears target; calling it twice throws IllegalStateException.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class OtherFeeActivity_ViewBinding<T extends OtherFeeActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listeners. The confirm button gets no field, only its own
   * reference below.
   */
  private View tvRightTextView;

  private View btnDetermineView;

  @UiThread
  public OtherFeeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_allFee = Utils.findRequiredViewAsType(source, R.id.tv_allFee, "field 'tv_allFee'", TextView.class);
    // A missing btn_determine fails the lookup with an error naming the onClick method.
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    btnDetermineView = view;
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
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_right_text = null;
    target.mRecyclerView = null;
    target.tv_allFee = null;

    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    btnDetermineView.setOnClickListener(null);
    btnDetermineView = null;

    this.target = null;
  }
}
