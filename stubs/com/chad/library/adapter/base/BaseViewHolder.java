/*
 * 替身：BaseRecyclerViewAdapterHelper 2.x（com.chad.library）的 BaseViewHolder，仓库里拿不到这个库，
 * 按本 App 的调用写的，只有用到的成员，并非原库源码。
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * 列表条目的 ViewHolder：缓存子 View，并提供 convert() 里常用的设置方法（可链式调用）。
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /** 按 id 缓存的子 View */
    private final SparseArray<View> views = new SparseArray<>();

    /** 所属的 adapter，用于分发子 View 点击；由 BaseQuickAdapter 在创建时设置 */
    private BaseQuickAdapter<?, ?> adapter;

    /** 所有通过 addOnClickListener 注册的子 View 共用这一个监听 */
    private final View.OnClickListener childClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (adapter == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            adapter.dispatchItemChildClick(v, position);
        }
    };

    public BaseViewHolder(View view) {
        super(view);
    }

    void setAdapter(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    /** 按 id 取子 View（带缓存），返回类型由调用处推断 */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /** 注意语义：visible 为 true 时显示，false 时 GONE（与原库一致） */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setRating(int viewId, float rating) {
        RatingBar view = getView(viewId);
        view.setRating(rating);
        return this;
    }

    /** 注册子 View 点击，点击时回调 adapter 的 OnItemChildClickListener */
    public BaseViewHolder addOnClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(childClick);
        }
        return this;
    }
}
