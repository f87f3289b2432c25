/*
 * Base popup that fills the screen over a translucent dark background with the layout from
 * getViewId. Subclasses attach themselves as click listener to their buttons and hand results to
 * the page through the ClickListener the page sets.
 */
package com.xu.xbase.bases;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹窗基类：加载 getViewId() 的布局，点击结果经 ClickListener 交给页面
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {
    protected Activity mActivity;
    protected View view;
    protected ClickListener mClickListener;

    public BasePopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        // getViewId is called from this constructor, before subclass fields are assigned, so it
        // must return a fixed layout id and not read subclass state.
        view = LayoutInflater.from(activity).inflate(getViewId(), null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public abstract int getViewId();

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface ClickListener {
        void onClickListener(Object object);
    }
}
