/*
 * Connects AddWorkersActivity to its layout: the constructor finds six views in source and stores
 * them in the activity's fields. It also routes clicks on the save button and the role text to the
 * activity's onClick. unbind clears those fields and listeners and may run only once.
 */
package com.lanvalor.wuche_shipper.personal_center.workes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AddWorkersActivity_ViewBinding<T extends AddWorkersActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the save button so unbind can remove its listener after the activity's own field is set
   * to null.
   */
  private View view2131230823;

  private View view2131231667;

  @UiThread
  public AddWorkersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has another type, using the quoted text in the error
    // message.
    target.et_workerName = Utils.findRequiredViewAsType(source, R.id.et_workerName, "field 'et_workerName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    view2131230823 = view;
    // The debouncing listener drops a click that arrives straight after another, which limits
    // repeat save requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_workerPhone = Utils.findRequiredViewAsType(source, R.id.et_workerPhone, "field 'et_workerPhone'", EditText.class);
    target.et_workerPassword = Utils.findRequiredViewAsType(source, R.id.et_workerPassword, "field 'et_workerPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_workerRoles, "field 'tv_workerRoles' and method 'onClick'");
    target.tv_workerRoles = Utils.castView(view, R.id.tv_workerRoles, "field 'tv_workerRoles'", TextView.class);
    view2131231667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.et_workerName = null;
    target.btn_save = null;
    target.et_workerPhone = null;
    target.et_workerPassword = null;
    target.tv_workerRoles = null;
    target.iv_image = null;

    // Removes the click listeners so the views no longer hold the listener objects that point back
    // to the activity.
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131231667.setOnClickListener(null);
    view2131231667 = null;

    this.target = null;
  }
}
