/*
 * Connects EvaluationLNActivity to its layout. The constructor looks up each required view by id,
 * casts it into the activity's fields, and wires the release button through a debouncing listener
 * that calls the activity's onClick. unbind reverses this by detaching the listener and nulling
 * every field, and may run only once.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class EvaluationLNActivity_ViewBinding<T extends EvaluationLNActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the release button.
   */
  private View view2131230817;

  @UiThread
  public EvaluationLNActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRatingBar1 = Utils.findRequiredViewAsType(source, R.id.rating_bar1, "field 'mRatingBar1'", AppCompatRatingBar.class);
    target.mRatingBar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar2, "field 'mRatingBar2'", AppCompatRatingBar.class);
    target.mRatingBar3 = Utils.findRequiredViewAsType(source, R.id.rating_bar3, "field 'mRatingBar3'", AppCompatRatingBar.class);
    target.mRatingBar4 = Utils.findRequiredViewAsType(source, R.id.rating_bar4, "field 'mRatingBar4'", AppCompatRatingBar.class);
    target.mRatingBar5 = Utils.findRequiredViewAsType(source, R.id.rating_bar5, "field 'mRatingBar5'", AppCompatRatingBar.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onClick'");
    view2131230817 = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity, which limits
    // duplicate evaluation posts.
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
    // A second unbind call fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRatingBar1 = null;
    target.mRatingBar2 = null;
    target.mRatingBar3 = null;
    target.mRatingBar4 = null;
    target.mRatingBar5 = null;
    target.et_content = null;

    // Detaching the listener drops the button's reference to this binding and, through it, to the
    // activity.
    view2131230817.setOnClickListener(null);
    view2131230817 = null;

    this.target = null;
  }
}
