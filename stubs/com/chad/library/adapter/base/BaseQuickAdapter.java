/*
 * 替身：BaseRecyclerViewAdapterHelper 2.x（com.chad.library）的 BaseQuickAdapter，仓库里拿不到这个库，
 * 按本 App 的调用写的，只有用到的成员，并非原库源码。
 * 与原库的差别：没有 header/footer/空布局/加载更多的底部 View，也没有动画；
 * 加载更多在绑定最后一条数据时触发。
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 单一布局的通用 adapter：每条数据用 layoutResId 生成一个条目，子类在 convert() 里填充。
 * K 在本 app 中总是 BaseViewHolder 本身。
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** 点击整个条目 */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** 点击条目里用 addOnClickListener 注册过的子 View */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** 上拉加载更多 */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** 子类在 convert 里常用 mContext 取资源、给 Glide 用；创建 ViewHolder 时赋值 */
    protected Context mContext;

    private final int layoutResId;
    private List<T> mData;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    // 加载更多的状态
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView loadMoreRecyclerView;
    private boolean loadMoreEnabled = false; // 设置了监听才开启
    private boolean loadMoreEnded = false;   // loadMoreEnd() 之后不再请求，直到 setNewData
    private boolean loading = false;         // 已发出请求、还没 complete/end

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    /** 子类填充一个条目 */
    protected abstract void convert(K helper, T item);

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        // This always builds a plain BaseViewHolder and casts it to K, whereas the library creates
        // an instance of the subclass K itself.
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.setAdapter(this);
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        if (mContext == null) {
            mContext = holder.itemView.getContext();
        }
        bindItemClick(holder);
        convert(holder, mData.get(position));
        if (position == mData.size() - 1) {
            requestLoadMoreIfNeeded(holder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    // ---------------- 数据 ----------------

    /** 返回 adapter 正在使用的列表（不是拷贝） */
    public List<T> getData() {
        return mData;
    }

    /** 换一批新数据（下拉刷新），同时重置加载更多的状态 */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadMoreEnded = false;
        loading = false;
        notifyDataSetChanged();
    }

    /** 在末尾追加一批数据 */
    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    /** 在末尾追加一条数据 */
    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
    }

    /** 删除一条数据，并刷新后面条目的位置 */
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    // ---------------- 点击 ----------------

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    private void bindItemClick(final K holder) {
        if (onItemClickListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        });
    }

    /** BaseViewHolder 的子 View 点击走这里 */
    void dispatchItemChildClick(View view, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    // ---------------- 加载更多 ----------------

    /** 开启加载更多：绑定到最后一条时回调 onLoadMoreRequested() */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.loadMoreRecyclerView = recyclerView;
        this.loadMoreEnabled = listener != null;
        this.loadMoreEnded = false;
        this.loading = false;
    }

    /** 本次加载完成，还有下一页 */
    public void loadMoreComplete() {
        loading = false;
    }

    /** 没有更多数据了，直到 setNewData 之前不再请求 */
    public void loadMoreEnd() {
        loading = false;
        loadMoreEnded = true;
    }

    /** 本次加载失败，不结束加载更多：再绑定到最后一条时重新请求 */
    public void loadMoreFail() {
        loading = false;
    }

    /** 加载更多的请求已发出、还没有结果 */
    public boolean isLoading() {
        return loading;
    }

    private void requestLoadMoreIfNeeded(View itemView) {
        if (!loadMoreEnabled || loadMoreEnded || loading || loadMoreListener == null) {
            return;
        }
        loading = true;
        View poster = loadMoreRecyclerView != null ? loadMoreRecyclerView : itemView;
        // 不能在绑定过程中直接改数据，所以 post 出去
        poster.post(new Runnable() {
            @Override
            public void run() {
                if (loading && !loadMoreEnded && loadMoreListener != null) {
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }
}
