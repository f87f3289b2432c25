/*
 * Lets the user create or edit a saved shipping route (a sender and a receiver, each with name,
 * phone, region and detail address) and sends it to the server. initView reads the intent to
 * choose create or edit mode and pre-fills the form from a passed route. UrlContent.CHOOSE_MAP
 * decides how addresses are picked: with "0" the region comes from SelectAddressActivity and the
 * detail is typed; otherwise both come from a map pick in ChooseAddressActivity, along with
 * coordinates. onActivityResult stores picks in the mCity, mCode, mLatitude and mLongitude fields,
 * onClick validates and submits them, and success or failed ends the request begun there.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

/**
 * Serves as the presenter's view, so the save result comes back through success or failed as a
 * String body.
 */
public class AddAddressActivity extends WCBaseActivity implements BaseView<String> {


    @BindView(R.id.et_name1)
    EditText et_name1;
    @BindView(R.id.et_name2)
    EditText et_name2;
    @BindView(R.id.et_phone1)
    EditText et_phone1;
    @BindView(R.id.et_phone2)
    EditText et_phone2;
    @BindView(R.id.tv_sit1)
    TextView tv_sit1;
    @BindView(R.id.tv_sit2)
    TextView tv_sit2;
    @BindView(R.id.et_address1)
    EditText et_address1;
    @BindView(R.id.et_address2)
    EditText et_address2;
    @BindView(R.id.iv_location1)
    ImageView iv_location1;
    @BindView(R.id.iv_location2)
    ImageView iv_location2;
    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;
    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;


    private BasePresenterImpl mPresenter;
    /**
     * 0 means create (POST, "new route" title) and any other value means edit (PUT); read from the
     * "type" extra, defaulting to 0.
     */
    private int mType;
    /**
     * City text and region code for the sender (1) and receiver (2). mCode starts as an empty
     * string for a new route, is taken from the passed route when editing, and is sent as the
     * "code" parameter on every save.
     */
    private String mCity1,mCity2,mCode1,mCode2,mCode="";
    /**
     * The route passed in for editing, or a fresh one when adding; the save branch overwrites its
     * fields.
     */
    private CommonRouteBean mCommonRoute;
    /**
     * Map picks for each side, sent to ChooseAddressActivity as the "bean" extra and replaced by
     * the one it returns.
     */
    private MapInfoBean mBean1, mBean2;
    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        // With CHOOSE_MAP "0" the arrow icons show and the detail fields are editable; otherwise
        // the location icons show instead and the detail fields are disabled, so they can be
        // filled only from a map pick. Later CHOOSE_MAP branches follow this same split.
        iv_arrow1.setVisibility("0".equals(UrlContent.CHOOSE_MAP)?View.VISIBLE:View.GONE);
        iv_arrow2.setVisibility("0".equals(UrlContent.CHOOSE_MAP)?View.VISIBLE:View.GONE);
        iv_location1.setVisibility("0".equals(UrlContent.CHOOSE_MAP)?View.GONE:View.VISIBLE);
        iv_location2.setVisibility("0".equals(UrlContent.CHOOSE_MAP)?View.GONE:View.VISIBLE);
        et_address1.setEnabled("0".equals(UrlContent.CHOOSE_MAP));
        et_address2.setEnabled("0".equals(UrlContent.CHOOSE_MAP));
        et_address1.setHint("0".equals(UrlContent.CHOOSE_MAP)?"请填写详细发货地址":"请选择详细发货地址");
        et_address2.setHint("0".equals(UrlContent.CHOOSE_MAP)?"请填写详细收货地址":"请选择详细收货地址");
        // The presenter must exist before the first save, so it is built here rather than on
        // click.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mType = getIntent().getIntExtra("type", 0);
        appBar(mType == 0 ? "新增常用路线" : "修改常用路线");
        mCommonRoute = (CommonRouteBean) getIntent().getSerializableExtra("bean");
        mBean1 = new MapInfoBean();
        mBean2 = new MapInfoBean();
        // Edit mode copies the route into the form and fields, so a save without new picks resends
        // the original region codes and coordinates.
        if (mCommonRoute != null) {
            et_name1.setText(mCommonRoute.getConsignorName());
            et_phone1.setText(mCommonRoute.getConsignorPhone());
            tv_sit1.setText(mCommonRoute.getConsignorAddress());
            et_address1.setText(mCommonRoute.getConsignorDetailAddress());
            mCity1 = mCommonRoute.getConsignorAddress();
            mCode1 = mCommonRoute.getConsignorCountyCode();
            et_name2.setText(mCommonRoute.getConsigneeName());
            et_phone2.setText(mCommonRoute.getConsigneePhone());
            tv_sit2.setText(mCommonRoute.getConsigneeAddress());
            et_address2.setText(mCommonRoute.getConsigneeDetailAddress());
            mCity2 = mCommonRoute.getConsigneeAddress();
            mCode2 = mCommonRoute.getConsigneeCountyCode();
            mCode = mCommonRoute.getCode();
            mBean1.setLatitude(getDouble(mCommonRoute.getShipperLatitude()));
            mBean1.setLongitude(getDouble(mCommonRoute.getShipperLongitude()));
            mBean2.setLatitude(getDouble(mCommonRoute.getConsigneeLatitude()));
            mBean2.setLongitude(getDouble(mCommonRoute.getConsigneeLongitude()));
            // Coordinates are mirrored into the plain fields because the save reads those, not the
            // beans.
            mLatitude1 = mBean1.getLatitude();mLongitude1 = mBean1.getLongitude();
            mLatitude2 = mBean2.getLatitude();mLongitude2 = mBean2.getLongitude();
        }else {
            // Adding: an empty route so the setters in the save branch have an object to fill.
            mCommonRoute = new CommonRouteBean();
        }
    }


    @Override
    @OnClick({R.id.tv_sit1, R.id.tv_sit2, R.id.btn_save,R.id.iv_location1,R.id.iv_location2})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_sit1:
                // Outside "0" mode the region is not picked from a list, so the tap does nothing.
                // Request codes 10 and 11 tell the two sides apart in onActivityResult.
                if (!"0".equals(UrlContent.CHOOSE_MAP)){
                    return;
                }
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 10);
                break;
            case R.id.tv_sit2:
                if (!"0".equals(UrlContent.CHOOSE_MAP)){
                    return;
                }
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 11);
                break;
            // Checks the sender fields and then the receiver fields in order, stopping at the
            // first empty one with a toast, so each tap shows at most one message. The region
            // check reads the tv_sit text, not mCity.
            case R.id.btn_save:
                String name1 = getETString(et_name1);
                String phone1 = getETString(et_phone1);
                String city1 = tv_sit1.getText().toString();
                String address1 = getETString(et_address1);
                if (TextUtils.isEmpty(name1)) {
                    toastShow("请填写发货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone1)) {
                    toastShow("发货人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(city1)) {
                    toastShow("请选择发货地址");
                    return;
                }
                if (TextUtils.isEmpty(address1)) {
                    toastShow("请填写发货详细地址");
                    return;
                }
                String name2 = getETString(et_name2);
                String phone2 = getETString(et_phone2);
                String city2 = tv_sit2.getText().toString();
                String address2 = getETString(et_address2);
                if (TextUtils.isEmpty(name2)) {
                    toastShow("请填写收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone2)) {
                    toastShow("收货人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(city2)) {
                    toastShow("请选择收货地址");
                    return;
                }
                if (TextUtils.isEmpty(address2)) {
                    toastShow("请填写收货详细地址");
                    return;
                }
                mCommonRoute.setConsignorName(name1);
                mCommonRoute.setConsignorPhone(phone1);
                mCommonRoute.setConsignorAddress(city1);
                mCommonRoute.setConsignorDetailAddress(address1);
                mCommonRoute.setConsignorCountyCode(mCode1);
                mCommonRoute.setConsigneeName(name2);
                mCommonRoute.setConsigneePhone(phone2);
                mCommonRoute.setConsigneeAddress(city2);
                mCommonRoute.setConsigneeDetailAddress(address2);
                mCommonRoute.setConsigneeCountyCode(mCode2);
                // mParams and mHeaders belong to the base activity; clearing first means only the
                // keys put below are sent.
                mParams.clear();
                mParams.put("consignorName", name1);
                mParams.put("consignorPhone", phone1);
                mParams.put("consignorCountyCode", mCode1);
                mParams.put("consignorAddress", city1);
                mParams.put("consignorDetailAddress", address1);
                mParams.put("consigneeName", name2);
                mParams.put("consigneePhone", phone2);
                mParams.put("consigneeCountyCode", mCode2);
                mParams.put("consigneeAddress", city2);
                mParams.put("consigneeDetailAddress", address2);
                // Coordinates are sent only in map mode. There tv_sit text can be set only by a
                // map pick or by the edited route, and both also set the coordinates, so a passing
                // region check means they were filled.
                if (!"0".equals(UrlContent.CHOOSE_MAP)) {
                    mParams.put("shipperLongitude", mLongitude1);
                    mParams.put("shipperLatitude", mLatitude1);
                    mParams.put("consigneeLongitude", mLongitude2);
                    mParams.put("consigneeLatitude", mLatitude2);
                }
                mParams.put("code",mCode);
                // The dialog is closed in success or failed. Both branches hit the same URL and
                // differ only in the HTTP method.
                showDialog();
                if (mType == 0) {
                    mPresenter.postData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 200);
                } else {
                    mPresenter.putData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 200);
                }
                break;
            // The location icons are visible only outside "0" mode, so these branches run only in
            // map mode. The side's current bean goes out, and request codes 12 and 13 mark the
            // side.
            case R.id.iv_location1:
                Intent intent1 = new Intent(this,ChooseAddressActivity.class);
                intent1.putExtra("bean",mBean1);
                intent1.putExtra("type","fa");
                startActivityForResult(intent1,12);
                break;
            case R.id.iv_location2:
                Intent intent2 = new Intent(this,ChooseAddressActivity.class);
                intent2.putExtra("bean",mBean2);
                intent2.putExtra("type", "shou");
                startActivityForResult(intent2,13);
                break;

        }

    }

    @Override
    public void loadMore(String value) {

    }

    @Override
    public void refresh(String value) {

    }

    /**
     * Parses the body as a BaseBean, shows its msg, then closes the screen.
     */
    @Override
    public void success(String value) {
        hideDialog();
        toastShow(JsonUtils.GsonToBean(value, BaseBean.class).msg);
        finish();
    }

    /**
     * Shows the failure text as is and leaves the form open, so the user can tap save again.
     */
    @Override
    public void failed(String value) {
        hideDialog();
        toastShow(value);
    }

    @Override
    public void others(String value, int type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancel, leaves the form unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // 103: region picked from the list, 130: location picked on the map
        if (resultCode == 103) {
            switch (requestCode) {
                case 10:
                    mCity1 = data.getStringExtra("city");
                    mCode1 = data.getStringExtra("code");
                    tv_sit1.setText(mCity1);
                    break;
                case 11:
                    mCity2 = data.getStringExtra("city");
                    mCode2 = data.getStringExtra("code");
                    tv_sit2.setText(mCity2);
                    break;
            }
        }else if (resultCode == 130){
            switch (requestCode) {
                case 12:
                    // A map pick replaces the side's bean, city, code and coordinates together,
                    // and overwrites any detail address with the bean's site.
                    mBean1 = (MapInfoBean) data.getSerializableExtra("bean");
                    mCity1 = mBean1.getCityName();mCode1 = mBean1.getCityCode();
                    mLatitude1 = mBean1.getLatitude();mLongitude1 = mBean1.getLongitude();
                    tv_sit1.setText(mCity1);
                    et_address1.setText(mBean1.getSite());
                    break;
                case 13:
                    mBean2 = (MapInfoBean) data.getSerializableExtra("bean");
                    mCity2 = mBean2.getCityName();mCode2 = mBean2.getCityCode();
                    tv_sit2.setText(mCity2);
                    et_address2.setText(mBean2.getSite());
                    mLatitude2 = mBean2.getLatitude();mLongitude2 = mBean2.getLongitude();
                    break;
            }
        }
    }
    /**
     * Coordinates sent on a map-mode save; they stay 0 until set from the edited route or a map
     * pick.
     */
    private double mLatitude1 = 0,mLatitude2 = 0,mLongitude1 = 0,mLongitude2 = 0;
}
