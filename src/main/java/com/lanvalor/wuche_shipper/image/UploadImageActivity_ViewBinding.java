/*
 * Wires UploadImageActivity's views: it finds iv_image and btn_uploadImg in the source view,
 * stores them in the activity's fields and sends clicks on both to the activity's onClick. unbind
 * undoes this by clearing the fields and listeners, and it may run only once.
 */
package com.lanvalor.wuche_shipper.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class UploadImageActivity_ViewBinding<T extends UploadImageActivity> implements Unbinder {
  protected T target;

  /**
   * The views are kept here, apart from the target, so unbind can still remove their listeners
   * after the target's fields are nulled.
   */
  private View ivImageClickView;

  private View btnUploadImgClickView;

  @UiThread
  public UploadImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    ivImageClickView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the next
    // main-thread pass, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_uploadImg, "field 'btn_uploadImg' and method 'onClick'");
    target.btn_uploadImg = Utils.castView(view, R.id.btn_uploadImg, "field 'btn_uploadImg'", Button.class);
    btnUploadImgClickView = view;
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
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_image = null;
    target.btn_uploadImg = null;

    ivImageClickView.setOnClickListener(null);
    ivImageClickView = null;
    btnUploadImgClickView.setOnClickListener(null);
    btnUploadImgClickView = null;

    this.target = null;
  }
}
