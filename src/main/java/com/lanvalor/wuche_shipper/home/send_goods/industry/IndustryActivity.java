/*
 * Drives a four-column cascading industry picker and returns the chosen path. Level 1 is requested
 * at startup. Clicking an item in a column records its name and code, clears every deeper choice
 * and requests the next level with the clicked code as parentCode; the response fills the
 * following column and makes it visible. Clicking in the fourth column only records the choice.
 * Saving turns the deepest recorded level into result extras and finishes with INDUSTRY_CODE.
 */
package com.lanvalor.wuche_shipper.home.send_goods.industry;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class IndustryActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;
    @BindView(R.id.recycler_view2)
    RecyclerView recycler_view2;
    @BindView(R.id.recycler_view3)
    RecyclerView recycler_view3;
    @BindView(R.id.recycler_view4)
    RecyclerView recycler_view4;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.view_line1)
    View view_line1;

    private BasePresenterImpl mPresenter;
    private IndustryAdapter mIndustryAdapter1;
    private IndustryAdapter mIndustryAdapter2;
    private IndustryAdapter mIndustryAdapter3;
    private IndustryAdapter mIndustryAdapter4;
    /**
     * One name and code per level. "" means nothing is chosen at that level, which the save
     * handler relies on to find the deepest choice.
     */
    private String mIndustryName1 = "";
    private String mIndustryName2 = "";
    private String mIndustryName3 = "";
    private String mIndustryName4 = "";
    private String mIndustryCode1 = "";
    private String mIndustryCode2 = "";
    private String mIndustryCode3 = "";
    private String mIndustryCode4 = "";

    /**
     * Result values; they stay "" when nothing was chosen before saving.
     */
    private String industryList = "";
    private String industryName = "";
    private String industryCode = "";

    /**
     * Passed to setResult as the result code.
     */
    public final static int INDUSTRY_CODE = 0x80;


    @Override
    protected int getContentViewX() {
        return R.layout.activity_industry;
    }

    @Override
    protected void initView() {
        appBar("货物所属行业");
        // The right-hand text view serves as the save button.
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("保存");

        setRecycleViewLayoutManager(recycler_view1);
        setRecycleViewLayoutManager(recycler_view2);
        setRecycleViewLayoutManager(recycler_view3);
        setRecycleViewLayoutManager(recycler_view4);

        mIndustryAdapter1 = new IndustryAdapter(null);
        recycler_view1.setAdapter(mIndustryAdapter1);
        mIndustryAdapter2 = new IndustryAdapter(null);
        recycler_view2.setAdapter(mIndustryAdapter2);
        mIndustryAdapter3 = new IndustryAdapter(null);
        recycler_view3.setAdapter(mIndustryAdapter3);
        mIndustryAdapter4 = new IndustryAdapter(null);
        recycler_view4.setAdapter(mIndustryAdapter4);

        // request code 201 is delivered to refresh(), 202 to loadMore(), 10 to others()
        mIndustryAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The listener receives a raw adapter, so the item is cast to RecordsBean.
                IndustryBean.RecordsBean item = (IndustryBean.RecordsBean) adapter.getData().get(position);

                mIndustryName1 = item.getIndustryName();
                mIndustryCode1 = item.getIndustryCode();

                // Deeper levels are cleared so that save, which picks the deepest non-empty name,
                // cannot return a choice left over from an earlier branch.
                mIndustryName2 = "";
                mIndustryCode2 = "";

                mIndustryName3 = "";
                mIndustryCode3 = "";

                mIndustryName4 = "";
                mIndustryCode4 = "";

                // mParams is shared by all requests, so it is cleared before level and parentCode
                // are put.
                mParams.clear();
                mParams.put("level", 2);
                mParams.put("parentCode", item.getIndustryCode());
                mPresenter.getData(UrlContent.INDUSTRY_URL, mParams, mHeaders, 201);

                // Passes the clicked position to the adapter's notifyShow.
                mIndustryAdapter1.notifyShow(position);

                // Columns 3 and 4 still hold children of the previous level-2 choice, so they are
                // hidden. INVISIBLE keeps their layout space, and column 2 is replaced when the
                // response arrives.
                recycler_view3.setVisibility(View.INVISIBLE);
                recycler_view4.setVisibility(View.INVISIBLE);
                view_line.setVisibility(View.INVISIBLE);
                view_line1.setVisibility(View.INVISIBLE);
            }
        });

        mIndustryAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                List<IndustryBean.RecordsBean> data = adapter.getData();

                IndustryBean.RecordsBean item = data.get(position);

                mIndustryName2 = item.getIndustryName();
                mIndustryCode2 = item.getIndustryCode();

                mIndustryName3 = "";
                mIndustryCode3 = "";

                mIndustryName4 = "";
                mIndustryCode4 = "";

                mParams.clear();
                mParams.put("level", 3);
                mParams.put("parentCode", data.get(position).getIndustryCode());
                mPresenter.getData(UrlContent.INDUSTRY_URL, mParams, mHeaders, 202);

                mIndustryAdapter2.notifyShow(position);

                // Column 4 holds children of the previous level-3 choice, so it is hidden until
                // the new level-3 list is picked from.
                recycler_view4.setVisibility(View.INVISIBLE);
                view_line1.setVisibility(View.INVISIBLE);
            }
        });

        mIndustryAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<IndustryBean.RecordsBean> data = adapter.getData();

                IndustryBean.RecordsBean item = data.get(position);

                mIndustryName3 = item.getIndustryName();
                mIndustryCode3 = item.getIndustryCode();

                mIndustryName4 = "";
                mIndustryCode4 = "";

                mParams.clear();
                mParams.put("level", 4);
                mParams.put("parentCode", data.get(position).getIndustryCode());
                // No column is hidden here; column 4 keeps its old items until others() replaces
                // them.
                mPresenter.getData(UrlContent.INDUSTRY_URL, mParams, mHeaders, 10);
                mIndustryAdapter3.notifyShow(position);
            }
        });

        mIndustryAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IndustryBean.RecordsBean item = (IndustryBean.RecordsBean) adapter.getData().get(position);

                // Last level: no request is made, and the choice is only stored for save.
                mIndustryName4 = item.getIndustryName();
                mIndustryCode4 = item.getIndustryCode();

                mIndustryAdapter4.notifyShow(position);
            }
        });

        // Created after the listeners are registered. This works because the listeners read
        // mPresenter only when clicked, and the presenter must exist before the level-1 request
        // below.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        mParams.clear();
        mParams.put("level", 1);
        mPresenter.getData(UrlContent.INDUSTRY_URL, mParams, mHeaders, 200);
    }

    @Override
    @OnClick({R.id.tv_right_text})
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_right_text) {
            // return the deepest chosen level together with the code path leading to it
            if (!TextUtils.isEmpty(mIndustryName4)) {
                // For example, with codes A, B and C chosen and nothing in column 4, the next
                // branch runs and gives industryList "A,B,C" and industryCode "C".
                industryList = mIndustryCode1 + "," + mIndustryCode2 + "," + mIndustryCode3 + "," + mIndustryCode4;
                industryCode = mIndustryCode4;
                industryName = mIndustryName4;
            } else if (!TextUtils.isEmpty(mIndustryName3)) {
                industryList = mIndustryCode1 + "," + mIndustryCode2 + "," + mIndustryCode3;
                industryCode = mIndustryCode3;
                industryName = mIndustryName3;
            } else if (!TextUtils.isEmpty(mIndustryName2)) {
                industryList = mIndustryCode1 + "," + mIndustryCode2;
                industryCode = mIndustryCode2;
                industryName = mIndustryName2;
            } else if (!TextUtils.isEmpty(mIndustryName1)) {
                industryList = mIndustryCode1;
                industryCode = mIndustryCode1;
                industryName = mIndustryName1;
            }

            // The result is set and the screen finishes even when nothing was chosen.
            Intent intent = new Intent();
            intent.putExtra("industryList", industryList);
            intent.putExtra("industryCode", industryCode);
            intent.putExtra("industryName", industryName);
            setResult(INDUSTRY_CODE, intent);
            finish();
        }
    }

    @Override
    public void success(String s) {
        IndustryBean industryBean = JsonUtils.GsonToBean(s, IndustryBean.class);
        // Only the level-1 response reaches this method, so only column 1 is filled.
        List<IndustryBean.RecordsBean> records = industryBean.getData().getRecords();
        mIndustryAdapter1.setNewData(records);
    }

    @Override
    public void failed(String s) {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void refresh(String s) {
        IndustryBean industryBean = JsonUtils.GsonToBean(s, IndustryBean.class);
        List<IndustryBean.RecordsBean> records = industryBean.getData().getRecords();
        // notifyShow(-1) is called before the new level-2 data replaces column 2.
        mIndustryAdapter2.notifyShow(-1);
        mIndustryAdapter2.setNewData(records);
    }

    @Override
    public void loadMore(String s) {
        // Column 3 and its separator become visible again here, after a level-1 click hid them.
        recycler_view3.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
        IndustryBean industryBean = JsonUtils.GsonToBean(s, IndustryBean.class);
        List<IndustryBean.RecordsBean> records = industryBean.getData().getRecords();
        mIndustryAdapter3.notifyShow(-1);
        mIndustryAdapter3.setNewData(records);
    }

    @Override
    public void others(String s, int resultCode) {
        try {
            if (resultCode == 10) {
                IndustryBean industryBean = JsonUtils.GsonToBean(s, IndustryBean.class);
                // A non-zero status shows the server message and leaves column 4 untouched; only
                // status 0 fills and shows it.
                if (industryBean.getStatus() != 0) {
                    toastShow(industryBean.getMsg());
                    return;
                } else {
                    recycler_view4.setVisibility(View.VISIBLE);
                    view_line1.setVisibility(View.VISIBLE);
                    List<IndustryBean.RecordsBean> records = industryBean.getData().getRecords();
                    mIndustryAdapter4.notifyShow(-1);
                    mIndustryAdapter4.setNewData(records);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
