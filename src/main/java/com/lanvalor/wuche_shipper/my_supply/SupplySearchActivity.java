/*
 * Collects four supply search filters (order number, loading place, unloading place, cargo type)
 * and hands them back to the screen that opened it. initView prefills the fields from the
 * launching intent's extras. The confirm button reads the fields back and returns them under the
 * same extra keys with result code SUPPLY_SEARCH_CODE, then finishes. Reset blanks all four
 * fields. onActivityResult fills the cargo field from a SelectGoodsBean by joining its small-type
 * names with commas.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import java.util.List;

public class SupplySearchActivity extends WCBaseActivity {

    @BindView(R.id.et_mainOrderNumber)
    EditText mainOrderNumber;
    @BindView(R.id.et_loadAddress)
    EditText loadAddress;
    @BindView(R.id.et_unloadAddress)
    EditText unloadAddress;
    @BindView(R.id.et_cargoType)
    EditText cargoType;
    /**
     * The caller must compare the result code against this constant rather than RESULT_OK.
     */
    public static final int SUPPLY_SEARCH_CODE = 133;
    /**
     * One result intent is shared by every confirm; each putExtra overwrites the previous value
     * for its key.
     */
    Intent intent = new Intent();

    @Override
    protected void initView() {
        appBar("货源搜索");

        // The keys match those written on confirm, so a caller can pass back the last filters to
        // restore them. A missing extra gives null, which a TextView shows as empty.
        String mainOrderNumberText = getIntent().getStringExtra("mainOrderNumber");//订单号
        String loadAddressText = getIntent().getStringExtra("placeOfShipment");//发货地
        String unloadAddressText = getIntent().getStringExtra("placeOfReceipt");//收货地
        String cargoTypeText = getIntent().getStringExtra("coalTypeName");//煤种
        mainOrderNumber.setText(mainOrderNumberText);
        loadAddress.setText(loadAddressText);
        unloadAddress.setText(unloadAddressText);
        cargoType.setText(cargoTypeText);
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_supply_search;
    }

    @Override
    @OnClick({R.id.btn_determine, R.id.btn_reset})
    public void onClick(View view) {
        // The base class sees the click first; the switch then acts on the view id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_determine:
                // Values are read at click time, so any edits made since initView are what gets
                // returned.
                String mainOrderNumberText = getETString(mainOrderNumber);
                String loadAddressText = getETString(loadAddress);
                String unloadAddressText = getETString(unloadAddress);
                String cargoTypeText = getETString(cargoType);
                intent.putExtra("mainOrderNumber", mainOrderNumberText);
                intent.putExtra("placeOfShipment", loadAddressText);
                intent.putExtra("placeOfReceipt", unloadAddressText);
                intent.putExtra("coalTypeName", cargoTypeText);
                setResult(SUPPLY_SEARCH_CODE, intent);
                finish();
                break;
            case R.id.btn_reset:
                // Reset only clears the fields; nothing is returned and the screen stays open
                // until confirm is pressed.
                mainOrderNumber.setText("");
                loadAddress.setText("");
                unloadAddress.setText("");
                cargoType.setText("");
                break;
            case R.id.et_cargoType:
                // This local intent shadows the shared result intent, which stays untouched.
                Intent intent = new Intent(SupplySearchActivity.this, GoodsNameActivity.class);
                startActivityForResult(intent, 10);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            SelectGoodsBean bean = (SelectGoodsBean) data.getSerializableExtra("bean");

            String goodsName = "";
            String goodsType = "";

            List<SelectGoodsBean.SmallType> smallTypes = bean.getSmallTypes();
            for (int i = 0; i < smallTypes.size(); i++) {
                // Each pass prepends a comma, so names A and B build ",A,B"; the substring below
                // drops the first character to give "A,B".
                goodsName = goodsName + "," + smallTypes.get(i).getSmallTypeName();
                goodsType = goodsType + "," + smallTypes.get(i).getSmallTypeCode();
            }
            goodsName = goodsName.substring(1, goodsName.length());
            // Only the joined names are shown in the field.
            cargoType.setText(goodsName);
        }
    }
}
