/*
 * 替身：Android-PickerView（com.bigkoo.pickerview）的一小部分，仓库里拿不到这个库，
 * 按本 App 调用方的用法自己写的。只有 App 用到的成员。
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** 条件选择器的构造器。App 只用 new OptionsPickerBuilder(context, listener).build()。 */
public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** 元素类型由接收的变量推断，如 OptionsPickerView&lt;String&gt;。 */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<T>(context, listener);
    }
}
