/*
 * Wires the personal center fragment's views. The constructor finds each view in source, stores 16
 * of them into the fragment's fields, and routes clicks from 23 views to the fragment's one
 * onClick(View). Each clicked view is also kept in a private field so unbind can detach its
 * listener later. All lookups use ButterKnife's required variants, so a layout lacking any id
 * fails when the binding is built. unbind must follow the constructor exactly once: it nulls the
 * fragment fields, removes every listener and then drops target.
 */
package com.lanvalor.wuche_shipper.personal_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class PersonalCenterFragment_ViewBinding<T extends PersonalCenterFragment> implements Unbinder {
  /**
   * Fragment being bound. It is set first in the constructor and cleared last in unbind, where
   * null also marks the binding as already cleared.
   */
  protected T target;

  /**
   * One reference per view that gets a click listener, kept only so unbind can call
   * setOnClickListener(null) on it. For views the fragment also stores, such as ll_login, this
   * duplicates the fragment's reference but is cleared separately.
   */
  private View viewll_login;
  private View viewll_notLogin;
  private View viewll_layout1;
  private View viewll_layout2;
  private View viewll_layout3;
  private View viewll_layout4;
  private View viewll_layout5;
  private View viewll_layout6;
  private View viewll_layout7;
  private View viewll_layout8;
  private View viewll_layout9;
  private View viewll_layout10;
  private View viewll_layout11;
  private View viewll_layout12;
  private View viewll_layout13;
  private View viewll_layout14;
  private View viewll_layout15;
  private View viewll_layout16;
  private View viewll_layout17;
  private View viewtv_tel;
  private View viewll_layout18;
  private View viewll_layout19;
  /**
   * Holds the view found by the raw numeric id passed below instead of an R.id constant. It is
   * handled exactly like the named click targets.
   */
  private View view2131230814;

  @UiThread
  public PersonalCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view. Each view is fetched into it, optionally
    // cast into a fragment field, copied to its private field, and then given a listener.
    View view;
    // Plain field bindings with no click handling. findRequiredViewAsType both finds and
    // type-checks, so a missing id or a wrong widget class fails here with a message naming the
    // field.
    target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tv_carNumber'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_margin = Utils.findRequiredViewAsType(source, R.id.tv_margin, "field 'tv_margin'", TextView.class);
    target.tv_authorization = Utils.findRequiredViewAsType(source, R.id.tv_authorization, "field 'tv_authorization'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", View.class);
    // The field name and the layout id differ here (mSwipeRefreshLayout vs refresh_layout). The
    // description string names the field, so errors point at the fragment side.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // A view that is both a field and a click target is fetched once as a plain View, then cast
    // with castView. The description mentions both uses, so a lookup failure explains why the view
    // was required.
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'onClick'");
    target.ll_login = Utils.castView(view, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    viewll_login = view;
    // ButterKnife's debouncing listener lets one click through and then ignores further clicks
    // until the main thread's queue runs again. Rapid taps, even across these views, therefore
    // reach onClick once. The clicked view is passed on unchanged as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notLogin, "field 'll_notLogin' and method 'onClick'");
    target.ll_notLogin = Utils.castView(view, R.id.ll_notLogin, "field 'll_notLogin'", LinearLayout.class);
    viewll_notLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_layout1 through ll_layout15 are click targets only: no fragment field is assigned, so the
    // private field is the only reference kept. Their descriptions name just the method.
    view = Utils.findRequiredView(source, R.id.ll_layout1, "method 'onClick'");
    viewll_layout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout2, "method 'onClick'");
    viewll_layout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout3, "method 'onClick'");
    viewll_layout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout4, "method 'onClick'");
    viewll_layout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout5, "method 'onClick'");
    viewll_layout5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout6, "method 'onClick'");
    viewll_layout6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout7, "method 'onClick'");
    viewll_layout7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout8, "method 'onClick'");
    viewll_layout8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout9, "method 'onClick'");
    viewll_layout9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout10, "method 'onClick'");
    viewll_layout10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout11, "method 'onClick'");
    viewll_layout11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout12, "method 'onClick'");
    viewll_layout12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout13, "method 'onClick'");
    viewll_layout13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout14, "method 'onClick'");
    viewll_layout14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout15, "method 'onClick'");
    viewll_layout15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_layout16, ll_layout17, tv_tel and ll_layout19 are both fragment fields and click targets,
    // so unbind clears each of them in two places.
    view = Utils.findRequiredView(source, R.id.ll_layout16, "field 'll_layout16' and method 'onClick'");
    target.ll_layout16 = Utils.castView(view, R.id.ll_layout16, "field 'll_layout16'", LinearLayout.class);
    viewll_layout16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout17, "field 'll_layout17' and method 'onClick'");
    target.ll_layout17 = Utils.castView(view, R.id.ll_layout17, "field 'll_layout17'", LinearLayout.class);
    viewll_layout17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tv_tel' and method 'onClick'");
    target.tv_tel = Utils.castView(view, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    viewtv_tel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_layout18 gets a listener only, unlike the neighbouring ll_layout17 and ll_layout19, which
    // are also assigned to fragment fields.
    view = Utils.findRequiredView(source, R.id.ll_layout18, "method 'onClick'");
    viewll_layout18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout19, "field 'll_layout19' and method 'onClick'");
    target.ll_layout19 = Utils.castView(view, R.id.ll_layout19, "field 'll_layout19'", LinearLayout.class);
    viewll_layout19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id here is a numeric literal rather than an R.id constant, and the description names
    // only the method. A lookup failure for this view therefore carries no field name.
    view = Utils.findRequiredView(source, 2131230814, "method 'onClick'");
    view2131230814 = view;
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
    // Unlike the listener loop below, this check is the only guard: a second call throws before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields lets it release its view references while the fragment object
    // itself stays alive.
    target.iv_headImg = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.iv_image = null;
    target.tv_carNumber = null;
    target.tv_balance = null;
    target.tv_margin = null;
    target.tv_authorization = null;
    target.view1 = null;
    target.mSwipeRefreshLayout = null;
    target.ll_login = null;
    target.ll_notLogin = null;
    target.ll_layout16 = null;
    target.ll_layout17 = null;
    target.tv_tel = null;
    target.ll_layout19 = null;

    // Each listener captures target, so removing it stops the view from keeping the fragment
    // reachable. Nulling the private field afterwards lets this binding release the view as well.
    viewll_login.setOnClickListener(null);
    viewll_login = null;
    viewll_notLogin.setOnClickListener(null);
    viewll_notLogin = null;
    viewll_layout1.setOnClickListener(null);
    viewll_layout1 = null;
    viewll_layout2.setOnClickListener(null);
    viewll_layout2 = null;
    viewll_layout3.setOnClickListener(null);
    viewll_layout3 = null;
    viewll_layout4.setOnClickListener(null);
    viewll_layout4 = null;
    viewll_layout5.setOnClickListener(null);
    viewll_layout5 = null;
    viewll_layout6.setOnClickListener(null);
    viewll_layout6 = null;
    viewll_layout7.setOnClickListener(null);
    viewll_layout7 = null;
    viewll_layout8.setOnClickListener(null);
    viewll_layout8 = null;
    viewll_layout9.setOnClickListener(null);
    viewll_layout9 = null;
    viewll_layout10.setOnClickListener(null);
    viewll_layout10 = null;
    viewll_layout11.setOnClickListener(null);
    viewll_layout11 = null;
    viewll_layout12.setOnClickListener(null);
    viewll_layout12 = null;
    viewll_layout13.setOnClickListener(null);
    viewll_layout13 = null;
    viewll_layout14.setOnClickListener(null);
    viewll_layout14 = null;
    viewll_layout15.setOnClickListener(null);
    viewll_layout15 = null;
    viewll_layout16.setOnClickListener(null);
    viewll_layout16 = null;
    viewll_layout17.setOnClickListener(null);
    viewll_layout17 = null;
    viewtv_tel.setOnClickListener(null);
    viewtv_tel = null;
    viewll_layout18.setOnClickListener(null);
    viewll_layout18 = null;
    viewll_layout19.setOnClickListener(null);
    viewll_layout19 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;

    // Cleared last, after all listeners are gone. From here on a further unbind call throws at the
    // null check above.
    this.target = null;
  }
}
