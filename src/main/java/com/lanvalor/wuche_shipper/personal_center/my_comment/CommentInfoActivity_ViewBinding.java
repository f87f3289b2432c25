/*
 * Wires the views of a comment-detail layout into the fields of a CommentInfoActivity and clears
 * them again. The constructor looks each view up under the source view by id and assigns it to the
 * target. unbind later nulls those same fields and drops the target reference, so it must come
 * after construction and can run only once.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class CommentInfoActivity_ViewBinding<T extends CommentInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommentInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes binding fail here,
    // and the quoted field name is what the failure reports.
    target.rating_bar1 = Utils.findRequiredViewAsType(source, R.id.rating_bar1, "field 'rating_bar1'", AppCompatRatingBar.class);
    target.rating_bar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar2, "field 'rating_bar2'", AppCompatRatingBar.class);
    target.rating_bar3 = Utils.findRequiredViewAsType(source, R.id.rating_bar3, "field 'rating_bar3'", AppCompatRatingBar.class);
    target.rating_bar4 = Utils.findRequiredViewAsType(source, R.id.rating_bar4, "field 'rating_bar4'", AppCompatRatingBar.class);
    target.rating_bar5 = Utils.findRequiredViewAsType(source, R.id.rating_bar5, "field 'rating_bar5'", AppCompatRatingBar.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The eight TextViews go into texts in this fixed order, five tv_text ids then three tv ids,
    // so index 0 is tv_text1, index 4 is tv_text5 and index 7 is tv3.
    target.texts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'texts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'texts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'texts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'texts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_text5, "field 'texts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv1, "field 'texts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv2, "field 'texts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv3, "field 'texts'", TextView.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rating_bar1 = null;
    target.rating_bar2 = null;
    target.rating_bar3 = null;
    target.rating_bar4 = null;
    target.rating_bar5 = null;
    target.tv_content = null;
    target.mRecyclerView = null;
    target.texts = null;

    this.target = null;
  }
}
