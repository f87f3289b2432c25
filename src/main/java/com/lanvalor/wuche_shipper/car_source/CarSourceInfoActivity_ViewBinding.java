/*
 * Connects CarSourceInfoActivity's view fields to the views under a layout root and later clears
 * them. The constructor looks up each id under source and casts it to the field's type, and
 * ButterKnife throws if a view is missing or of another type. unbind nulls every field and drops
 * the target, so it may run only once per binding.
 */
package com.lanvalor.wuche_shipper.car_source;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Generic over the target, so a subclass of the activity can be bound by this same class.
 */
public class CarSourceInfoActivity_ViewBinding<T extends CarSourceInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; whether it is null tells if the bindings are still
   * live.
   */
  protected T target;

  @UiThread
  public CarSourceInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the exception ButterKnife raises when this id is absent
    // from source.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", AppCompatRatingBar.class);
    target.tv_vehicleOwner = Utils.findRequiredViewAsType(source, R.id.tv_vehicleOwner, "field 'tv_vehicleOwner'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_carInfo = Utils.findRequiredViewAsType(source, R.id.tv_carInfo, "field 'tv_carInfo'", TextView.class);
    target.tv_current_position = Utils.findRequiredViewAsType(source, R.id.tv_current_position, "field 'tv_current_position'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.tv_startingPlace = Utils.findRequiredViewAsType(source, R.id.tv_startingPlace, "field 'tv_startingPlace'", TextView.class);
    target.tv_destination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tv_destination'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRatingBar = null;
    target.tv_vehicleOwner = null;
    target.tv_phone = null;
    target.tv_carInfo = null;
    target.tv_current_position = null;
    target.tv_remarks = null;
    target.tv_startingPlace = null;
    target.tv_destination = null;
    target.tv_time = null;
    target.tv_score = null;

    // Dropping the reference releases the activity and makes the check above fire on any later
    // call.
    this.target = null;
  }
}
