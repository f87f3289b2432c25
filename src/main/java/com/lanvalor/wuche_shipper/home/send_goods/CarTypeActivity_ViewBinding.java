package com.lanvalor.wuche_shipper.home.send_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CarTypeActivity_ViewBinding<T extends CarTypeActivity> implements Unbinder {
  protected T target;

  private View btnDetermine;

  @UiThread
  public CarTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTagFlowLayout1 = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mTagFlowLayout1'", TagFlowLayout.class);
    target.mTagFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.id_flowlayout1, "field 'mTagFlowLayout2'", TagFlowLayout.class);
    btnDetermine = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    btnDetermine.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTagFlowLayout1 = null;
    target.mTagFlowLayout2 = null;

    btnDetermine.setOnClickListener(null);
    btnDetermine = null;

    this.target = null;
  }
}
