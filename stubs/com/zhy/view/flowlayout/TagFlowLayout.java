/*
 * 替身：FlowLayout 库的 TagFlowLayout，按本 App 的调用写的。
 * 每个标签点一下选中、再点取消（不限个数），选中的标签 setSelected(true)；
 * 预先选中的位置（TagAdapter.setSelectedList）生成时也回调 onSelected，与原库一致。
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter mTagAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            tagView.setClickable(true);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(v, position);
                }
            });
            addView(tagView);
            if (preChecked.contains(i)) {
                setChildChecked(i, tagView);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void setChildChecked(int position, View view) {
        mSelectedView.add(position);
        // The tag view itself gets setSelected. The library wraps each tag in a checkable
        // container and sets its checked state, so drawables keyed to state_checked do not change
        // with this stub.
        view.setSelected(true);
        mTagAdapter.onSelected(position, view);
    }

    @SuppressWarnings("unchecked")
    private void doSelect(View view, int position) {
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
            view.setSelected(false);
            mTagAdapter.unSelected(position, view);
        } else {
            setChildChecked(position, view);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }
}
