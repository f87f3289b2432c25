/*
 * Lets the user pick a province, then a city, then a county from three lists and returns the
 * choice to the calling screen. initView requests provinces with request code 11, a province click
 * requests that province's cities with code 12, and a city click requests that city's counties
 * with code 13. others sends each JSON reply to the list that matches its code. Every province or
 * city click clears the county code, so the confirm button only returns once a county has been
 * clicked after the latest higher-level choice.
 */
package com.lanvalor.wuche_shipper.home.send_goods.select_address;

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
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class SelectAddressActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;
    @BindView(R.id.recycler_view2)
    RecyclerView recycler_view2;
    @BindView(R.id.recycler_view3)
    RecyclerView recycler_view3;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    private SelectAddressAdapter mSelectAddressAdapter1;
    private SelectAddressCityAdapter mSelectAddressAdapter2;
    private SelectAddressCountyAdapter mSelectAddressAdapter3;
    private BasePresenterImpl mPresenter;
    private String mProvinceCode;
    private String mCityCode;
    private String mCountyCode;
    private String mProvinceName;
    private String mCityName;
    private String mCountyName;
    /**
     * Passed to setResult as the result code, not used as a request code, so the caller must match
     * it against resultCode.
     */
    public static final int SELECT_ADDRESS_CODE = 103;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initView() {
        // Opens the loading dialog before the province request; others or failed hides it again.
        showDialogCancelable();
        appBar("地址选择");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");

        setRecycleViewLayoutManager(recycler_view1);
        setRecycleViewLayoutManager(recycler_view2);
        setRecycleViewLayoutManager(recycler_view3);
        mSelectAddressAdapter1 = new SelectAddressAdapter(null);
        mSelectAddressAdapter2 = new SelectAddressCityAdapter(null);
        mSelectAddressAdapter3 = new SelectAddressCountyAdapter(null);
        recycler_view1.setAdapter(mSelectAddressAdapter1);
        recycler_view2.setAdapter(mSelectAddressAdapter2);
        recycler_view3.setAdapter(mSelectAddressAdapter3);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // mParams is shared by every request, so it is cleared before each use to keep an earlier
        // province or city code from being sent. The province request sends no parameters.
        mParams.clear();
        mPresenter.getData(UrlContent.PROVINCES_URL, mParams, mHeaders, 11);

        mSelectAddressAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped province and unhighlights the city and county rows, since
                // an earlier choice there no longer applies.
                mSelectAddressAdapter1.notify(position);
                mSelectAddressAdapter2.notify(-1); //将2,3条目选择为未选中状态
                mSelectAddressAdapter3.notify(-1);
                List<SelectAddressBean.RecordsBean> data = adapter.getData();

                showDialogCancelable();
                mParams.clear();
                mParams.put("provinceCode",data.get(position).getProvinceCode());
                mPresenter.getData(UrlContent.CITES_URL,mParams,mHeaders, 12);
                // The county list is hidden until a city is picked, because it still holds
                // counties for the previous city.
                recycler_view3.setVisibility(View.INVISIBLE);
                view_line.setVisibility(View.VISIBLE);
                // An empty county code makes the confirm button refuse until a county under the
                // new province is chosen.
                mCountyCode = ""; //选择改变时，重置区县代码

                mProvinceName = data.get(position).getProvinceName();
                mProvinceCode = data.get(position).getProvinceCode();

            }
        });
        mSelectAddressAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectAddressAdapter2.notify(position);
                mSelectAddressAdapter3.notify(-1); //将3条目选择为未选中状态
                List<SelectAddressBean.RecordsBean> data = adapter.getData();

                showDialogCancelable();
                mParams.clear();
                mParams.put("cityCode",data.get(position).getCityCode());
                mPresenter.getData(UrlContent.COUNTIES_URL,mParams,mHeaders, 13);
                // Shows the county list again; the reply with code 13 replaces its rows.
                recycler_view3.setVisibility(View.VISIBLE);
                mSelectAddressAdapter2.notify(position);

                mCountyCode = ""; //选择改变时，重置区县代码

                mCityName = data.get(position).getCityName();
                mCityCode = data.get(position).getCityCode();

            }
        });
        mSelectAddressAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectAddressAdapter3.notify(position);
                List<SelectAddressBean.RecordsBean> data = adapter.getData();
                // Only this handler sets a non-empty county code, which is the condition the
                // confirm button checks.
                mCountyCode = data.get(position).getCountyCode();
                mCountyName = data.get(position).getCountyName();

            }
        });
    }

    @Override
    @OnClick({R.id.tv_right_text})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_right_text:
                // A null or empty county code means no county was picked since the last province
                // or city change.
                if (TextUtils.isEmpty(mCountyCode)) {
                    toastShow("请选择县区");
                    return;
                }
                Intent intent = new Intent();
                // Names are joined with no separator, e.g. province "A", city "B" and county "C"
                // give "ABC".
                intent.putExtra("city", mProvinceName + mCityName + mCountyName);
                intent.putExtra("code", mCountyCode); //回传地区编码
                intent.putExtra("provinceCode",mProvinceCode);
                intent.putExtra("cityCode",mCityCode);
                setResult(SELECT_ADDRESS_CODE, intent);
                finish();
                break;
        }
    }

    @Override
    public void success(String data) {

    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    /**
     * Hides the dialog on error so a failed request does not leave the loading dialog on screen.
     */
    @Override
    public void failed(String message) {
        toastShow(message);
        hideDialogCancelable();
    }

    /**
     * Parses each reply as a SelectAddressBean and gives its records to the list for that code: 11
     * fills provinces, 12 fills cities and 13 fills counties. Any other code is parsed and then
     * ignored. A parse error or a null data object is printed and swallowed, and the list keeps
     * its old rows.
     */
    @Override
    public void others(String json, int requestCode) {
        try {
            SelectAddressBean bean = JsonUtils.GsonToBean(json, SelectAddressBean.class);
            switch (requestCode){
                case 11:
                    mSelectAddressAdapter1.setNewData(bean.getData().getRecords());
                    break;
                case 12:
                    mSelectAddressAdapter2.setNewData(bean.getData().getRecords());
                    break;
                case 13:
                    mSelectAddressAdapter3.setNewData(bean.getData().getRecords());
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after both success and a caught exception, so the dialog always closes once a reply
        // arrives.
        hideDialogCancelable();
    }

}
