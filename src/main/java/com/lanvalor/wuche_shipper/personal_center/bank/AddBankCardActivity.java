/*
 * Collects bank card details for a new card, or loads and edits an existing card when started with
 * a bankCardCode extra. Bank, outlet and city come back from child screens through
 * onActivityResult, told apart by result code. The account type comes from a shared options
 * picker. A picked photo is uploaded and then passed to an OCR request that fills in the card
 * number. Save checks the fields in a fixed order, then posts a new card or puts the edited one
 * using the same parameter map; replies reach the BaseView callbacks, and each request clears
 * mParams before filling it.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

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
import com.lanvalor.wuche_shipper.home.send_goods.DictBean;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements BaseView<String> so the presenter built in initView hands raw JSON replies to the
 * callbacks below.
 */
public class AddBankCardActivity extends WCBaseActivity implements BaseView<String> {

    /**
     * All three child screens are started with this request code, so their results are told apart
     * by resultCode instead.
     */
    public static final int ADD_BANK_CARD_CODE = 109;

    @BindView(R.id.tv_bank)
    TextView tv_bank;

    @BindView(R.id.tv_accountOpening)
    TextView mAccountOpening;

    @BindView(R.id.et_accountOpening)
    EditText mETAccountOpening;

    @BindView(R.id.tv_accountCity)
    TextView tv_accountCity;

    @BindView(R.id.et_bankCardNumber)
    EditText et_bankCardNumber;

    @BindView(R.id.et_accountHolderName)
    EditText et_accountHolderName;

    @BindView(R.id.et_reservedPhoneNumber)
    EditText et_reservedPhoneNumber;

    @BindView(R.id.iv_img)
    ImageView iv_img;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_accountType)
    TextView tv_accountType;

    /**
     * One picker instance serves every options list; the type field tells its listener which list
     * is showing.
     */
    private OptionsPickerView<String> mPvOptions;
    private PictureSelectionModel mPictureSelectionModel;

    private BasePresenterImpl mPresenter;
    private ArrayList<String> banks = new ArrayList<>();

    private List<String> mAccountType;
    private List<DictBean.DictListBean> mDictList;

    /**
     * Chooses how a picker result is read: 0 indexes mDictList, 1 indexes mAccountType; only the
     * account-type click sets it, to 1.
     */
    private int type = 0;

    Intent intent;
    /**
     * Code of the chosen bank, set by the bank screen, the dictionary picker or an edit load; it
     * must be set before outlets can be opened or the card saved.
     */
    private String bankNo;

    /**
     * Province and city names and codes are filled together by the city screen or an edit load;
     * save checks only mCity.
     */
    private String mCity;
    private String mProvince;
    private String mCityCode;
    private String mProvinceCode;

    /**
     * Empty or absent means a new card; this decides the title, whether the card is fetched at
     * start, and post versus put on save.
     */
    private String mBankCardCode;
    /**
     * Starts empty so a non-arpa save sends an empty string rather than null, unless an edit load
     * replaced it.
     */
    private String bankAssociationNumber = "";
    private String mBankName;
    /**
     * Index into mAccountType; -1 means no type is picked yet and blocks saving.
     */
    private int mOptions1 = -1;
    /**
     * True when UrlContent.PAYMENT_TYPE equals "arpa"; then the outlet is picked from a list that
     * supplies an association number, otherwise it is typed by hand.
     */
    private boolean mArpa;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initView() {
        mArpa = UrlContent.PAYMENT_TYPE.equals("arpa");

        mBankCardCode = getIntent().getStringExtra("bankCardCode");

        if (TextUtils.isEmpty(mBankCardCode)) {
            appBar("新增银行卡");
        } else {
            appBar("编辑银行卡");
        }

        // In arpa mode the outlet TextView opens the outlet screen and the image view shows;
        // otherwise the EditText takes the outlet name and the image view is invisible but keeps
        // its space.
        if (mArpa) {
            mAccountOpening.setVisibility(View.VISIBLE);
            mETAccountOpening.setVisibility(View.GONE);
            iv_img.setVisibility(View.VISIBLE);
        } else {
            mAccountOpening.setVisibility(View.GONE);
            mETAccountOpening.setVisibility(View.VISIBLE);
            iv_img.setVisibility(View.INVISIBLE);
        }

        // Label and hint switch on PARTY_TYPE: SHIPMENT asks for a person's name, any other value
        // asks for a company name.
        tv_name.setText(UrlContent.PARTY_TYPE.equals("SHIPMENT") ? "开户人姓名" : "开户企业名称");
        et_accountHolderName.setHint(UrlContent.PARTY_TYPE.equals("SHIPMENT") ? "请填写开户人姓名" : "请填写开户企业名称");
        mAccountType = Arrays.asList(getResources().getStringArray(R.array.accountType));

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // In edit mode the card is fetched at once as request type 11, which others() handles to
        // fill the form.
        if (!TextUtils.isEmpty(mBankCardCode)) {
            showDialogCancelable();
            mParams.clear();
            mPresenter.getData(UrlContent.BANK_CARD_URL + "/" + mBankCardCode, mParams, mHeaders, 11);
        }

        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (type) {
                    case 0: {
                        // Reads mDictList, which success() fills from a dictionary response.
                        DictBean.DictListBean dictListBean = mDictList.get(options1);
                        tv_bank.setText(dictListBean.getName());
                        bankNo = dictListBean.getCode();
                        break;
                    }
                    case 1: {
                        // The index is kept so save can send it plus one; picking the second entry
                        // stores 1 and sends type 2.
                        mOptions1 = options1;
                        tv_accountType.setText(mAccountType.get(mOptions1));
                        break;
                    }
                }
            }
        }).build();

        //选择图片
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)//每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(false)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);//同步true或异步false 压缩
    }

    @Override
    @OnClick({R.id.tv_bank, R.id.tv_accountCity, R.id.tv_accountType, R.id.iv_image, R.id.tv_accountOpening, R.id.btn_save})
    public void onClick(View v) {
        // The base activity handles its own clicks before the screen-specific ones below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_bank: {
                intent = new Intent(this, BankNameActivity.class);
                startActivityForResult(intent, ADD_BANK_CARD_CODE);
                break;
            }
            case R.id.tv_accountOpening: {
                // An outlet list belongs to one bank, so the bank must be chosen first and its
                // bankNo is passed to the outlet screen.
                if (TextUtils.isEmpty(bankNo)) {
                    toastShow("请先选择开户银行");
                    return;
                }
                intent = new Intent(this, AccountOpeningOutletsActivity.class);
                intent.putExtra("bankNo", bankNo);
                startActivityForResult(intent, ADD_BANK_CARD_CODE);
                break;
            }
            case R.id.tv_accountCity: {
                intent = new Intent(this, SelectCityActivity.class);
                startActivityForResult(intent, ADD_BANK_CARD_CODE);
                break;
            }
            case R.id.tv_accountType: {
                // Hides the keyboard so it does not cover the picker.
                KeyBoardUtils.hideSoftInput(this);
                type = 1;
                mPvOptions.setPicker(mAccountType);
                mPvOptions.show();
                break;
            }
            case R.id.iv_image: {
                // The 188 request code is checked again in onActivityResult to find the picked
                // image.
                mPictureSelectionModel.forResult(188);
                break;
            }
            // Checks run in this order: bank, card number, holder name, phone, account type,
            // outlet, city; the first failure shows a toast and stops the save.
            case R.id.btn_save: {
                String accountNumber = getETString(et_bankCardNumber);
                String accountHolderName = getETString(et_accountHolderName);
                String reservedPhoneNumber = getETString(et_reservedPhoneNumber);
                String bank = tv_bank.getText().toString();

                if (TextUtils.isEmpty(bankNo)) {
                    toastShow("请选择开户银行");
                    return;
                }

                // The card number is only checked for being non-empty.
                if (TextUtils.isEmpty(accountNumber)) {
                    toastShow("银行卡号不正确");
                    return;
                }

                if (TextUtils.isEmpty(accountHolderName)) {
                    toastShow("请填写开户人姓名");
                    return;
                }

                if (!TextCheckUtil.isMobile(reservedPhoneNumber)) {
                    toastShow("请填写银行预留手机号");
                    return;
                }

                if (mOptions1 == -1) {
                    toastShow("请选择账户类型");
                    return;
                }

                // In arpa mode both the outlet name and its association number must come from the
                // outlet screen; otherwise the typed outlet name is read into mBankName here.
                if (mArpa) {
                    if (TextUtils.isEmpty(mBankName) || TextUtils.isEmpty(bankAssociationNumber)) {
                        toastShow("请选择开户网点");
                        return;
                    }
                } else {
                    mBankName = getETString(mETAccountOpening);
                    if (TextUtils.isEmpty(mBankName)) {
                        toastShow("请选择开户网点");
                        return;
                    }
                }

                if (TextUtils.isEmpty(mCity)) {
                    toastShow("请选择开户城市");
                    return;
                }

                // Post and put share request type 201 and the same keys; put only adds the card
                // code.
                showDialogCancelable();
                mParams.clear();
                mParams.put("name", accountHolderName);
                mParams.put("mobile", reservedPhoneNumber);
                mParams.put("account", accountNumber);
                mParams.put("bankName", bank);
                mParams.put("province", mProvince);
                mParams.put("city", mCity);
                mParams.put("branche", mBankName);
                mParams.put("bankAssociationNumber", bankAssociationNumber);
                // Converts the zero-based picker index to the server's type, so index 0 becomes 1.
                mParams.put("type", mOptions1 + 1);
                mParams.put("bankNo", bankNo);
                mParams.put("provinceCode", mProvinceCode);
                mParams.put("cityCode", mCityCode);

                if (TextUtils.isEmpty(mBankCardCode)) {
                    mPresenter.postData(UrlContent.BANK_CARD_URL, mParams, mHeaders, 201);
                } else {
                    mParams.put("code", mBankCardCode);
                    mPresenter.putData(UrlContent.BANK_CARD_URL, mParams, mHeaders, 201);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Parses a dictionary reply and takes the first data entry's dictList as the bank picker
     * source, appending each name to banks. In edit mode it then requests the card as type 11 and
     * keeps the dialog open; otherwise it closes the dialog.
     */
    @Override
    public void success(String info) {
        List<DictBean.DataBean> data = JsonUtils.GsonToBean(info, DictBean.class).getData();
        mDictList = data.get(0).getDictList();
        if (mDictList != null) {
            for (int i = 0; i < mDictList.size(); i++) {
                banks.add(mDictList.get(i).getName());
            }
        }

        //编辑时有 bankCardCode 则获取银行卡信息进行编辑
        if (!TextUtils.isEmpty(mBankCardCode)) {
            mParams.clear();
            mPresenter.getData(UrlContent.BANK_CARD_URL + "/" + mBankCardCode, mParams, mHeaders, 11);
        } else {
            hideDialogCancelable();
        }
    }

    /**
     * Shows the server message from the reply, then closes the screen.
     */
    @Override
    public void refresh(String info) {
        toastShow(JsonUtils.GsonToBean(info, BaseBean.class).msg);
        hideDialogCancelable();
        finish();
    }

    /**
     * Treats the reply as an image upload and sends its data value as the image of an OCR request
     * of type 10.
     */
    @Override
    public void loadMore(String info) {
        String data = JsonUtils.GsonToBean(info, UploadBean.class).getData();
        mParams.clear();
        mParams.put("image", data);
        mParams.put("ocrType", "ocrBankCard");
        mPresenter.getData(UrlContent.BASIC_OCR_URL, mParams, mHeaders, 10);
    }

    /**
     * Closes both dialog kinds because a failure may come from the upload and OCR flow or from a
     * load or save; an empty message closes them without a toast.
     */
    @Override
    public void failed(String info) {
        hideDialog();
        hideDialogCancelable();
        if (TextUtils.isEmpty(info)) {
            return;
        }
        toastShow(info);
    }

    @Override
    public void others(String info, int requestType) {
        // Type 10 is the OCR reply started from loadMore.
        if (requestType == 10) {
            hideDialog();
            BankIdBean bankIdBean;
            BankIdBean.DataBean data;
            // A parse failure is logged and leaves the form unchanged.
            try {
                bankIdBean = JsonUtils.GsonToBean(info, BankIdBean.class);
                data = bankIdBean.getData();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Only a status of 0 with data present goes on to fill the field.
            if (bankIdBean.getStatus() != 0) {
                return;
            }
            if (data == null) {
                return;
            }
            // Skips an empty number and the literal "无", so whatever the user typed stays.
            if (!TextUtils.isEmpty(data.getBankCardNumber()) && !data.getBankCardNumber().equals("无")) {
                et_bankCardNumber.setText(data.getBankCardNumber());
            }
        } else if (requestType == 11) {
            // Type 11 is the card fetch; it restores the fields and the hidden state that save
            // checks, so an unchanged edit can be saved without picking anything again.
            try {
                BankCardInfoBean.DataBean data = JsonUtils.GsonToBean(info, BankCardInfoBean.class).getData();

                tv_bank.setText(data.getBankName());
                bankNo = data.getBankNo();
                et_bankCardNumber.setText(data.getAccount());
                et_accountHolderName.setText(data.getName());
                et_reservedPhoneNumber.setText(data.getMobile());
                int type = data.getType();
                // The server's type is one-based: 1 becomes index 0 and shows the personal label,
                // and any other value shows the enterprise label.
                mOptions1 = type - 1;
                tv_accountType.setText(type == 1 ? "个人账户" : "企业账户");

                // The branch fills both outlet views because which one is visible depends on
                // mArpa.
                mAccountOpening.setText(data.getBranche());
                mETAccountOpening.setText(data.getBranche());

                mCity = data.getCity();
                mProvince = data.getProvince();
                mProvinceCode = data.getProvinceCode();
                mCityCode = data.getCityCode();
                tv_accountCity.setText(String.format("%s%s", mProvince, mCity));
                mBankName = data.getBranche();

                // Keeps the association number so an arpa save passes the outlet check without a
                // new pick.
                bankAssociationNumber = data.getBankAssociationNumber();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog closes even when parsing failed and was only logged.
            hideDialogCancelable();
        }
    }

    /**
     * Result code 110 carries province and city names and codes, 131 a bank record and 132 an
     * outlet record; -1 with request 188 carries the picked images.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 110) {
            mProvince = data.getStringExtra("province");
            mCity = data.getStringExtra("city");
            mProvinceCode = data.getStringExtra("provinceCode");
            mCityCode = data.getStringExtra("cityCode");
            tv_accountCity.setText(String.format("%s%s", mProvince, mCity));
        } else if (resultCode == 131) {
            // The serializable bank record is cast back, and its code becomes bankNo.
            BankNameBean.RecordsBean bankData = (BankNameBean.RecordsBean) data.getSerializableExtra("bankData");
            tv_bank.setText(bankData.getName());
            bankNo = bankData.getCode();
            // In arpa mode a new bank clears the earlier outlet, because outlets are listed per
            // bankNo.
            if (mArpa) {
                mBankName = "";
                bankAssociationNumber = "";
                mAccountOpening.setText("");
            }
        } else if (resultCode == 132) {
            AccountOpeningOutletsBean.RecordsBean outletsData = (AccountOpeningOutletsBean.RecordsBean) data.getSerializableExtra("outletsData");
            mBankName = outletsData.getBankName();
            // The outlet record's bankNo field is stored as the association number, not as the
            // bank code.
            bankAssociationNumber = outletsData.getBankNo();
            mAccountOpening.setText(mBankName);
        } else if (resultCode == -1) {
            if (requestCode == 188) {
                try {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Uses the compressed path, as compression is on in initView; any exception
                    // here, including an empty selection, shows the format toast.
                    File file = new File(selectList.get(0).getCompressPath()); //参数应该传入图片URI的真实地址，否则图片会上传失败
                    // The file is uploaded under key file as request type 202.
                    showDialog();
                    mParams.clear();
                    mParams.put("file", file);
                    mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 202);
                } catch (Exception e) {
                    toastShow("上传图片失败，不支持的图片格式");
                    e.printStackTrace();
                }
            }
        }
    }
}
