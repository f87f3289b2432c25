/*
 * Binds the industry activity's four recycler views, two divider views and its right-hand text
 * view from a source view into the target's fields. It also routes clicks on that text view to the
 * target's onClick through a debouncing listener. The constructor has to run before unbind. unbind
 * nulls every bound field, detaches the click listener and drops the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.lanvalor.wuche_shipper.home.send_goods.industry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class IndustryActivity_ViewBinding<T extends IndustryActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable text view so unbind can still remove its listener after the target's field
   * has been nulled.
   */
  private View view2131231581;

  @UiThread
  public IndustryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycler_view1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recycler_view1'", RecyclerView.class);
    target.recycler_view2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recycler_view2'", RecyclerView.class);
    target.recycler_view3 = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'recycler_view3'", RecyclerView.class);
    target.recycler_view4 = Utils.findRequiredViewAsType(source, R.id.recycler_view4, "field 'recycler_view4'", RecyclerView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    // The view is looked up once and used both for the typed field and for the click listener;
    // findRequiredView fails if the id is absent from the source.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view2131231581 = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view1 = null;
    target.recycler_view2 = null;
    target.recycler_view3 = null;
    target.recycler_view4 = null;
    target.view_line = null;
    target.view_line1 = null;
    target.tv_right_text = null;

    // Detaching the listener stops a late click from calling onClick on a target whose views are
    // gone.
    view2131231581.setOnClickListener(null);
    view2131231581 = null;

    this.target = null;
  }
}
