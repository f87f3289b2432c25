/*
 * Shows a search form of seven text fields, fills it from the launching intent's extras, and on
 * confirm returns the edited values under the same extra keys as the activity result. The fields
 * come from the ets list in the order of its @BindViews ids, so an index means the same field in
 * initView, onClick and reset. onClick packs the values into the shared intent on confirm and
 * clears every field on reset. onActivityResult reads a selected goods bean and joins the names
 * and codes of its small types with commas.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindViews;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import java.util.List;

public class WaybillSearchActivity extends WCBaseActivity {

    /**
     * Used as the result intent; the keys written on confirm match the keys read in initView, so a
     * caller can pass back the previous criteria and get them pre-filled.
     */
    Intent intent = new Intent();
    //主单号、装车地址、卸车地址、货物类型、订单编号、 司机信息、车牌号
    @BindViews(value = {R.id.et_mainOrderNumber, R.id.et_loadAddress,R.id.et_unloadAddress,R.id.et_cargoType,R.id.et_orderCode,R.id.et_driverInfo,R.id.et_vehicleLicense})
    List<EditText> ets;
    /**
     * Passed to setResult as the resultCode, so the caller must check resultCode against it, not
     * requestCode.
     */
    public static final int WAYBILL_SEARCH_CODE = 134;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_waybill_search;
    }

    @Override
    protected void initView() {
        appBar("货源搜索");
        String mainOrderNumber = getIntent().getStringExtra("mainOrderNumber");
        String placeOfShipment = getIntent().getStringExtra("placeOfShipment");
        String placeOfReceipt = getIntent().getStringExtra("placeOfReceipt");
        String coalTypeName = getIntent().getStringExtra("coalTypeName");
        String orderCode = getIntent().getStringExtra("orderCode");
        String driverInfo = getIntent().getStringExtra("driverInfo");
        String vehicleLicense = getIntent().getStringExtra("vehicleLicense");
        // Each extra goes into the field at the index given by the @BindViews order.
        ets.get(0).setText(mainOrderNumber);
        ets.get(1).setText(placeOfShipment);
        ets.get(2).setText(placeOfReceipt);
        ets.get(3).setText(coalTypeName);
        ets.get(4).setText(orderCode);
        ets.get(5).setText(driverInfo);
        ets.get(6).setText(vehicleLicense);

    }

    @OnClick(value = {R.id.btn_determine, R.id.btn_reset})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_determine:
                // Reads the fields in the same index order that initView used to fill them.
                String main_order_number = getETString(ets.get(0));
                String placeOfShipment = getETString(ets.get(1));
                String placeOfReceipt = getETString(ets.get(2));
                String coalTypeName = getETString(ets.get(3));
                String orderCode = getETString(ets.get(4));
                String driverInfo = getETString(ets.get(5));
                String vehicleLicense = getETString(ets.get(6));
                intent.putExtra("mainOrderNumber", main_order_number);
                intent.putExtra("placeOfShipment", placeOfShipment);
                intent.putExtra("placeOfReceipt", placeOfReceipt);
                intent.putExtra("coalTypeName", coalTypeName);
                intent.putExtra("orderCode", orderCode);
                intent.putExtra("driverInfo", driverInfo);
                intent.putExtra("vehicleLicense", vehicleLicense);
                // The result is set before finish so the caller receives it.
                setResult(WAYBILL_SEARCH_CODE, intent);
                finish();
                break;
            case R.id.et_cargoType:
                // Launches goods selection with request code 10.
                startActivityForResult(new Intent(WaybillSearchActivity.this, GoodsNameActivity.class), 10);
                break;
            case R.id.btn_reset:
                // Empties all seven fields in place; nothing is returned and the activity stays
                // open.
                for (int i = 0; i < ets.size(); i++) {
                    ets.get(i).setText("");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // Casts the bean from the "bean" extra of the returned intent.
            SelectGoodsBean bean = (SelectGoodsBean) data.getSerializableExtra("bean");
            String nameString = "";
            String codeString = "";
            List<SelectGoodsBean.SmallType> list = bean.getSmallTypes();
            // Example: small types named A and B build ",A,B", which becomes "A,B" below; with an
            // empty list both strings stay "" and no substring is taken.
            for (int i = 0; i < list.size(); i++) {
                nameString = nameString + "," + list.get(i).getSmallTypeName();
                codeString = codeString + "," + list.get(i).getSmallTypeCode();
            }
            // strip the leading comma
            if (!nameString.isEmpty()) {
                nameString= nameString.substring(1,nameString.length());
            }
        }
    }
}
