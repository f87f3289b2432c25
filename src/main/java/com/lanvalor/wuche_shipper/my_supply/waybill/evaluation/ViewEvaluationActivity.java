/*
 * Shows the ratings, comment text and photos of one order's evaluation, switching between the
 * evaluation the user wrote (tab 0) and the one written about them (tab 1). Each tab selection,
 * including the onTabSelect(0) call at start-up, rebuilds the shared mParams with the order code
 * from the intent and the tab index as commentType, then asks mPresenter for the details. success
 * fills the same five rating bars and captions, choosing the getters and texts by the stored
 * mPosition. It then feeds the image URLs into a four-column grid whose items open a full-screen
 * viewer at the tapped photo.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.evaluation;

import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.ShowPictureAdapter;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewEvaluationActivity extends WCBaseActivity implements BaseView<String>,OnTabSelectListener {

    @BindView(R.id.rating_bar1)
    AppCompatRatingBar rating_bar1;
    @BindView(R.id.rating_bar2)
    AppCompatRatingBar rating_bar2;
    @BindView(R.id.rating_bar3)
    AppCompatRatingBar rating_bar3;
    @BindView(R.id.rating_bar4)
    AppCompatRatingBar rating_bar4;
    @BindView(R.id.rating_bar5)
    AppCompatRatingBar rating_bar5;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;

    /**
     * Five rating captions at indexes 0 to 4, followed by tv1, tv2 and tv3 at 5 to 7; success
     * reaches these views by index, so the id order here must not change.
     */
    @BindViews({R.id.tv_text1, R.id.tv_text2, R.id.tv_text3, R.id.tv_text4, R.id.tv_text5, R.id.tv1,
            R.id.tv2, R.id.tv3})
    List<TextView> texts;
    private BasePresenterImpl mPresenter;
    private String mCode;
    /**
     * Tab captions ("my comments", "comments on me"); a tab's index is sent as commentType, so
     * this order must stay matched to the server's 0 and 1.
     */
    private String[] mTitles = {"我评论的", "评论我的"};
    private ShowPictureAdapter mShowPictureAdapter;
    /**
     * Index of the tab selected last; success reads it to decide which grade fields and captions
     * to show.
     */
    private int mPosition = 0;
    @Override
    protected int getContentViewX() {
        return R.layout.activity_view_evaluation;
    }

    @Override
    protected void initView() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);

        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setOnTabSelectListener(this);

        // Must be read before onTabSelect(0) below, which sends it as orderDetailCode.
        mCode = getIntent().getStringExtra("code");


        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Loads the first tab's data directly; mPresenter has to be built before this call.
        onTabSelect(0);
    }
    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        // mParams is shared across the activity, so it is cleared first to drop keys left by any
        // earlier request.
        mParams.clear();
        //订单code
        mParams.put("orderDetailCode", mCode);
        //评论（commentType 0：我评论 1：评论我）
        mPosition = position;
        mParams.put("commentType", mPosition);
        mPresenter.getData(UrlContent.EVALUATION_DETAILS_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void success(String data) {
        ViewEvaluationBean.DataBean dataBean = JsonUtils.GsonToBean(data, ViewEvaluationBean.class).getData();
        if (mPosition == 0) {
            rating_bar1.setRating(getFloat(dataBean.getSpeedGrade()));
            rating_bar2.setRating(getFloat(dataBean.getServiceGrade()));
            rating_bar3.setRating(getFloat(dataBean.getSafetyGrade()));
            rating_bar4.setRating(getFloat(dataBean.getLossGrade()));
            rating_bar5.setRating(getFloat(dataBean.getSatisfactionGrade()));
            tv_content.setText(dataBean.getCommentContent());
            texts.get(0).setText("配送速度");
            texts.get(1).setText("服务态度");
            texts.get(2).setText("运输安全");
            texts.get(3).setText("货物损耗度");
            texts.get(4).setText("综合满意度");
            // These three views stay hidden but keep their space on this tab, while the other tab
            // removes them from the layout with GONE; no code here makes them visible again.
            texts.get(5).setVisibility(View.INVISIBLE);
            texts.get(6).setVisibility(View.INVISIBLE);
            texts.get(7).setVisibility(View.INVISIBLE);
        } else {
            // The other tab maps its five grades onto the same bars in order: truth, time,
            // address, load and multiple.
            rating_bar1.setRating(getFloat(dataBean.getTruthGrade()));
            rating_bar2.setRating(getFloat(dataBean.getTimeGrade()));
            rating_bar3.setRating(getFloat(dataBean.getAddressGrade()));
            rating_bar4.setRating(getFloat(dataBean.getLoadGrade()));
            rating_bar5.setRating(getFloat(dataBean.getMultipleGrade()));
            tv_content.setText(dataBean.getCommentContent());
            texts.get(0).setText("货物相符性");
            texts.get(1).setText("付款时效性");
            texts.get(2).setText("地址准确性");
            texts.get(3).setText("装卸时效性");
            texts.get(4).setText("综合满意度");
            texts.get(5).setVisibility(View.GONE);
            texts.get(6).setVisibility(View.GONE);
            texts.get(7).setVisibility(View.GONE);
        }
        ArrayList<String> images = dataBean.getImageUrlList();
        // The adapter is created on the first response only; later responses, such as after a tab
        // switch, just swap its data through setNewData.
        if (mShowPictureAdapter == null) {
            mShowPictureAdapter = new ShowPictureAdapter(images);
            mRecyclerView.setAdapter(mShowPictureAdapter);
        } else mShowPictureAdapter.setNewData(images);
        // A new listener is set on every response and replaces the previous one.
        mShowPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The viewer gets the full URL list plus the tapped index as its start page,
                // passed through the static BasesActivity.mBundle, which is cleared first so
                // extras from other screens are not carried over.
                ArrayList<String> arrayList = (ArrayList<String>) adapter.getData();
                BasesActivity.mBundle.clear();
                BasesActivity.mBundle.putSerializable("imageList", arrayList);
                BasesActivity.mBundle.putInt("page", position);
                openActivity(ViewPagerActivity.class, BasesActivity.mBundle);
            }
        });
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void failed(String message) {

    }

    @Override
    public void others(String message, int what) {

    }
}
