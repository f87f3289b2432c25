/*
 * Binds the upload screen's image and button into ForgetUploadImageActivity's fields and sends
 * clicks on both to its onClick(View). The constructor keeps both views in private fields so
 * unbind can remove their listeners and then clear the activity's fields; a second unbind throws
 * because target is already null.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class ForgetUploadImageActivity_ViewBinding<T extends ForgetUploadImageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach this view's listener.
   */
  private View ivImageView;

  private View btnUploadImgView;

  @UiThread
  public ForgetUploadImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    ivImageView = view;
    // Debounced so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_uploadImg, "field 'btn_uploadImg' and method 'onClick'");
    target.btn_uploadImg = Utils.castView(view, R.id.btn_uploadImg, "field 'btn_uploadImg'", Button.class);
    btnUploadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_image = null;
    target.btn_uploadImg = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    btnUploadImgView.setOnClickListener(null);
    btnUploadImgView = null;

    // Set to null last so a repeat call hits the guard above.
    this.target = null;
  }
}
