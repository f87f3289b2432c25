/*
 * Shows a three-level address picker (province, city, county) and returns the chosen province and
 * city to the caller. Provinces are requested when the screen opens. Clicking a province requests
 * its cities and clears any earlier city or county choice. Clicking a city records it. The click
 * listeners store the chosen names and codes in fields, and the confirm button reads them. Server
 * replies arrive in others(), which switches on the request code: 11 fills the province list, 12
 * the city list and 13 the county list.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressAdapter;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressBean;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressCityAdapter;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressCountyAdapter;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class SelectCityActivity extends WCBaseActivity implements BaseView<String> {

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

    private BasePresenterImpl mPresenter;

    private SelectAddressAdapter mSelectAddressAdapter1;
    private SelectAddressCityAdapter mSelectAddressAdapter2;
    private SelectAddressCountyAdapter mSelectAddressAdapter3;
    /**
     * Passed to setResult as the result code in place of RESULT_OK, so a caller must compare
     * resultCode against this value.
     */
    public static final int SELECT_CITY_CODE = 110;//选择城市标志
    /**
     * The click listeners write these selection fields and onClick reads them; an empty string
     * means nothing is chosen at that level.
     */
    private String mProvinceName;
    private String mCityName;
    private String mCountyName;
    private String mCityCode;
    private String mCountyCode;
    private String mProvinceCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initView() {
        appBar("地址选择");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");

        setRecycleViewLayoutManager(recycler_view1);
        setRecycleViewLayoutManager(recycler_view2);
        setRecycleViewLayoutManager(recycler_view3);
        // The presenter's replies come back through this class's BaseView callbacks, so the
        // activity is passed as the view.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // Every list starts empty and is filled only by setNewData in others().
        mSelectAddressAdapter1 = new SelectAddressAdapter(null);
        mSelectAddressAdapter2 = new SelectAddressCityAdapter(null);
        mSelectAddressAdapter3 = new SelectAddressCountyAdapter(null);

        recycler_view1.setAdapter(mSelectAddressAdapter1);
        recycler_view2.setAdapter(mSelectAddressAdapter2);
        recycler_view3.setAdapter(mSelectAddressAdapter3);

        mSelectAddressAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectAddressAdapter1.notify(position);
                mSelectAddressAdapter2.notify(-1);
                mSelectAddressAdapter3.notify(-1);
                List<SelectAddressBean.RecordsBean> data = adapter.getData();
                showDialogCancelable();

                // mParams is a shared map reused by every request, so it is cleared first to stop
                // keys from an earlier request being sent with this one.
                mParams.clear();
                mParams.put("provinceCode", data.get(position).getProvinceCode());
                mPresenter.getData(UrlContent.CITES_URL, mParams, mHeaders, 12);
                // Picking a new province hides the county column, because any counties shown
                // belong to the previous city.
                recycler_view3.setVisibility(View.INVISIBLE);
                view_line.setVisibility(View.VISIBLE);
                // Clearing the city fields means confirm is refused until a city in the newly
                // chosen province is tapped.
                mCountyCode = "";
                mCityName = "";
                mCityCode = "";
                mProvinceName = data.get(position).getProvinceName();
                mProvinceCode = data.get(position).getProvinceCode();

            }
        });
        mSelectAddressAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectAddressAdapter2.notify(position);
                mSelectAddressAdapter3.notify(-1);

                List<SelectAddressBean.RecordsBean> data = adapter.getData();
                mSelectAddressAdapter2.notify(position);
                // A new city makes any earlier county code invalid, so the code is reset here.
                mCountyCode = "";
                mCityName = data.get(position).getCityName();
                mCityCode = data.get(position).getCityCode();
            }
        });
        mSelectAddressAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectAddressAdapter3.notify(position);
                List<SelectAddressBean.RecordsBean> data = adapter.getData();
                mCountyCode = data.get(position).getCountyCode();
                mCountyName = data.get(position).getCountyName();
            }
        });

        //请求省份
        showDialogCancelable();
        // The province request sends no parameters and uses code 11, which others() routes to the
        // first list.
        mParams.clear();
        mPresenter.getData(UrlContent.PROVINCES_URL, mParams, mHeaders, 11);

    }

    @OnClick({R.id.tv_right_text})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_right_text) {
            // Only the city name is checked. The city list loads only after a province click, and
            // that click sets the province fields, so a non-empty city implies a province is
            // chosen too.
            if (TextUtils.isEmpty(mCityName)) {
                toastShow("请选择市区");
            } else {

                // Only the province and city names and codes go back to the caller; the county
                // fields are not put into the result.
                Intent intent = new Intent();
                intent.putExtra("province", mProvinceName);
                intent.putExtra("city", mCityName);
                intent.putExtra("provinceCode", mProvinceCode);
                intent.putExtra("cityCode", mCityCode);

                setResult(SELECT_CITY_CODE, intent);
                finish();

            }

        }
    }

    @Override
    public void success(String data) {

    }

    @Override
    public void failed(String msg) {
        // Hides the loading dialog so a failed request does not leave the screen blocked.
        toastShow(msg);
        hideDialogCancelable();
    }

    @Override
    public void others(String data, int what) {
        try {
            // Every request code shares the SelectAddressBean shape, so the reply is parsed once
            // before the switch.
            SelectAddressBean selectAddressBean = JsonUtils.GsonToBean(data, SelectAddressBean.class);
            switch (what) {
                case 11:
                    mSelectAddressAdapter1.setNewData(selectAddressBean.getData().getRecords());
                    break;
                case 12:
                    mSelectAddressAdapter2.setNewData(selectAddressBean.getData().getRecords());
                    break;
                case 13:
                    mSelectAddressAdapter3.setNewData(selectAddressBean.getData().getRecords());
                    break;
            }


        } catch (Exception e) {
            // The exception is caught and only printed, so hideDialogCancelable below still runs
            // when the reply cannot be parsed.
            e.printStackTrace();
        }
        hideDialogCancelable();
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }
}
