/*
 * 替身：FlycoTabLayout 的标签选择回调，按本 App 的调用写的。
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
