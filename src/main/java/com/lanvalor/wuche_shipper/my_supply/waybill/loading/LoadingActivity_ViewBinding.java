/*
 * Wires a LoadingActivity's view fields to the views in its layout and routes taps on the
 * load-time text and the submit button to the activity's onClick. The constructor finds each id
 * under the given root view, casts it to the field's type and stores it on the target. unbind
 * reverses this: it nulls those fields and detaches the two listeners. The binding must be built
 * on the UI thread before the fields are read. unbind may run only once, because it clears target
 * and a second call throws IllegalStateException.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.loading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class LoadingActivity_ViewBinding<T extends LoadingActivity> implements Unbinder {
  /**
   * Cleared by unbind, so null afterwards marks the bindings as released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener attached below; views that are only bound as
   * fields need no such reference.
   */
  private View tvLoadTimeView;

  private View btnSubmitView;

  @UiThread
  public LoadingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the layout lacks the id or the view has
    // another type, so layout and field types must agree.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_loadTime, "field 'tv_loadTime' and method 'onClick'");
    target.tv_loadTime = Utils.castView(view, R.id.tv_loadTime, "field 'tv_loadTime'", TextView.class);
    tvLoadTimeView = view;
    // The debouncing wrapper drops a repeat tap that arrives before the previous one has been
    // handled. It then forwards to the activity's shared onClick, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.et_quantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'et_quantity'", EditText.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerView = null;
    target.tv_loadTime = null;
    target.tv_text = null;
    target.tv_text1 = null;
    target.btn_submit = null;
    target.et_weight = null;
    target.ll_layout = null;
    target.et_quantity = null;
    target.tv_text2 = null;
    target.mView = null;

    tvLoadTimeView.setOnClickListener(null);
    tvLoadTimeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
