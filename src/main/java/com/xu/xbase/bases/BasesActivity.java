/*
 * Base for all pages. onCreate locks portrait, sets the layout from getContentViewX, binds views
 * with ButterKnife and then calls initView; onDestroy undoes the binding. The static headers,
 * params, bundle and Glide options are shared by every page, so values set on one page are seen by
 * the next request from any page. The remaining methods are small helpers over the platform and
 * Glide for dialogs, toasts, lists and images.
 */
package com.xu.xbase.bases;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面基类：加载布局、绑定控件、请求参数、加载框、页面跳转
 */
public abstract class BasesActivity extends AppCompatActivity implements View.OnClickListener {
    /** 页面之间传值 */
    public static Bundle mBundle = new Bundle();
    /** 请求头，登录后带上 token，所有页面共用 */
    public static HttpHeaders mHeaders = new HttpHeaders();
    /**
     * Glide options shared by all pages, one centre-cropped and one circle-cropped.
     */
    public static RequestOptions mOptions = new RequestOptions().centerCrop();
    public static RequestOptions mCircleRequestOptions = RequestOptions.circleCropTransform();

    /** 请求参数：发请求前清空再放，请求发出时即拷走，所有页面共用 */
    public static HttpParams mParams = new HttpParams();
    /** 列表页的数据（常用地址页用），是空表 */
    protected List<String> mListData = new ArrayList<>();
    /** onCreate 收到的保存状态，initView 里可用 */
    protected Bundle savedInstanceState;
    private Unbinder mUnbinder;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before initView, so subclasses can restore state there.
        this.savedInstanceState = savedInstanceState;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getContentViewX());
        // Binding must follow setContentView, because ButterKnife looks up views in the content
        // just set. initView runs afterwards, so bound fields are already filled.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    protected abstract int getContentViewX();

    protected abstract void initView();

    @Override
    public void onClick(View view) {
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the page without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showDialog() {
        showLoading(false);
    }

    public void showDialogCancelable() {
        showLoading(true);
    }

    private void showLoading(boolean cancelable) {
        // Skips showing on a finishing page, whose window may already be going away.
        if (isFinishing()) {
            return;
        }
        // One dialog per page, created on first use and reused. The cancelable flag is set again
        // on each show because the same dialog serves both kinds.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setMessage("加载中...");
        }
        mDialog.setCancelable(cancelable);
        mDialog.show();
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void hideDialogCancelable() {
        hideDialog();
    }

    public void toastShow(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void setRecycleViewLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void glide(String url, ImageView imageView, RequestOptions options) {
        Glide.with(this).load(url).apply(options).into(imageView);
    }

    public String getETString(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the page is destroyed so it does not outlive its window,
        // and unbind clears the ButterKnife view references.
        hideDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
