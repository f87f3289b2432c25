/*
 * Connects SetPermissionActivity's permission button and skip text to its onClick method. It keeps
 * each view in a field so that unbind can detach the listeners and release the activity.
 */
package com.lanvalor.wuche_shipper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetPermissionActivity_ViewBinding<T extends SetPermissionActivity> implements Unbinder {
  protected T target;

  private View view2131230812;

  private View view2131231607;

  @UiThread
  public SetPermissionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_permission, "method 'onClick'");
    view2131230812 = view;
    // DebouncingOnClickListener ignores a second tap that arrives while one is still being
    // handled, so a quick double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
    view2131231607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131231607.setOnClickListener(null);
    view2131231607 = null;

    this.target = null;
  }
}
