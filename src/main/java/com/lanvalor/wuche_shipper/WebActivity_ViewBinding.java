/*
 * Assigns WebActivity's mBridgeWebView from the layout and clears the field again on unbind.
 */
package com.lanvalor.wuche_shipper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks bridge_web or the view is not a BridgeWebView. The description
    // names the field in that error.
    target.mBridgeWebView = Utils.findRequiredViewAsType(source, R.id.bridge_web, "field 'mBridgeWebView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBridgeWebView = null;

    this.target = null;
  }
}
