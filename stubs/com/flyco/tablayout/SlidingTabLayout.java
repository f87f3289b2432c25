/*
 * 替身：FlycoTabLayout 的 SlidingTabLayout，仓库里拿不到这个库，按本 App 的调用写的：
 * 一排标签取自 ViewPager 的页标题，当前页的标签 setSelected(true)；点另一个标签翻到那一页并回调
 * onTabSelect，点当前标签回调 onTabReselect；showMsg 在标签标题后显示一个数字角标，hideMsg 收起。
 */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends LinearLayout {
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        // Only LinearLayout reads attrs here, so the library's own tab attributes, such as the
        // indicator and text colors, have no effect.
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 20, 0, 20);
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            tab.addView(title);
            TextView msg = new TextView(getContext());
            msg.setVisibility(GONE);
            tab.addView(msg);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager.getCurrentItem() == position) {
                        if (mListener != null) {
                            mListener.onTabReselect(position);
                        }
                        return;
                    }
                    mViewPager.setCurrentItem(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int position) {
        mViewPager.setCurrentItem(position);
        select(position);
    }

    /** 标签后的数字角标 */
    public void showMsg(int position, int num) {
        TextView msg = msgView(position);
        // Any num, including zero, a negative number or one above 99, is shown as its plain
        // digits; the library instead shows a dot for zero or less and "99+" above 99.
        msg.setText(String.valueOf(num));
        msg.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        msgView(position).setVisibility(GONE);
    }

    /** 角标的位置：替身里角标紧跟标题，不用偏移 */
    public void setMsgMargin(int position, float leftPadding, float bottomMargin) {
    }

    private TextView msgView(int position) {
        return (TextView) ((LinearLayout) getChildAt(position)).getChildAt(1);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
