/*
 * Shows one complaint's details and lets the user rate how it was handled. initView takes the
 * record passed under the "bean" extra, keeps its code and requests the full detail from the
 * complaint URL. refresh parses that detail into the views and wires the image grid to a
 * full-screen viewer. The two rating buttons post the same code with a satisfy value and the typed
 * feedback, and success closes the screen when the reply's status is 0. The shared mParams map is
 * cleared before every request.
 */
package com.lanvalor.wuche_shipper.personal_center.complaint_record;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.ShowPictureAdapter;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;

/**
 * 投诉详情
 */
public class ComplaintDetailsActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.tv_complaintDescription)
    TextView tv_complaintDescription;
    @BindView(R.id.tv_sit)
    TextView tv_sit;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_processingStatus)
    TextView tv_processingStatus;
    @BindView(R.id.tv_processResult)
    TextView tv_processResult;
    @BindView(R.id.cl_layout)
    ConstraintLayout cl_layout;
    @BindView(R.id.tv_satisfaction)
    TextView tv_satisfaction;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.tv_feedback)
    TextView tv_feedback;
    @BindView(R.id.et_feedback)
    EditText et_feedback;
    /**
     * Created only when a "bean" extra is present; both the detail fetch and the rating posts go
     * through it.
     */
    private BasePresenterImpl mPresenter;
    /**
     * Complaint code from the passed record; it forms the path of the detail URL and is sent as
     * "code" when rating.
     */
    private String mCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_complaint_details;
    }

    @Override
    protected void initView() {
        appBar("投诉详情");
        // Four columns for the complaint's image thumbnails.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        ComplaintRecordBean.RecordsBean bean = (ComplaintRecordBean.RecordsBean) getIntent().getSerializableExtra("bean");
        // Without a passed record there is no code to query, so no request is made and the views
        // keep their layout defaults.
        if (bean == null) return;
        mCode = bean.getCode();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialogCancelable();
        // mParams is shared with the rating requests, so clearing it keeps their keys out of this
        // request, whose code travels in the URL path instead.
        mParams.clear();
        // Request code 201 marks the detail fetch; the rating posts use 200.
        mPresenter.getData(UrlContent.COMPLAINT_URL + "/" + mCode, mParams, mHeaders, 201);
    }

    @OnClick({R.id.btn_satisfied, R.id.btn_unSatisfied})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_satisfied:
                showDialogCancelable();
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("satisfy", 1);//1是满意，2是不满意
                // The feedback text is sent with either rating, even when it is empty.
                mParams.put("abnormalFeedback", getETString(et_feedback));
                mPresenter.postData(UrlContent.SATISFY_URL, mParams, mHeaders, 200);
                break;
            case R.id.btn_unSatisfied:
                showDialogCancelable();
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("satisfy", 2);//1是满意，2是不满意
                mParams.put("abnormalFeedback", getETString(et_feedback));
                mPresenter.postData(UrlContent.SATISFY_URL, mParams, mHeaders, 200);
                break;
        }
    }

    @Override
    public void success(String json) {
        hideDialog();
        // On a rating reply the server's msg is always shown, and only status 0 closes the screen.
        BaseBean bean = JsonUtils.GsonToBean(json, BaseBean.class);
        toastShow(bean.msg);
        if (bean.status == 0) {
            finish();
        }
    }

    @Override
    public void refresh(String json) {
        ComplaintRecordBean.RecordsBean bean = JsonUtils.GsonToBean(json, ComplaintDetailsBean.class).getData();
        // When abnormalFrom is 0 the named person is labelled as the one complained about; any
        // other value labels them as the complainant.
        tv_text.setText(bean.getAbnormalFrom() == 0 ? "被投诉人：" : "投诉人：");
        tv_name.setText(bean.getDriverName());
        tv_orderNumber.setText(bean.getMainOrderNumber());
        tv_complaintDescription.setText(String.format("%s：%s", bean.getAbnormalTypeName(), bean.getAbnormalRemark()));
        tv_sit.setText(bean.getAddress());
        tv_time.setText(bean.getOccurrenceTime());
        //获取图片列表
        ArrayList<String> abnormalImageList = bean.getAbnormalImageList();
        ShowPictureAdapter adapter = new ShowPictureAdapter(abnormalImageList);
        mRecyclerView.setAdapter(adapter);
        // The grid and its separator view are hidden when there are no images; the adapter is
        // still set, with the null or empty list.
        if (abnormalImageList == null || abnormalImageList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        // Only the string "1" counts as handled, so null or any other value shows as in progress.
        boolean isProcess = bean.getIsHandle() != null && bean.getIsHandle().equals("1");
        tv_processingStatus.setText(isProcess ? "已处理" : "处理中");
        tv_processResult.setText(bean.getHandleIdea());
        // The rating panel changes only for handled complaints with abnormalFrom 0, where it shows
        // only while satisfy is still "0"; in every other case it keeps the visibility from the
        // layout.
        if (isProcess) {
            if (bean.getAbnormalFrom() == 0) {
                cl_layout.setVisibility(bean.getSatisfy().equals("0") ? View.VISIBLE : View.GONE);
            }
        }
        // Once satisfy is no longer "0", the earlier rating and feedback are shown: "1" reads as
        // satisfied and any other value as unsatisfied.
        ll_layout1.setVisibility(bean.getSatisfy().equals("0") ? View.GONE : View.VISIBLE);
        tv_satisfaction.setText(bean.getSatisfy().equals("1") ? "满意" : "不满意");
        tv_feedback.setText(bean.getAbnormalFeedback());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The viewer gets the whole image list and the tapped index, so it opens at that
                // picture; the shared mBundle is cleared first.
                mBundle.clear();
                mBundle.putSerializable("imageList", abnormalImageList);
                mBundle.putInt("page", position);
                openActivity(ViewPagerActivity.class, mBundle);
            }
        });
        hideDialogCancelable();
    }

    @Override
    public void loadMore(String json) {

    }

    @Override
    public void failed(String error) {
        // Shows the error text and closes the cancelable loading dialog that was opened before the
        // request.
        toastShow(error);
        hideDialogCancelable();
    }

    @Override
    public void others(String error, int requestCode) {

    }
}
