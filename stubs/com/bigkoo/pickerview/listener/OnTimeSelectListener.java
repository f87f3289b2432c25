/*
 * 替身：Android-PickerView（com.bigkoo.pickerview）的一小部分，仓库里拿不到这个库，
 * 按本 App 调用方的用法自己写的。只有 App 用到的成员。
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** 时间选择器确定后的回调。 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
