/*
 * Collects insurance policy search filters (order numbers, policy number, creation time range,
 * shipper and carrier text) and returns them to the screen that started it. initView builds one
 * shared time picker. Tapping the start or end field sets time before showing it, and the picker's
 * callback writes the chosen time to the field that time names. The search button puts all seven
 * values into a result Intent, sets it with INSURANCE_POLICY_SEARCH_CODE as the result code and
 * finishes.
 */
package com.lanvalor.wuche_shipper.personal_center.insurance_policy;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.xu.xbase.tools.KeyBoardUtils;

import java.util.Date;

//保险管理-保单列表-搜索
public class InsurancePolicySearchActivity extends WCBaseActivity {
    /**
     * Passed to setResult as the result code, so the caller must compare resultCode, not
     * requestCode, against it.
     */
    public static final int INSURANCE_POLICY_SEARCH_CODE = 121;
    @BindView(R.id.et_mainOrderNumber)
    EditText et_mainOrderNumber;//主订单号
    @BindView(R.id.et_orderDetailNumber)
    EditText et_orderDetailNumber;  //子订单号
    @BindView(R.id.et_policyNo)
    EditText et_policyNo;            //保单号
    @BindView(R.id.tv_gmtCreatedStart)
    TextView tv_gmtCreatedStart;     //开始时间
    @BindView(R.id.tv_gmtCreatedEnd)
    TextView tv_gmtCreatedEnd;      //结束时间
    @BindView(R.id.et_shipmentInfo)
    EditText et_shipmentInfo;         //托运人信息
    @BindView(R.id.et_driverInfo)
    EditText et_driverInfo;             //承运人信息
    private TimePickerView mPvTime;
    /**
     * Which field the shared picker fills: 0 for start, 1 for end; it starts at 0.
     */
    private int time;

    @Override
    protected void initView() {
        appBar("保单搜索");
        // One picker serves both fields, so its callback cannot tell them apart except through
        // time.
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (time == 0) {
                    // The picker has no seconds column, so a fixed ":00" is appended to what
                    // getTimeMinute returns.
                    tv_gmtCreatedStart.setText(getTimeMinute(date) + ":00");
                } else {
                    tv_gmtCreatedEnd.setText(getTimeMinute(date) + ":00");
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .build();
    }

    @OnClick({R.id.tv_gmtCreatedStart, R.id.tv_gmtCreatedEnd, R.id.btn_search})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_gmtCreatedStart:
                // The keyboard is hidden first so it does not stay open over the picker.
                KeyBoardUtils.hideSoftInput(this);
                time = 0;
                mPvTime.show();
                break;
            case R.id.tv_gmtCreatedEnd:
                KeyBoardUtils.hideSoftInput(this);
                time = 1;
                mPvTime.show();
                break;
            case R.id.btn_search:
                String mainOrderNumber = getETString(et_mainOrderNumber);
                String orderDetailNumber = getETString(et_orderDetailNumber);
                String policyNo = getETString(et_policyNo);
                // The time values are read straight from the TextViews and trimmed, not through
                // getETString.
                String gmtCreatedStart = tv_gmtCreatedStart.getText().toString().trim();
                String gmtCreatedEnd = tv_gmtCreatedEnd.getText().toString().trim();
                String shipmentInfo = getETString(et_shipmentInfo);
                String driverInfo = getETString(et_driverInfo);
                // Each of the seven keys is put regardless of its value, so the receiver finds
                // every key present.
                Intent intent = new Intent();
                intent.putExtra("mainOrderNumber", mainOrderNumber);
                intent.putExtra("orderDetailNumber", orderDetailNumber);
                intent.putExtra("policyNo", policyNo);
                intent.putExtra("gmtCreatedStart", gmtCreatedStart);
                intent.putExtra("gmtCreatedEnd", gmtCreatedEnd);
                intent.putExtra("shipmentInfo", shipmentInfo);
                intent.putExtra("driverInfo", driverInfo);
                setResult(INSURANCE_POLICY_SEARCH_CODE, intent);
                // Finishing right after setResult delivers the Intent to the caller's
                // onActivityResult.
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_insurance_policy_search;
    }
}
