/*
 * Feedback screen that sends a non-empty text from et_content to FEEDBACK_URL through a
 * BasePresenterImpl, showing a progress dialog while it waits. On success it shows the msg parsed
 * from the JSON response and closes itself. On failure it hides the dialog, shows the error and
 * stays open. refresh, loadMore and others do nothing here.
 */
package com.lanvalor.wuche_shipper.personal_center;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class FeedbackActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.et_content)
    EditText et_content;

    private BasePresenterImpl mPresenter;

    @Override
    protected void initView() {
        appBar("意见反馈");

        // Created in initView, so it exists before any click can post through it.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick(R.id.btn_determine)
    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.btn_determine) {
            String content = getETString(et_content);
            // Empty input stops here with a prompt, before any dialog shows or request is sent.
            if(TextUtils.isEmpty(content)){
                toastShow("请填写您的意见");
                return;
            }
            showDialog();

            // mParams is shared and reused, so clearing it keeps keys from earlier requests out of
            // this one.
            mParams.clear();
            mParams.put("content", content);
            mPresenter.postData(UrlContent.FEEDBACK_URL, mParams, mHeaders, 200);
        }
    }

    @Override
    public void success(String result) {
        hideDialog();
        // The response string is parsed into BaseBean only to show its msg, then finish closes the
        // screen.
        toastShow(JsonUtils.GsonToBean(result, BaseBean.class).msg);
        finish();
    }

    @Override
    public void refresh(String result) {

    }

    @Override
    public void loadMore(String result) {

    }

    @Override
    public void others(String result, int code) {

    }

    @Override
    public void failed(String info) {
        // The screen stays open with the typed text, so the user can submit again.
        toastShow(info);
        hideDialog();
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_feedback;
    }
}
