/*
 * Binds AddGroupActivity's two annotated fields and its click handler to views found in source,
 * and undoes this in unbind. Each of the two clickable views gets a DebouncingOnClickListener that
 * forwards to target.onClick, which then branches on the view id. Each clickable view is kept in a
 * field so unbind can detach its listener. Because unbind clears target at the end, a second call
 * throws.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AddGroupActivity_ViewBinding<T extends AddGroupActivity> implements Unbinder {
  protected T target;

  private View view2131231057;

  private View view2131230823;

  @UiThread
  public AddGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
    // names the field in that error.
    target.tv_groupMember = Utils.findRequiredViewAsType(source, R.id.tv_groupMember, "field 'tv_groupMember'", TextView.class);
    target.et_groupName = Utils.findRequiredViewAsType(source, R.id.et_groupName, "field 'et_groupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_addDriver, "method 'onClick'");
    view2131231057 = view;
    // The debouncing listener drops clicks that come right after an earlier one, which limits
    // double taps on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131230823 = view;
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
    // A second unbind fails here before touching any already-cleared field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_groupMember = null;
    target.et_groupName = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;

    this.target = null;
  }
}
