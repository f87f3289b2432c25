/*
 * Binds the certification screen's views to fields of a CertificationActivity and sends clicks on
 * eight views to its single onClick method. The constructor looks up each view by resource id
 * under a root view. It writes the views into the activity's fields and three ordered lists, and
 * keeps its own references to the clickable views. unbind reverses this: it nulls the activity's
 * fields, detaches the click listeners and drops the target. It must therefore run once, after the
 * constructor and before the activity's views are discarded.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Generic over T so that a binding for a subclass of CertificationActivity can extend this class
 * and still reach the subclass's fields through target.
 */
public class CertificationActivity_ViewBinding<T extends CertificationActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as the sign that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each of the eight private View fields holds one view that was given a click listener. It is
   * kept so that unbind can remove that listener later, even where the activity has no field of
   * its own for the view.
   */
  private View view2131231378;

  private View view2131231079;

  private View view2131230851;

  private View view2131230852;

  private View view2131230823;

  private View view2131231076;

  private View view2131231077;

  private View view2131231078;

  @UiThread
  public CertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_identityNumber = Utils.findRequiredViewAsType(source, R.id.et_identityNumber, "field 'et_identityNumber'", EditText.class);
    // Looked up once and used three ways: cast into the activity's field, given a click listener,
    // and stored in this class so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_accountCity, "field 'tv_accountCity' and method 'onClick'");
    target.tv_accountCity = Utils.castView(view, R.id.tv_accountCity, "field 'tv_accountCity'", TextView.class);
    view2131231378 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being dispatched, so a quick double tap does not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the same onClick, so the activity has to tell the views
        // apart by the clicked view's id. Adding a clickable view means handling its id there as
        // well.
        target.onClick(p0);
      }
    });
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_linkName = Utils.findRequiredViewAsType(source, R.id.et_linkName, "field 'et_linkName'", EditText.class);
    target.tv_authStatus = Utils.findRequiredViewAsType(source, R.id.tv_authStatus, "field 'tv_authStatus'", TextView.class);
    target.tv_text4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tv_text4'", TextView.class);
    target.et_companyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'et_companyName'", EditText.class);
    target.et_businessLicenseImgNumber = Utils.findRequiredViewAsType(source, R.id.et_businessLicenseImgNumber, "field 'et_businessLicenseImgNumber'", EditText.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_image14, "field 'll_image14' and method 'onClick'");
    target.ll_image14 = Utils.castView(view, R.id.ll_image14, "field 'll_image14'", LinearLayout.class);
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_legalName = Utils.findRequiredViewAsType(source, R.id.et_legalName, "field 'et_legalName'", EditText.class);
    target.et_legalNumber = Utils.findRequiredViewAsType(source, R.id.et_legalNumber, "field 'et_legalNumber'", EditText.class);
    target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
    target.et_branch = Utils.findRequiredViewAsType(source, R.id.et_branch, "field 'et_branch'", EditText.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
    target.et_prefix = Utils.findRequiredViewAsType(source, R.id.et_prefix, "field 'et_prefix'", EditText.class);
    target.tv_text1_1 = Utils.findRequiredViewAsType(source, R.id.tv_text1_1, "field 'tv_text1_1'", TextView.class);
    target.tv_text2_1 = Utils.findRequiredViewAsType(source, R.id.tv_text2_1, "field 'tv_text2_1'", TextView.class);
    target.tv_text3_1 = Utils.findRequiredViewAsType(source, R.id.tv_text3_1, "field 'tv_text3_1'", TextView.class);
    target.tv_text4_1 = Utils.findRequiredViewAsType(source, R.id.tv_text4_1, "field 'tv_text4_1'", TextView.class);
    target.tv_idTime1 = Utils.findRequiredViewAsType(source, R.id.tv_idTime1, "field 'tv_idTime1'", TextView.class);
    target.tv_idText1 = Utils.findRequiredViewAsType(source, R.id.tv_idText1, "field 'tv_idText1'", TextView.class);
    target.tv_idTime2 = Utils.findRequiredViewAsType(source, R.id.tv_idTime2, "field 'tv_idTime2'", TextView.class);
    target.tv_idText2 = Utils.findRequiredViewAsType(source, R.id.tv_idText2, "field 'tv_idText2'", TextView.class);
    // The id and the field name differ here: the view with id cl_layout15 goes into field
    // cl_layout1, and cl_layout16 below goes into cl_layout2.
    view = Utils.findRequiredView(source, R.id.cl_layout15, "field 'cl_layout1' and method 'onClick'");
    target.cl_layout1 = Utils.castView(view, R.id.cl_layout15, "field 'cl_layout1'", ConstraintLayout.class);
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_layout16, "field 'cl_layout2' and method 'onClick'");
    target.cl_layout2 = Utils.castView(view, R.id.cl_layout16, "field 'cl_layout2'", ConstraintLayout.class);
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbLongTerm = Utils.findRequiredViewAsType(source, R.id.cb_longTerm, "field 'cbLongTerm'", CheckBox.class);
    target.cbLongTerm2 = Utils.findRequiredViewAsType(source, R.id.cb_longTerm2, "field 'cbLongTerm2'", CheckBox.class);
    target.linkPhone = Utils.findRequiredViewAsType(source, R.id.tv_linkPhone, "field 'linkPhone'", TextView.class);
    target.tv_link = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tv_link'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_showReject = Utils.findRequiredViewAsType(source, R.id.tv_showReject, "field 'tv_showReject'", TextView.class);
    // The save button and the three ll_image views below only get a listener and are not written
    // to a single activity field. The ll_image views are still reachable through linearLayouts.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image11, "method 'onClick'");
    view2131231076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image12, "method 'onClick'");
    view2131231077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image13, "method 'onClick'");
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list keeps argument order, so tv.get(0) is the view with id tv1 and tv.get(15) is the
    // one with id tv16. Any code that indexes into it relies on this order.
    target.tv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv16, "field 'tv'", TextView.class));
    // Typed as ViewGroup so the LinearLayouts and the two ConstraintLayouts fit in one list.
    // Several entries are views also bound elsewhere: index 6 is the ll_layout2 view, indexes 10
    // to 13 are ll_image11 to ll_image14, and 14 and 15 are cl_layout1 and cl_layout2. So
    // linearLayouts.get(13) and ll_image14 are one object, and a change made through either shows
    // in both.
    target.linearLayouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.layout1, "field 'linearLayouts'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.layout2, "field 'linearLayouts'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.layout3, "field 'linearLayouts'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.layout4, "field 'linearLayouts'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.layout5, "field 'linearLayouts'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.layout6, "field 'linearLayouts'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'linearLayouts'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.layout8, "field 'linearLayouts'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.layout9, "field 'linearLayouts'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.layout10, "field 'linearLayouts'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_image11, "field 'linearLayouts'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_image12, "field 'linearLayouts'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_image13, "field 'linearLayouts'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_image14, "field 'linearLayouts'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.cl_layout15, "field 'linearLayouts'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.cl_layout16, "field 'linearLayouts'", ViewGroup.class));
    // Bound as plain View with no cast, so any widget may sit at ids view1 to view16; the order
    // again follows the arguments.
    target.views = Utils.listOf(
        Utils.findRequiredView(source, R.id.view1, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view2, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view3, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view4, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view5, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view6, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view7, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view8, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view9, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view10, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view11, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view12, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view13, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view14, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view15, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view16, "field 'views'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of doing nothing, because target was set to null at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields stops it from holding on to the view tree after unbinding. Any
    // activity code that runs later must expect these fields to be null.
    target.et_identityNumber = null;
    target.tv_accountCity = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_text3 = null;
    target.et_address = null;
    target.et_linkName = null;
    target.tv_authStatus = null;
    target.tv_text4 = null;
    target.et_companyName = null;
    target.et_businessLicenseImgNumber = null;
    target.ll_layout = null;
    target.ll_image14 = null;
    target.et_legalName = null;
    target.et_legalNumber = null;
    target.ll_layout1 = null;
    target.et_branch = null;
    target.rl_layout = null;
    target.ll_layout2 = null;
    target.et_prefix = null;
    target.tv_text1_1 = null;
    target.tv_text2_1 = null;
    target.tv_text3_1 = null;
    target.tv_text4_1 = null;
    target.tv_idTime1 = null;
    target.tv_idText1 = null;
    target.tv_idTime2 = null;
    target.tv_idText2 = null;
    target.cl_layout1 = null;
    target.cl_layout2 = null;
    target.cbLongTerm = null;
    target.cbLongTerm2 = null;
    target.linkPhone = null;
    target.tv_link = null;
    target.tv_account = null;
    target.iv_image = null;
    target.tv_showReject = null;
    target.tv = null;
    target.linearLayouts = null;
    target.views = null;

    // Each listener is removed because the anonymous listener captures target. Left in place, a
    // view that outlives the binding would keep the activity reachable and could still call
    // onClick after unbind.
    view2131231378.setOnClickListener(null);
    view2131231378 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131231077.setOnClickListener(null);
    view2131231077 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;

    // Cleared last, so the check at the top only reports "already cleared" once every field and
    // listener above has been reset.
    this.target = null;
  }
}
