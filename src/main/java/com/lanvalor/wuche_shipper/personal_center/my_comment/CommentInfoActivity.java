/*
 * Shows the details of one comment. The order code and comment type come from the launching
 * intent; initView sends both to the evaluation-details endpoint through the presenter, and the
 * presenter calls back into success, others or failed. success fills five rating bars and their
 * labels from the parsed bean, choosing the grade fields by comment type, and lists the comment's
 * images in a grid. Tapping an image opens ViewPagerActivity at that image. The loading dialog
 * opened in initView is closed by whichever of those three callbacks runs.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.ShowPictureAdapter;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.evaluation.ViewEvaluationBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentInfoActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Order in this list matters: indexes 0 to 4 label rating_bar1 to rating_bar5, and indexes 5
     * to 7 are hidden for both comment types.
     */
    @BindViews({R.id.tv_text1, R.id.tv_text2, R.id.tv_text3, R.id.tv_text4, R.id.tv_text5, R.id.tv1, R.id.tv2, R.id.tv3})
    List<TextView> texts;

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

    /**
     * Built on the first successful response and reused after that, so a later success only swaps
     * in the new image list.
     */
    private ShowPictureAdapter mShowPictureAdapter;

    private String mCode;

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_comment_info;
    }

    /**
     * Comment type from the intent, 0 if absent. It is sent as commentType and later picks the
     * grade set: 0 uses speed, service, safety, loss and satisfaction grades, and any other value
     * uses truth, time, address, load and multiple grades.
     */
    private int mPosition;

    @Override
    protected void initView() {
        appBar("评价详情");
        // Four image thumbnails per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        mCode = getIntent().getStringExtra("code");
        mPosition = getIntent().getIntExtra("position", 0);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        showDialog();
        mParams.clear();
        mParams.put("orderDetailCode", mCode);
        mParams.put("commentType", mPosition);
        // Request code 200 tags this single detail request; refresh and loadMore are never
        // expected here.
        mPresenter.getData(UrlContent.EVALUATION_DETAILS_URL, mParams, mHeaders, 200);
    }


    @Override
    public void success(String data) {
        ViewEvaluationBean.DataBean bean = JsonUtils.GsonToBean(data, ViewEvaluationBean.class).getData();
        if (mPosition == 0) {
            rating_bar1.setRating(getFloat(bean.getSpeedGrade()));
            rating_bar2.setRating(getFloat(bean.getServiceGrade()));
            rating_bar3.setRating(getFloat(bean.getSafetyGrade()));
            rating_bar4.setRating(getFloat(bean.getLossGrade()));
            rating_bar5.setRating(getFloat(bean.getSatisfactionGrade()));
            tv_content.setText(bean.getCommentContent());
            texts.get(0).setText("配送速度");
            texts.get(1).setText("服务态度");
            texts.get(2).setText("运输安全");
            texts.get(3).setText("货物损耗度");
            texts.get(4).setText("综合满意度");

            // INVISIBLE keeps these three views' space in the layout, while the other branch uses
            // GONE and collapses it, so the two comment types can lay out at different heights.
            texts.get(5).setVisibility(View.INVISIBLE);
            texts.get(6).setVisibility(View.INVISIBLE);
            texts.get(7).setVisibility(View.INVISIBLE);
        } else {
            rating_bar1.setRating(getFloat(bean.getTruthGrade()));
            rating_bar2.setRating(getFloat(bean.getTimeGrade()));
            rating_bar3.setRating(getFloat(bean.getAddressGrade()));
            rating_bar4.setRating(getFloat(bean.getLoadGrade()));
            rating_bar5.setRating(getFloat(bean.getMultipleGrade()));
            tv_content.setText(bean.getCommentContent());
            texts.get(0).setText("货物相符性");
            texts.get(1).setText("付款时效性");
            texts.get(2).setText("地址准确性");
            texts.get(3).setText("装卸时效性");
            texts.get(4).setText("综合满意度");
            texts.get(5).setVisibility(View.GONE);
            texts.get(6).setVisibility(View.GONE);
            texts.get(7).setVisibility(View.GONE);
        }

        // A null or empty list gives an empty grid; the adapter is still created so later
        // responses can reuse it.
        ArrayList<String> imageList = bean.getImageUrlList();
        if (null == mShowPictureAdapter) {
            mShowPictureAdapter = new ShowPictureAdapter(imageList);
            mRecyclerView.setAdapter(mShowPictureAdapter);
        } else mShowPictureAdapter.setNewData(imageList);
        // The listener is attached again on each success. It reads the adapter's current data, not
        // imageList, so the viewer always gets the list now on screen.
        mShowPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> list = (ArrayList<String>) adapter.getData();
                // mBundle is a shared field, so it is cleared first to keep extras from an earlier
                // launch out. "page" is the tapped index; for example, tapping the third thumbnail
                // opens the viewer at 2.
                mBundle.clear();
                mBundle.putSerializable("imageList", list);
                mBundle.putInt("page", position);
                openActivity(ViewPagerActivity.class, mBundle);
            }
        });
        hideDialog();
    }

    @Override
    public void others(String msg, int requestCode) {
        toastShow(msg);
        hideDialog();
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void failed(String msg) {
        toastShow(msg);
        hideDialog();
    }


}
