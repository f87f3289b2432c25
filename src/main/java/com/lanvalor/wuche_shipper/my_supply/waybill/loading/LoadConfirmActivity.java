/*
 * Shows one waybill's loading details and lets the shipper confirm or reject the load. initView
 * requests the waybill by its code, and success expects the detail JSON and fills the text fields
 * and a tappable photo grid. Either button records the chosen action in type and opens a
 * confirmation popup. Confirming sends a put request whose isLoadingConfirm value follows type,
 * and refresh shows the server message and closes the screen. Because onClick writes type and the
 * popup listener reads it, a button tap must come before the popup can confirm anything.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.loading;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.ShowPictureAdapter;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 装货确认
 */
public class LoadConfirmActivity extends WCBaseActivity implements BaseView<String>{
    @BindView(R.id.tv_driverName)
    TextView tv_driverName;
    @BindView(R.id.tv_driverPhone)
    TextView tv_driverPhone;
    @BindView(R.id.tv_coalTypeName)
    TextView tv_coalTypeName;
    @BindView(R.id.tv_loadWeight)
    TextView tv_loadWeight;
    @BindView(R.id.tv_carGrad)
    TextView tv_carGrad;
    @BindView(R.id.tv_loadTime)
    TextView tv_loadTime;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;
    /**
     * Holds the load quantity row, hidden when the coal unit is "0".
     */
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;

    private BasePresenterImpl mPresenter;
    private String mCode;//运单code
    private WCPopupWindow mWcPopupWindow;
    /**
     * Written by onClick just before the popup opens, and read when the popup is confirmed.
     */
    private int type = 0;//0是确定,1则驳回


    @Override
    protected void initView() {
        appBar("装货确认");
        // Four thumbnails per row in the loading photo grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Without a "code" extra this is null, and the request path then ends in "/null".
        mCode = getIntent().getStringExtra("code");
        mPresenter=new BasePresenterImpl(this,this,new BaseModelImpl());

        showDialog();
        // mParams is shared with the confirm request, so it is cleared to send no leftover keys.
        // 200 is the request tag given to the presenter, and the confirm request uses 201.
        mParams.clear();
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL+"/"+mCode,mParams,mHeaders,200);

        mWcPopupWindow=new WCPopupWindow(this);
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // Only a "1" from the popup sends the request; any other value does nothing here.
                if(o.equals("1")){
                    showDialog();
                    mParams.clear();
                    mParams.put("code",mCode);
                        // Type 0 sends isLoadingConfirm 1 and type 1 sends 2; any other value
                        // sends only the code.
                        switch (type) {
                            case 0:
                                mParams.put("isLoadingConfirm",1);//装货确认
                                break;
                            case 1:
                                mParams.put("isLoadingConfirm",2);//装货驳回
                                break;
                            default:
                                break;
                        }
                        mPresenter.putData(UrlContent.LOAD_CARGO_CONFIRM_URL,mParams,mHeaders,201);
                }
            }
        });
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_load_confirm;
    }

    @Override
    @OnClick({R.id.btn_determine, R.id.btn_turnDown})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_determine:
                type = 0;
                mWcPopupWindow.setShow("友情提示", "请严格审核装车信息，确认无误后点击确定", "", "");
                // tv_carGrad only supplies the window, and Gravity.CENTER with zero offsets
                // centers the popup in it.
                mWcPopupWindow.showAtLocation(tv_carGrad, Gravity.CENTER, 0, 0);
                break;
            case R.id.btn_turnDown:
                type = 1;
                mWcPopupWindow.setShow("友情提示", "确定驳回装车信息吗？", "", "");
                mWcPopupWindow.showAtLocation(tv_carGrad, Gravity.CENTER, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String response) {
        hideDialog();
        WaybillInfoBean waybillInfoBean = JsonUtils.GsonToBean(response, WaybillInfoBean.class);
        WaybillInfoBean.OrderDetailBean orderDetail = waybillInfoBean.getData().getOrderDetail();
        WaybillInfoBean.OrderBean order = waybillInfoBean.getData().getOrder();
        tv_driverName.setText(orderDetail.getDriverName());
        tv_driverPhone.setText(orderDetail.getDriverPhone());
        tv_coalTypeName.setText(orderDetail.getCoalTypeName());
        // Trailing zeros are stripped and toPlainString keeps plain notation: 12.500 shows as
        // "12.5", and 30.00 as "30" rather than "3E+1".
        tv_loadWeight.setText(orderDetail.getLoadWeight().stripTrailingZeros().toPlainString());
        tv_carGrad.setText(orderDetail.getVehicleLicense());
        tv_loadTime.setText(orderDetail.getFillTime());
        //计重单位是0时隐藏装车数量布局
        if(order.getCoalUnit().equals("0")){
            rl_layout.setVisibility(View.GONE);
        }
        // The unit name goes inside full-width brackets after the label.
        tv_text.setText("装车数量（"+order.getCoalUnitName()+"）");
        tv_quantity.setText(orderDetail.getLoadQuantity().stripTrailingZeros().toPlainString());

        ArrayList<String> imageUrlList=waybillInfoBean.getData().getFillImageInfoList();
        //移除空串，使查看大图列表与显示小图列表对应
        if(!imageUrlList.isEmpty()){
            // Removes every empty URL, not only the first: ["a", "", "b"] becomes ["a", "b"], so
            // tapping the second thumbnail opens page 1, "b".
            imageUrlList.removeAll(Collections.singleton(""));
        }
        ShowPictureAdapter showPictureAdapter=new ShowPictureAdapter(imageUrlList);
        mRecyclerView.setAdapter(showPictureAdapter);
        showPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                mBundle.clear();
                // The viewer gets the same list the grid shows, so position points at the same
                // image.
                mBundle.putSerializable("imageList",imageUrlList);
                mBundle.putInt("page",position);
                openActivity(ViewPagerActivity.class,mBundle);
            }
        });


    }

    @Override
    public void refresh(String response) {
        hideDialog();
        // Reached after a confirm or reject: the server message is shown and the screen closes.
        BaseBean baseModel = JsonUtils.GsonToBean(response, BaseBean.class);
        toastShow(baseModel.msg);
        finish();
    }

    @Override
    public void others(String response, int where) {
    }

    @Override
    public void failed(String error) {
        // The screen stays open and both buttons still work.
        hideDialog();
        toastShow(error);
    }

    @Override
    public void loadMore(String response) {

    }
}
