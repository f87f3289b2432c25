/*
 * Shows the extra fees of a waybill, keeps their net total and lets the user add, modify or delete
 * entries before returning them. The list arrives in the bean extra and is shown through
 * OtherFeeAdapter. Add and modify open AddOtherFeeActivity with the whole list, and the edited
 * list it returns replaces the current one. Each change recomputes the total in setFee, and
 * confirming sends back both the list and that total.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.tools.NumberUtils;

import java.util.ArrayList;

public class OtherFeeActivity extends WCBaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_allFee)
    TextView tv_allFee;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    private Intent mIntent;

    public ArrayList<OtherBean> mOtherBeans;
    private OtherFeeAdapter mOtherFeeAdapter;
    public static final int OTHER_FEE_CODE = 116;

    /**
     * Row index of the last tapped child view, shared by the modify intent and the delete
     * confirmation callback.
     */
    private int mPosition;
    /**
     * Net total of all entries, rebuilt from zero by setFee.
     */
    private double fee = 0;
    private WCPopupWindow mWcPopupWindow;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_other_fee;
    }

    @Override
    protected void initView() {
        appBar("其他费用");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("添加");
        mOtherBeans = (ArrayList<OtherBean>) getIntent().getSerializableExtra("bean");
        // A missing extra starts an empty list so adding entries and the total still work.
        if (mOtherBeans == null)
            mOtherBeans = new ArrayList<>();
        setRecycleViewLayoutManager(mRecyclerView);

        mOtherFeeAdapter = new OtherFeeAdapter(mOtherBeans);
        mRecyclerView.setAdapter(mOtherFeeAdapter);
        setFee();

        mOtherFeeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // Deletion waits for the popup, which reads the row index again from
                        // mPosition when the user confirms.
                        mWcPopupWindow.setShow("删除提醒", "确定要删除该费用吗？","","");
                        mWcPopupWindow.showAtLocation(tv_allFee, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.tv_modify:
                        Intent intent = new Intent(OtherFeeActivity.this, AddOtherFeeActivity.class);
                        intent.putExtra("bean", mOtherBeans);
                        intent.putExtra("position", mPosition);
                        startActivityForResult(intent, OTHER_FEE_CODE);
                        break;
                }
            }
        });
        // Created after the adapter listener is registered but before any row can be tapped, so
        // the listener finds it in place.
        mWcPopupWindow = new WCPopupWindow(this);
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // The popup reports "1" for confirm; any other value leaves the list alone.
                if (object.toString().equals("1")) {
                    // Removes the confirmed row and recomputes the total.
                    mOtherFeeAdapter.remove(mPosition);
                    setFee();
                }
            }
        });
    }

    @OnClick({R.id.tv_right_text, R.id.btn_determine})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right_text:
                mIntent = new Intent(this, AddOtherFeeActivity.class);
                mIntent.putExtra("bean", mOtherBeans);
                // -1 tells AddOtherFeeActivity to append a new entry.
                mIntent.putExtra("position", -1);
                startActivityForResult(mIntent, OTHER_FEE_CODE);
                break;
            case R.id.btn_determine:
                mIntent = new Intent();
                mIntent.putExtra("bean", mOtherBeans);
                // The net total goes back as a double beside the list, with OTHER_FEE_CODE as the
                // result code.
                mIntent.putExtra("extraFee", fee);
                setResult(OTHER_FEE_CODE, mIntent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matched on result code, so leaving the add screen without saving changes nothing. The
        // returned list replaces the current one in full.
        if (resultCode == AddOtherFeeActivity.ADD_OTHER_FEE_CODE) {
            mOtherBeans = (ArrayList<OtherBean>) data.getSerializableExtra("bean");
            mOtherFeeAdapter.setNewData(mOtherBeans);
            setFee();
        }
    }

    /**
     * Sums income entries and subtracts the rest, so income 100 and expense 30 give 70. It then
     * shows the result through NumberUtils.getDecimal.
     */
    private void setFee() {
        fee = 0;
        if (mOtherBeans != null) {
            for (int i = 0; i < mOtherBeans.size(); i++) {
                OtherBean bean = mOtherBeans.get(i);
                // Double.valueOf throws on an empty or non-numeric amount, so every stored amount
                // must parse.
                if (bean.getExtraPayType() == 0)
                    fee += Double.valueOf(bean.getExtraFeeAmount());
                else
                    fee -= Double.valueOf(bean.getExtraFeeAmount());
            }
        }

        tv_allFee.setText(NumberUtils.getDecimal(fee));
    }
}
