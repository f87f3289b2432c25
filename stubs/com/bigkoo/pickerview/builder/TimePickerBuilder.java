/*
 * 替身：Android-PickerView（com.bigkoo.pickerview）的一小部分，仓库里拿不到这个库，
 * 按本 App 调用方的用法自己写的。只有 App 用到的成员。
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * 时间选择器的构造器。同一个构造器可以反复 setRangDate(...).build()，
 * 每次 build() 按当时的设置生成一个新的 TimePickerView。
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    /** 年、月、日、时、分、秒 是否显示；默认只显示年月日（与原库一致）。 */
    private boolean[] type = {true, true, true, false, false, false};
    private Calendar startDate;
    private Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        if (type != null) {
            boolean[] t = new boolean[6];
            System.arraycopy(type, 0, t, 0, Math.min(6, type.length));
            this.type = t;
        }
        return this;
    }

    /** 可选范围，起点或终点可以为 null（不限）。 */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type.clone(),
                startDate == null ? null : (Calendar) startDate.clone(),
                endDate == null ? null : (Calendar) endDate.clone());
    }
}
