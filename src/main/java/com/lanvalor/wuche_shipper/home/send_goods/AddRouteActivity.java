/*
 * Edits a shipping route made of a shipper and a consignee, each with name, phone, region and
 * detail address, and hands the result back to the caller. Startup reads a ReleaseSourceBean and a
 * type from the intent, and type 2 prefills the form from that bean. Region and location come back
 * from a region picker or a map picker through onActivityResult and are kept in the city, code and
 * coordinate fields. The save click then copies those fields into the same bean.
 * UrlContent.CHOOSE_MAP decides which picker is offered: "0" enables typed addresses and the
 * region picker, and any other value enables the map picker.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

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
import com.lanvalor.wuche_shipper.home.common_sit.ChooseAddressActivity;
import com.lanvalor.wuche_shipper.home.common_sit.MapInfoBean;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseView;

public class AddRouteActivity extends WCBaseActivity implements BaseView<String> {

    /**
     * Returned as the result code through setResult on save, so the caller must compare against
     * 104 rather than RESULT_OK.
     */
    public static final int ADD_ROUTE_CODE = 104;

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

    //地图选点
    @BindView(R.id.iv_location1)
    ImageView iv_location1;
    @BindView(R.id.iv_location2)
    ImageView iv_location2;
    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;
    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;

    /**
     * Region text and code for the shipper (1) and consignee (2), set by prefill or by a picker
     * result and copied into the bean on save.
     */
    private String mCity1;
    private String mCode1;
    private String mCity2;
    private String mCode2;

    //地图参数
    private double mLatitude1 = 0,mLatitude2 = 0;       //纬度
    private double mLongitude1 = 0,mLongitude2 = 0;     //经度

    //对象
    private ReleaseSourceBean mReleaseSourceBean;
    /**
     * Map state for each side, sent to ChooseAddressActivity so it can open at the known point,
     * and replaced whole by the bean it returns.
     */
    private MapInfoBean mBean1, mBean2;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        // With CHOOSE_MAP "0" the arrows show, the location icons hide and the detail address
        // fields can be typed in. Otherwise the icons show and the fields are disabled, so the
        // address can only arrive from the map picker.
        iv_arrow1.setVisibility(UrlContent.CHOOSE_MAP.equals("0") ? View.VISIBLE : View.GONE);
        iv_arrow2.setVisibility(UrlContent.CHOOSE_MAP.equals("0") ? View.VISIBLE : View.GONE);
        iv_location1.setVisibility(UrlContent.CHOOSE_MAP.equals("0") ? View.GONE : View.VISIBLE);
        iv_location2.setVisibility(UrlContent.CHOOSE_MAP.equals("0") ? View.GONE : View.VISIBLE);
        et_address1.setEnabled(UrlContent.CHOOSE_MAP.equals("0"));
        et_address2.setEnabled(UrlContent.CHOOSE_MAP.equals("0"));
        et_address1.setHint(UrlContent.CHOOSE_MAP.equals("0") ? "请填写详细发货地址" : "请选择详细发货地址");
        et_address2.setHint(UrlContent.CHOOSE_MAP.equals("0") ? "请填写详细收货地址" : "请选择详细收货地址");

        mReleaseSourceBean = (ReleaseSourceBean)getIntent().getSerializableExtra("bean");
        // type defaults to 1. The title reads as a new route only for 1, yet the form is prefilled
        // only for 2, so any other value shows the edit title over an empty form.
        int type = getIntent().getIntExtra("type", 1);
        // Both map beans are created before the early return, so each location click has a bean to
        // send.
        mBean1 = new MapInfoBean();
        mBean2 = new MapInfoBean();
        if (mReleaseSourceBean == null ) {
            appBar("新增路线");
            return;
        }

        appBar(type == 1 ? "新增路线" : "修改路线");
        if (type == 2) {
            et_name1.setText(mReleaseSourceBean.getShipperName());
            et_phone1.setText(mReleaseSourceBean.getShipperPhone());
            tv_sit1.setText(mReleaseSourceBean.getShipperAddress());
            et_address1.setText(mReleaseSourceBean.getShipperDetailAddress());
            mCity1 = mReleaseSourceBean.getShipperAddress();
            mCode1 = mReleaseSourceBean.getShipperSubdivisionCode();

            et_name2.setText(mReleaseSourceBean.getConsigneeName());
            et_phone2.setText(mReleaseSourceBean.getConsigneePhone());
            tv_sit2.setText(mReleaseSourceBean.getConsigneeAddress());
            et_address2.setText(mReleaseSourceBean.getConsigneeDetailAddress());
            mCity2 = mReleaseSourceBean.getConsigneeAddress();
            mCode2 = mReleaseSourceBean.getConsigneeSubdivisionCode();

            //地图
            mLatitude1 = getDouble(mReleaseSourceBean.getShipperLatitude());
            mLongitude1 = getDouble(mReleaseSourceBean.getShipperLongitude());
            mLatitude2 = getDouble(mReleaseSourceBean.getConsigneeLatitude());
            mLongitude2 = getDouble(mReleaseSourceBean.getConsigneeLongitude());
            // Coordinates reach the map beans only when all four are nonzero. If, say, the
            // consignee latitude parses to 0, neither bean gets coordinates, although the latitude
            // and longitude fields still hold the parsed values.
            if (mLatitude1 != 0 && mLongitude1 != 0 && mLatitude2 != 0 && mLongitude2 != 0) {
                mBean1.setLatitude(mLatitude1);
                mBean1.setLongitude(mLongitude1);
                mBean2.setLatitude(mLatitude2);
                mBean2.setLongitude(mLongitude2);
            }
        }
    }

    @Override
    @OnClick({R.id.tv_sit1, R.id.tv_sit2, R.id.btn_save,R.id.iv_location1,R.id.iv_location2})
    public void onClick(View view) {
        // Base-class click handling runs before this screen's switch.
        super.onClick(view);
        switch (view.getId()) {
            // Fields are checked shipper first, then consignee, each in the order name, phone,
            // region, detail. The first empty one shows its prompt and stops the save, so one tap
            // gives only one message.
            case R.id.btn_save:
                String address_name1 = getETString(et_name1);
                String address_phone1 = getETString(et_phone1);
                String address_city1 = tv_sit1.getText().toString();
                String address_path1 = getETString(et_address1);
                if (TextUtils.isEmpty(address_name1)) {
                    toastShow("请填写发货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(address_phone1)) {
                    toastShow("发货人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(address_city1)) {
                    toastShow("请选择发货地址");
                    return;
                }
                if (TextUtils.isEmpty(address_path1)) {
                    toastShow("请填写发货详细地址");
                    return;
                }

                String address_name2 = getETString(et_name2);
                String address_phone2 = getETString(et_phone2);
                String address_city2 = tv_sit2.getText().toString();
                String address_path2 = getETString(et_address2);
                if (TextUtils.isEmpty(address_name2)) {
                    toastShow("请填写收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(address_phone2)) {
                    toastShow("收货人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(address_city2)) {
                    toastShow("请选择收货地址");
                    return;
                }
                if (TextUtils.isEmpty(address_path2)) {
                    toastShow("请填写收货详细地址");
                    return;
                }

                // The received bean is updated in place and sent back whole, so fields this screen
                // does not edit keep their incoming values; the codes are whatever the prefill or
                // the last picker result set.
                mReleaseSourceBean.setShipperName(address_name1);
                mReleaseSourceBean.setShipperPhone(address_phone1);
                mReleaseSourceBean.setShipperAddress(address_city1);
                mReleaseSourceBean.setShipperDetailAddress(address_path1);
                mReleaseSourceBean.setShipperSubdivisionCode(mCode1);

                mReleaseSourceBean.setConsigneeName(address_name2);
                mReleaseSourceBean.setConsigneePhone(address_phone2);
                mReleaseSourceBean.setConsigneeAddress(address_city2);
                mReleaseSourceBean.setConsigneeDetailAddress(address_path2);
                mReleaseSourceBean.setConsigneeSubdivisionCode(mCode2);

                // Coordinates are written only in map mode, and a side never picked on the map and
                // not prefilled sends 0 + "" = "0.0". In typed mode the bean's incoming
                // coordinates stay untouched.
                if (!UrlContent.CHOOSE_MAP.equals("0")) {
                    mReleaseSourceBean.setShipperLatitude(mLatitude1 + "");
                    mReleaseSourceBean.setShipperLongitude(mLongitude1 + "");
                    mReleaseSourceBean.setConsigneeLatitude(mLatitude2 + "");
                    mReleaseSourceBean.setConsigneeLongitude(mLongitude2 + "");
                }

                Intent data = new Intent();
                data.putExtra("bean", mReleaseSourceBean);
                setResult(ADD_ROUTE_CODE, data);
                finish();
                break;
            case R.id.tv_sit1:
                // In map mode the region text is filled by the map picker, so the region picker is
                // not opened; request codes 10 and 11 tell shipper and consignee results apart.
                if (!UrlContent.CHOOSE_MAP.equals("0"))
                    return;
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 10);
                break;
            case R.id.tv_sit2:
                if (!UrlContent.CHOOSE_MAP.equals("0"))
                    return;
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 11);
                break;
            case R.id.iv_location1:
                // Sends the current bean and a side marker to the map picker; request codes 12 and
                // 13 route the returned point to the shipper or the consignee side.
                Intent intent1 = new Intent(this, ChooseAddressActivity.class);
                intent1.putExtra("bean", mBean1);
                intent1.putExtra("type", "fa");
                startActivityForResult(intent1, 12);
                break;
            case R.id.iv_location2:
                Intent intent2 = new Intent(this, ChooseAddressActivity.class);
                intent2.putExtra("bean", mBean2);
                intent2.putExtra("type","shou");
                startActivityForResult(intent2, 13);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 103 carries a region pick as city and code extras, and 130 carries a map
        // pick as a whole MapInfoBean; any other result code, such as a cancel, changes nothing.
        // Request codes 10 and 12 belong to the shipper, 11 and 13 to the consignee.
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
            switch (requestCode){
                case 12:
                    // The returned bean replaces mBean1, so a later map click reopens at this
                    // point. Its city name and code overwrite any region picked earlier, and its
                    // site text fills the detail address.
                    mBean1 = (MapInfoBean)data.getSerializableExtra("bean");
                    mCity1 = mBean1.getCityName();
                    mCode1 = mBean1.getCityCode();
                    mLatitude1 = mBean1.getLatitude();
                    mLongitude1 = mBean1.getLongitude();
                    tv_sit1.setText(mCity1);
                    et_address1.setText(mBean1.getSite());
                    break;
                case 13:
                    mBean2 = (MapInfoBean)data.getSerializableExtra("bean");
                    mCity2 = mBean2.getCityName();
                    mCode2 = mBean2.getCityCode();
                    tv_sit2.setText(mCity2);
                    et_address2.setText(mBean2.getSite());
                    mLatitude2 = mBean2.getLatitude();
                    mLongitude2 = mBean2.getLongitude();
                    break;
            }
        }

    }

    /**
     * The BaseView callbacks have empty bodies, so nothing this screen shows depends on them.
     */
    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void others(String bean, int code) {

    }

    @Override
    public void success(String bean) {

    }

    @Override
    public void failed(String bean) {

    }
}
