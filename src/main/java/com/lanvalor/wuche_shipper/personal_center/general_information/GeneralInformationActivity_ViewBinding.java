/*
 * Connects the three menu rows of GeneralInformationActivity to its onClick. The constructor looks
 * up each row in source by id, where a missing id fails at once. It stores the view and attaches a
 * debouncing listener that forwards the click to target.onClick. unbind reverses this: it detaches
 * each listener, drops the stored views and then clears target. A second unbind throws, because
 * target is already null.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class GeneralInformationActivity_ViewBinding<T extends GeneralInformationActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind. A null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this exact view.
   */
  private View view2131231265;

  private View view2131231266;

  private View view2131231267;

  @UiThread
  public GeneralInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_layout1, "method 'onClick'");
    view2131231265 = view;
    // ButterKnife's debouncing listener ignores a click that follows another before it resets, so
    // a quick double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout2, "method 'onClick'");
    view2131231266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout3, "method 'onClick'");
    view2131231267 = view;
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
    // Rejects a repeat call, since every field below has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131231267.setOnClickListener(null);
    view2131231267 = null;

    // Cleared last, so a failure while detaching leaves target set.
    this.target = null;
  }
}
