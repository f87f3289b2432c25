/*
 * Form screen that creates a new invoice record, or edits one passed in the intent as "bean", and
 * submits it to the invoice endpoint. initView requests the bank and billing-type dictionaries
 * and, in edit mode with type 1 or 2, the payee list; the response handlers fill the string lists
 * that one shared picker shows. The picker writes each choice into mRecordsBean, using the type
 * field set by onClick to know which list is on screen. On save, onClick checks the text fields
 * and the bank, then posts a new record or puts an edited one, and loadMore closes the screen with
 * the server's message.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for its own presenter, so network results come back through the BaseView
 * callbacks below, and it also listens to the default checkbox itself.
 */
public class AddInvoiceActivity extends WCBaseActivity implements
        BaseView<String>, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.et_invoiceTitle)
    EditText et_invoiceTitle;
    @BindView(R.id.et_taxRegistrationNumber)
    EditText et_taxRegistrationNumber;
    @BindView(R.id.et_accountNumber)
    EditText et_accountNumber;
    @BindView(R.id.et_registeredAddress)
    EditText et_registeredAddress;
    @BindView(R.id.et_registeredFixedPhone)
    EditText et_registeredFixedPhone;
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.tv_typeName)
    TextView tv_typeName;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.tv_receiverUserName)
    TextView tv_receiverUserName;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * Display names fed to the picker; each index matches the same index in mDictList1, mDictList2
     * and mRecords respectively, which is how a picked position is turned back into a record or
     * code.
     */
    private ArrayList<String> banks = new ArrayList<>(); //银行容器
    private ArrayList<String> billings = new ArrayList<>(); //开票容器
    private ArrayList<String> payees = new ArrayList<>(); //收票人容器
    private BasePresenterImpl mPresenter;
    private OptionsPickerView<String> mPvOptions;
    /**
     * Working copy of the record being built; picker choices store codes here, and save reads
     * bank, type and receiver from it rather than from the TextViews.
     */
    private InvoiceInformationBean.RecordsBean mRecordsBean;
    /**
     * Set by onClick just before the shared picker is shown, so the select callback knows which
     * list the chosen position refers to.
     */
    private int type;//0.开户银行 1.开票类型 2.收票人
    /**
     * Sent as isInvoiceDefault on save; kept in step with the checkbox by onCheckedChanged, 1 when
     * checked and 0 otherwise.
     */
    private int isInvoiceDefault = 0;
    private List<DictBean.DictListBean> mDictList1;
    private List<DictBean.DictListBean> mDictList2;
    private List<PayeeBean.RecordsBean> mRecords;
    /**
     * The record passed in for editing; when non-null the screen is in edit mode and save sends
     * its code through putData.
     */
    private InvoiceInformationBean.RecordsBean mBean;

    @Override
    protected void initView() {
        // A type extra of 1 hides rl_layout; a missing extra defaults to 0 and leaves it shown.
        int pageType = getIntent().getIntExtra("type", 0);
        if(pageType == 1) {
            rl_layout.setVisibility(View.GONE);
        }
        // Registered before the edit-mode setChecked below, so restoring a saved default of 1 also
        // sets isInvoiceDefault to 1 through onCheckedChanged.
        mCheckBox.setOnCheckedChangeListener(this);
        mRecordsBean = new InvoiceInformationBean.RecordsBean();

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mBean = (InvoiceInformationBean.RecordsBean) getIntent().getSerializableExtra("bean");
        if (mBean != null) {
            iv_image1.setVisibility(View.GONE);
            iv_image2.setVisibility(View.GONE);
            appBar("修改开票信息");
            btn_save.setText("修改");
            // Copies the stored codes so save can pass without reopening any picker; for example
            // the bank check passes because bank is already set.
            mRecordsBean.setCode(mBean.getCode());
            mRecordsBean.setInvoiceTitle(mBean.getInvoiceTitle());
            mRecordsBean.setTaxRegistrationNumber(mBean.getTaxRegistrationNumber());
            mRecordsBean.setAccountNumber(mBean.getAccountNumber());
            mRecordsBean.setRegisteredAddress(mBean.getRegisteredAddress());
            mRecordsBean.setRegisteredFixedPhone(mBean.getRegisteredFixedPhone());
            mRecordsBean.setBank(mBean.getBank());
            mRecordsBean.setType(mBean.getType());
            mRecordsBean.setReceiverUserCode(mBean.getReceiverUserCode());
            mRecordsBean.setIsInvoiceDefault(mBean.getIsInvoiceDefault());

            et_invoiceTitle.setText(mBean.getInvoiceTitle());
            et_taxRegistrationNumber.setText(mBean.getTaxRegistrationNumber());
            tv_bankName.setText(mBean.getBankName());
            et_accountNumber.setText(mBean.getAccountNumber());
            et_registeredAddress.setText(mBean.getRegisteredAddress());
            et_registeredFixedPhone.setText(mBean.getRegisteredFixedPhone());
            tv_typeName.setText(mBean.getTypeName());
            tv_receiverUserName.setText(mBean.getReceiverUserName());
            // Type "0" hides ll_layout and any other type shows it, the same rule the picker
            // applies to position 0.
            if(mBean.getType().equals("0")) {
                ll_layout.setVisibility(View.GONE);
            } else {
                ll_layout.setVisibility(View.VISIBLE);
            }
            mCheckBox.setChecked(mBean.getIsInvoiceDefault() == 1 ? true : false);

            // Loads payees for the stored type so the receiver list is ready: type 1 asks for
            // staffType 4, type 2 for staffType 6, and type 0 loads none. It uses the same request
            // code 201 as the picker's payee fetch.
            if (mBean.getType().equals("1")) {
                mParams.clear();
                mParams.put("staffType", 4);
                mPresenter.getData(UrlContent.PAYEE_URL, mParams, mHeaders, 201);
            } else if (mBean.getType().equals("2")) {
                mParams.clear();
                mParams.put("staffType", 6);
                mPresenter.getData(UrlContent.PAYEE_URL, mParams, mHeaders, 201);
            }

            iv_image1.setVisibility(View.GONE);
            iv_image2.setVisibility(View.GONE);
            // Type and receiver are locked in edit mode, so those picker paths are not reached and
            // the copied codes are sent unchanged.
            tv_typeName.setEnabled(false);
            tv_receiverUserName.setEnabled(false);
        } else {
            appBar("新增开票信息");
        }

        // The dictionary request runs in both modes; the loading dialog shown here is hidden in
        // success or failed.
        showDialog();
        mParams.clear();
        mParams.put("types", "bank,billingType");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 200);
        // One picker serves all three lists; setPicker in onClick swaps its data, and the type
        // field decides how the chosen position options1 is stored.
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (type) {
                    case 0:
                        tv_bankName.setText(mDictList1.get(options1).getName());
                        // Stores the dictionary code while the text shows the name.
                        mRecordsBean.setBank(mDictList1.get(options1).getCode());
                        break;
                    case 1:
                        tv_typeName.setText(mDictList2.get(options1).getName());
                        // Stores the position itself as the billing type, not a dictionary code:
                        // picking the second entry stores "1" and requests payees with staffType
                        // 4, the third stores "2" and uses staffType 6.
                        mRecordsBean.setType(String.valueOf(options1));
                        // Changing type clears any earlier receiver, since the payee list is
                        // reloaded for the new staff type.
                        tv_receiverUserName.setText("");
                        mRecordsBean.setReceiverUserCode("");
                        mRecordsBean.setReceiver("");
                        if (options1 == 0) {
                            ll_layout.setVisibility(View.GONE);
                        } else {
                            ll_layout.setVisibility(View.VISIBLE);
                            if (options1 == 1) {
                                mParams.clear();
                                mParams.put("staffType", 4);
                                mPresenter.getData(UrlContent.PAYEE_URL, mParams, mHeaders, 201);
                            } else if (options1 == 2) {
                                mParams.clear();
                                mParams.put("staffType", 6);
                                mPresenter.getData(UrlContent.PAYEE_URL, mParams, mHeaders, 201);
                            }
                        }
                        break;
                    case 2:
                        // mRecords shares its order with payees, so the picked index selects the
                        // matching record.
                        PayeeBean.RecordsBean recordsBean = mRecords.get(options1);
                        tv_receiverUserName.setText(recordsBean.getUserName());
                        mRecordsBean.setReceiverUserCode(recordsBean.getCode());
                        mRecordsBean.setReceiver(recordsBean.getUserName());
                        break;
                }
            }
        }).build();
    }

    @OnClick({R.id.tv_bankName, R.id.tv_typeName, R.id.tv_receiverUserName, R.id.btn_save})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_bankName: //开户银行
                KeyBoardUtils.hideSoftInput(this);
                type = 0;
                mPvOptions.setPicker(banks);
                mPvOptions.show();
                break;
            case R.id.tv_typeName: //开票类型
                KeyBoardUtils.hideSoftInput(this);
                type = 1;
                mPvOptions.setPicker(billings);
                mPvOptions.show();
                break;
            case R.id.tv_receiverUserName: //收票人
                KeyBoardUtils.hideSoftInput(this);
                // Does not open the picker when no payee list has loaded or the loaded one is
                // empty.
                if (mRecords == null || mRecords.isEmpty()) {
                    toastShow("暂无实际收票人信息");
                    return;
                }
                type = 2;
                mPvOptions.setPicker(payees);
                mPvOptions.show();
                break;
            case R.id.btn_save: //保存
                // Fields are checked in screen order, and the first empty one stops the save with
                // its own message.
                String invoiceTitle = getETString(et_invoiceTitle);
                if (TextUtils.isEmpty(invoiceTitle)) {
                    toastShow("请填写发票抬头");
                    return;
                }
                String taxRegistrationNumber = getETString(et_taxRegistrationNumber);
                if (TextUtils.isEmpty(taxRegistrationNumber)) {
                    toastShow("请填写税务登记证号");
                    return;
                }
                String accountNumber = getETString(et_accountNumber);
                if (TextUtils.isEmpty(accountNumber)) {
                    toastShow("请填写基本开户账号");
                    return;
                }
                String registeredAddress = getETString(et_registeredAddress);
                if (TextUtils.isEmpty(registeredAddress)) {
                    toastShow("请填写注册场所地址");
                    return;
                }
                String registeredFixedPhone = getETString(et_registeredFixedPhone);
                if (TextUtils.isEmpty(registeredFixedPhone)) {
                    toastShow("请填写注册固定电话");
                    return;
                }
                // Bank comes from the picker or the edit-mode copy, not from a text field.
                if (TextUtils.isEmpty(mRecordsBean.getBank())) {
                    toastShow("请选择基本开户银行名称");
                    return;
                }
                showDialog();
                mParams.clear();
                mParams.put("invoiceTitle", invoiceTitle);
                mParams.put("taxRegistrationNumber", taxRegistrationNumber);
                mParams.put("accountNumber", accountNumber);
                mParams.put("registeredAddress", registeredAddress);
                mParams.put("registeredFixedPhone", registeredFixedPhone);
                mParams.put("bank", mRecordsBean.getBank());
                // An unset type, as on a new record whose type picker was never used, is sent as
                // "0".
                mParams.put("type", TextUtils.isEmpty(mRecordsBean.getType()) ? "0" : mRecordsBean.getType());
                mParams.put("receiverUserCode", mRecordsBean.getReceiverUserCode());
                mParams.put("receiver", mRecordsBean.getReceiver());
                mParams.put("isInvoiceDefault", isInvoiceDefault);


                // Edit mode adds the record code and uses putData, a new record uses postData;
                // both share request code 202.
                if (mBean != null) {
                    mParams.put("code", mRecordsBean.getCode());
                    mPresenter.putData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, 202);
                } else {
                    mPresenter.postData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, 202);
                }

                break;
        }
    }

    @Override
    public void success(String json) { //银行和开票类型数据
        hideDialog();
        // Takes the first data entry as banks and the second as billing types, the same order as
        // the types parameter sent in initView.
        DictBean bean = JsonUtils.GsonToBean(json, DictBean.class);
        List<DictBean.DataBean> data = bean.getData();
        mDictList1 = data.get(0).getDictList();
        if (mDictList1 != null) {
            // Names are appended without clearing first, so banks and billings are filled from
            // each dictionary response that arrives.
            for (int i = 0; i < mDictList1.size(); i++) {
                banks.add(mDictList1.get(i).getName());
            }
        }
        mDictList2 = bean.getData().get(1).getDictList();
        if (mDictList2 != null) {
            for (int i = 0; i < mDictList2.size(); i++) {
                billings.add(mDictList2.get(i).getName());
            }
        }
    }

    @Override
    public void refresh(String json) { //实际收票人
        PayeeBean bean = JsonUtils.GsonToBean(json, PayeeBean.class);
        // Cleared first because choosing a new billing type reloads payees, and the names must
        // then match the new mRecords index for index.
        payees.clear();
        mRecords = bean.getData().getRecords();
        for (int i = 0; i < mRecords.size(); i++) {
            payees.add(mRecords.get(i).getUserName());
        }
    }

    @Override
    public void loadMore(String json) { //保存开票信息
        hideDialog();
        // Shows the server's msg and closes the screen, for both a created and an edited record.
        BaseBean bean = JsonUtils.GsonToBean(json, BaseBean.class);
        toastShow(bean.msg);
        finish();
    }

    @Override
    public void failed(String json) {
        hideDialog();
        // Shows the text handed to failed as-is in a toast.
        toastShow(json);
    }

    @Override
    public void others(String json, int type) {
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_invoice;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stores 1 or 0 for the isInvoiceDefault request field; runs both on user taps and on the
        // edit-mode setChecked.
        isInvoiceDefault = isChecked ? 1 : 0;
    }
}
