/*
 * Edits one extra fee entry inside a list handed over by the caller and returns the updated list.
 * initView reads the list and a position from the intent, where -1 means a new entry, and fills
 * the form when editing. It also builds one options picker and requests the fee-type dictionary,
 * whose reply success turns into picker names. Both type fields share that picker, so each tap
 * sets type before showing it and the selection callback branches on it. Saving validates the
 * form, writes the working OtherBean into the list by add or set, and finishes with result code
 * ADD_OTHER_FEE_CODE carrying the whole list.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.DictBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddOtherFeeActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.et_fee)
    EditText et_fee;
    @BindView(R.id.et_costNote)
    EditText et_costNote;
    @BindView(R.id.tv_typesOfFee)
    TextView tv_typesOfFee;
    @BindView(R.id.tv_expenditureType)
    TextView tv_expenditureType;

    /**
     * Pay-type labels from the expenditureType array. The picked index is stored directly as
     * extraPayType, so index 0 is the one the fee list sums as income.
     */
    private List<String> mStrings;

    private OptionsPickerView<String> mPvOptions;

    /**
     * Sent as the result code, not a request code; the fee list screen checks resultCode against
     * it.
     */
    public static final int ADD_OTHER_FEE_CODE = 117;


    /**
     * Working copy edited by the form. The list entry is replaced only on save, so cancelling
     * leaves the list untouched.
     */
    private OtherBean mOtherBean;
    private int mPosition;

    private ArrayList<OtherBean> mOtherBeans;

    /**
     * Dictionary entries from the server. mArrayList holds their names in the same order, so one
     * picker index maps to both.
     */
    private List<DictBean.DictListBean> mDictList;
    private ArrayList<String> mArrayList = new ArrayList<>();
    /**
     * Which field the shared picker is filling: 0 for fee type, 1 for pay type.
     */
    private int type = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_other_fee;
    }

    @Override
    protected void initView() {
        mPosition = getIntent().getIntExtra("position", -1);
        mOtherBeans = (ArrayList<OtherBean>) getIntent().getSerializableExtra("bean");
        mOtherBean = new OtherBean();
        if (mPosition == -1) {
            appBar("添加其他费用");
            // -1 marks the pay type as not chosen yet, and save refuses to proceed until the
            // picker replaces it.
            mOtherBean.setExtraPayType(-1);
        } else {
            appBar("修改其他费用");
            // Fields are copied into a fresh bean instead of editing the listed one in place.
            OtherBean bean = mOtherBeans.get(mPosition);
            mOtherBean.setExtraFeeRemark(bean.getExtraFeeRemark());
            mOtherBean.setExtraFeeAmount(bean.getExtraFeeAmount());
            mOtherBean.setExtraFeeType(bean.getExtraFeeType());
            mOtherBean.setExtraFeeName(bean.getExtraFeeName());
            mOtherBean.setExtraPayType(bean.getExtraPayType());
            tv_typesOfFee.setText(mOtherBean.getExtraFeeName());
            et_fee.setText(mOtherBean.getExtraFeeAmount());
            et_costNote.setText(mOtherBean.getExtraFeeRemark());
            // 0 shows the income label, and any other pay type shows the expense label.
            tv_expenditureType.setText(mOtherBean.getExtraPayType() == 0 ? "收入" : "支出");
        }


        setEditText(et_fee, 2);
        mStrings = Arrays.asList(getResources().getStringArray(R.array.expenditureType));

        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the row index in whichever list was last set on the picker, which is
                // why type must match that list.
                switch (type) {
                    case 0:
                        tv_typesOfFee.setText(mDictList.get(options1).getName());
                        mOtherBean.setExtraFeeName(mDictList.get(options1).getName());
                        mOtherBean.setExtraFeeType(mDictList.get(options1).getCode());
                        break;
                    case 1:
                        tv_expenditureType.setText(mStrings.get(options1));
                        mOtherBean.setExtraPayType(options1);
                        break;
                }
            }
        }).build();

        BasePresenterImpl basePresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Cleared so only the types key set here goes with the dictionary request.
        mParams.clear();
        mParams.put("types", "extraFeeType");
        basePresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 200);
    }

    @OnClick({R.id.tv_typesOfFee, R.id.tv_expenditureType, R.id.btn_cancel, R.id.btn_save})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save:
                String fee = getETString(et_fee);
                String costNote = getETString(et_costNote);

                // Checks run in the order fee, fee type, pay type. The first gap shows a toast and
                // returns without saving.
                if (TextUtils.isEmpty(fee)) {
                    toastShow("请填写费用");
                    return;
                }
                if (TextUtils.isEmpty(mOtherBean.getExtraFeeType())) {
                    toastShow("请选择费用类型");
                    return;
                }
                if (mOtherBean.getExtraPayType() == -1) {
                    toastShow("请选择收支类型");
                    return;
                }

                mOtherBean.setExtraFeeAmount(fee);
                mOtherBean.setExtraFeeRemark(costNote);

                // Position -1 appends the new bean; any other position replaces the entry being
                // edited at that same index.
                if (mPosition == -1) {
                    mOtherBeans.add(mOtherBean);
                } else {
                    mOtherBeans.set(mPosition, mOtherBean);
                }

                KeyBoardUtils.hideSoftInput(this);
                Intent intent = new Intent();
                intent.putExtra("bean", mOtherBeans);
                setResult(ADD_OTHER_FEE_CODE, intent);
                finish();
                break;
            case R.id.tv_typesOfFee:
                KeyBoardUtils.hideSoftInput(this);
                // type is set before showing so the selection callback knows which field to fill.
                type = 0;
                mPvOptions.setPicker(mArrayList);
                mPvOptions.show();
                break;
            case R.id.tv_expenditureType:
                KeyBoardUtils.hideSoftInput(this);
                type = 1;
                mPvOptions.setPicker(mStrings);
                mPvOptions.show();
                break;
        }
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void success(String data) {
        List<DictBean.DataBean> dataBeanList = JsonUtils.GsonToBean(data, DictBean.class).getData();
        // Only the first dictionary group is used, and its names are appended to mArrayList for
        // the fee-type picker.
        mDictList = dataBeanList.get(0).getDictList();
        for (int i = 0; i < mDictList.size(); i++) {
            mArrayList.add(mDictList.get(i).getName());
        }
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void others(String data, int code) {

    }

    @Override
    public void failed(String msg) {

    }
}
