/*
 * Base fragment that inflates the layout given by getLayoutId, binds ButterKnife views to it and
 * then calls initView, so subclasses can use their bound fields there. Each fragment gets its own
 * request params. The headers and bundle are the objects held in BasesActivity's static fields, so
 * all pages share them. The activity is kept from onAttach for intents, toasts and list layout
 * managers. The view binding is released in onDestroyView.
 */
package com.xu.xbase.bases;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载布局、绑定控件、请求参数；请求头与页面共用
 */
public abstract class BasesFragment extends Fragment implements View.OnClickListener {
    protected Activity mActivity;
    protected HttpParams mParams = new HttpParams();
    /**
     * Refers to the object held in BasesActivity.mHeaders when this fragment is built, so changes
     * made through it are seen by every page sharing it.
     */
    protected HttpHeaders mHeaders = BasesActivity.mHeaders;
    protected Bundle mBundle = BasesActivity.mBundle;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stays null until the fragment is attached, so the helpers below need an attached
        // fragment.
        mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding has to follow inflation and come before initView, which may use the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onClick(View view) {
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void toastShow(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }

    public void setRecycleViewLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
