/*
 * 替身：Android-PickerView（com.bigkoo.pickerview）的一小部分，仓库里拿不到这个库，
 * 按本 App 调用方的用法自己写的。只有 App 用到的成员。
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** 条件选择器确定后的回调：三个级别各自选中的位置（没有的级别为 0）。 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
