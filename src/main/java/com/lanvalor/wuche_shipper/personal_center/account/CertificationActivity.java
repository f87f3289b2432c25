/*
 * Shows and submits a shipper's real-name certification form, laid out for a company or an
 * individual according to UrlContent.PARTY_TYPE. Start-up fetches the field rules first. loadMore
 * stores them in mData, hides rows whose flag is not "1", and only then requests the saved
 * certification, which refresh copies into the inputs. Photo rows open an upload screen whose
 * returned URL is kept in a field; the ID front, ID back and license photos are also sent for OCR,
 * and others() copies the recognised values into the inputs. Submitting goes through a confirm
 * popup, then submitInfo checks each flagged field and PUTs everything, and success closes the
 * screen; every request reuses the inherited mParams map, so each caller clears it first.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.image.UploadImageActivity;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.tool.WCTool;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

/**
 * Acts as the presenter's view callback for every request it sends, and as the checked-change
 * listener for both long-term checkboxes.
 */
public class CertificationActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.tv_authStatus)
    TextView tv_authStatus;
    @BindView(R.id.et_linkName)
    EditText et_linkName;
    @BindView(R.id.et_identityNumber)
    EditText et_identityNumber;
    @BindView(R.id.tv_accountCity)
    TextView tv_accountCity;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_companyName)
    EditText et_companyName;
    @BindView(R.id.et_businessLicenseImgNumber)
    EditText et_businessLicenseImgNumber;
    @BindView(R.id.et_prefix)
    EditText et_prefix;
    @BindView(R.id.tv_idTime1)
    TextView tv_idTime1;
    @BindView(R.id.tv_idTime2)
    TextView tv_idTime2;
    @BindView(R.id.cb_longTerm)
    CheckBox cbLongTerm;
    @BindView(R.id.cb_longTerm2)
    CheckBox cbLongTerm2;
    @BindView(R.id.tv_idText1)
    TextView tv_idText1;
    @BindView(R.id.tv_idText2)
    TextView tv_idText2;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text1_1)
    TextView tv_text1_1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text2_1)
    TextView tv_text2_1;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.tv_text3_1)
    TextView tv_text3_1;
    @BindView(R.id.tv_text4)
    TextView tv_text4;
    @BindView(R.id.tv_text4_1)
    TextView tv_text4_1;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_linkPhone)
    TextView linkPhone;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.ll_image14)
    LinearLayout ll_image14;
    @BindView(R.id.et_legalName)
    EditText et_legalName;
    @BindView(R.id.et_legalNumber)
    EditText et_legalNumber;
    @BindView(R.id.et_branch)
    EditText et_branch;
    @BindView(R.id.tv_link)
    TextView tv_link;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_showReject)
    TextView tv_showReject;
    @BindView(R.id.cl_layout15)
    ConstraintLayout cl_layout1;
    @BindView(R.id.cl_layout16)
    ConstraintLayout cl_layout2;
    /**
     * The three lists below are read by position in loadMore: index i of linearLayouts, tv and
     * views belongs to the same form row, so their entries must stay aligned. ll_layout2,
     * ll_image14 and both cl_layout rows are also bound singly above and are the same views.
     */
    @BindViews({R.id.layout1,R.id.layout2,R.id.layout3,R.id.layout4,R.id.layout5,R.id.layout6,R.id.ll_layout2,
            R.id.layout8,R.id.layout9,R.id.layout10,R.id.ll_image11,R.id.ll_image12,R.id.ll_image13,
            R.id.ll_image14,R.id.cl_layout15,R.id.cl_layout16})
    List<ViewGroup> linearLayouts;
    /**
     * One marker per row. loadMore makes an unflagged row's marker INVISIBLE rather than GONE.
     */
    @BindViews({R.id.tv1,R.id.tv2,R.id.tv3,R.id.tv4,R.id.tv5,R.id.tv6,R.id.tv7,R.id.tv8,R.id.tv9,R.id.tv10,R.id.tv11,R.id.tv12,R.id.tv13,R.id.tv14,R.id.tv15,R.id.tv16})
    List<TextView> tv;
    @BindViews({R.id.view1,R.id.view2,R.id.view3,R.id.view4,R.id.view5,R.id.view6,R.id.view7,R.id.view8,R.id.view9,R.id.view10,R.id.view11,R.id.view12,R.id.view13,R.id.view14,R.id.view15,R.id.view16})
    List<View> views;


    /**
     * Built once in initView for year-month-day picking. Each date-row click builds a new picker
     * from it with a fresh lower bound.
     */
    private TimePickerBuilder mTimePickerBuilder;
    private WCPopupWindow mWcPopupWindow;
    private BasePresenterImpl mPresenter;
    /**
     * Request code for the address picker. onActivityResult recognises that result by result code
     * 103, not by this value.
     */
    public static final int CERTIFICATION_CODE = 118;
    /**
     * Region codes sent with the form. They are set by the address picker, by saved data in
     * refresh, or by ID-front OCR; an empty countyCode means no region, which submitInfo rejects
     * when the area rule is on.
     */
    private String countyCode = "";
    /**
     * Photo URLs come from the upload screen or from saved data. An empty string means not
     * uploaded yet, and both the required-photo checks and the viewer use the value as it stands.
     */
    private String idImg = "";
    private String idBackImg = "";
    private String idInhandImg = "";
    private String mProvinceCode = "";
    private String mCityCode = "";
    //营业执照照片
    private String licenseImg = "";
    //当前用户是否可修改认证信息
    private boolean mBool;
    /**
     * Reused for every viewer launch and cleared first, so it always holds only the tapped photo.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * One Intent is shared by all four upload launches. Each launch overwrites the same four
     * extras, so no value carries over between photo types.
     */
    private Intent mIntent;
    /**
     * matches() needs the whole string to fit, so only a bare yyyy-MM-dd passes, with month 01-12
     * and day 01-31. It is used on OCR expiry text after everything except digits and hyphens has
     * been stripped.
     */
    Pattern mPattern = Pattern.compile("^[0-9]{4}[-]([0][1-9]|[1][0-2])-([0][1-9]|[1,2][0-9]|[3][0-1])");
    /**
     * Field rules, where a getter returning "1" means the field is shown and required. This stays
     * null until loadMore parses the rules, and submitInfo refuses to run before then.
     */
    private FieldFromBean.DataBean mData;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_certification;
    }

    /**
     * Reads the login state held in UrlContent, shapes the form, and starts the rules request. The
     * saved certification is requested only after the rules arrive, from loadMore.
     */
    @Override
    protected void initView() {
        appBar("认证信息");
        cbLongTerm.setOnCheckedChangeListener(this);
        cbLongTerm2.setOnCheckedChangeListener(this);

        linkPhone.setText(UrlContent.USER_PHONE);
        // The ID-date hint rows show only when ID_EXPIRE is exactly "1"; an empty or any other
        // value hides them.
        tv_idText1.setVisibility(TextUtils.isEmpty(UrlContent.ID_EXPIRE) || !UrlContent.ID_EXPIRE.equals("1") ? GONE : VISIBLE);
        tv_idText2.setVisibility(TextUtils.isEmpty(UrlContent.ID_EXPIRE) || !UrlContent.ID_EXPIRE.equals("1") ? GONE : VISIBLE);
        // STAFF_TYPE "0" also switches the labels below to individual-shipper wording; any other
        // type gets contact-person wording.
        mBool = UrlContent.STAFF_TYPE.equals("0") || UrlContent.STAFF_TYPE.equals("1");
        // Only IS_TAX "0" hides the tax-office row at this point. loadMore later shows the row
        // only when IS_TAX is "1" and the tax rule is on, which overrides this.
        ll_layout2.setVisibility(UrlContent.IS_TAX.equals("0") ? GONE : VISIBLE);
        tv_link.setText(UrlContent.STAFF_TYPE.equals("0") ? "托运人姓名" : "联系人");
        et_linkName.setHint(UrlContent.STAFF_TYPE.equals("0") ? "请填写托运人姓名" : "请填写联系人");
        tv_account.setText(UrlContent.STAFF_TYPE.equals("0") ? "通信地址" : "企业通信地址");
        if (!mBool) {
            setClick();
        }
        rl_layout.setVisibility(mBool ? VISIBLE : GONE);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        mIntent = new Intent(this, UploadImageActivity.class);
        // mParams is shared with every later request, so it is cleared before the rules query is
        // built.
        mParams.clear();
        // Rules are requested per party type: company shippers ask for the shipmentCompany set,
        // everyone else for the shipment set.
        mParams.put("fieldFrom", UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY") ? "shipmentCompany" : "shipment");
        mPresenter.getData(UrlContent.FIELD_FROM_URL, mParams, mHeaders, 202);
        // Writes the chosen day to both date labels so the company and individual rows stay
        // identical. setType keeps year, month and day and drops the time parts.
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_idTime1.setText(getTime(date));
                tv_idTime2.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false});
        mWcPopupWindow = new WCPopupWindow(this);
        // The confirm popup reports "1" on confirmation; any other value leaves the form
        // unsubmitted.
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                if (o.equals("1")) {
                    submitInfo();
                }
            }
        });

    }

    /**
     * Locks the text inputs, region picker and date rows. Photo rows stay tappable because onClick
     * sends read-only users to the viewer.
     */
    private void setClick() {
        et_linkName.setEnabled(false);
        et_identityNumber.setEnabled(false);
        et_companyName.setEnabled(false);
        et_legalName.setEnabled(false);
        et_legalNumber.setEnabled(false);
        et_businessLicenseImgNumber.setEnabled(false);
        et_branch.setEnabled(false);
        tv_accountCity.setClickable(false);
        et_address.setEnabled(false);
        cl_layout1.setEnabled(false);
        cl_layout2.setEnabled(false);
    }

    /**
     * Submit shows a confirm popup, and the region row opens the address picker. Photo rows either
     * start an upload with request codes 10-13 and type 0-3, or show the stored URL in the viewer.
     * Both date rows open the same picker.
     */
    @Override
    @OnClick({R.id.tv_accountCity, R.id.btn_save, R.id.ll_image11, R.id.ll_image12, R.id.ll_image13,
            R.id.ll_image14, R.id.cl_layout15, R.id.cl_layout16})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            //提交
            case R.id.btn_save:
                mWcPopupWindow.setShow("提示", "请确认提交认证信息？", "", "");
                mWcPopupWindow.showAtLocation(tv_account, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_accountCity:
                startActivityForResult(new Intent(this, SelectAddressActivity.class), CERTIFICATION_CODE);
                break;
            //身份证人像面照片
            case R.id.ll_image11:
                if (mBool) {
                    mIntent.putExtra("url", idImg);
                    mIntent.putExtra("type", 0);
                    mIntent.putExtra("bool", mBool);
                    mIntent.putExtra("title", "身份证人像面照片");
                    startActivityForResult(mIntent, 10);
                } else {
                    // Read-only path: the stored URL, empty or not, is handed to the full-screen
                    // viewer.
                    imgList.clear();
                    imgList.add(idImg);
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imgList);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
                break;
            //身份证国徽面照片
            case R.id.ll_image12:
                if (mBool) {
                    mIntent.putExtra("url", idBackImg);
                    mIntent.putExtra("type", 1);
                    mIntent.putExtra("bool", mBool);
                    mIntent.putExtra("title", "身份证国徽面照片");
                    startActivityForResult(mIntent, 11);
                } else {
                    imgList.clear();
                    imgList.add(idBackImg);
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imgList);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
                break;
            //手持身份证合照
            case R.id.ll_image13:
                if (mBool) {
                    mIntent.putExtra("url", idInhandImg);
                    mIntent.putExtra("type", 2);
                    mIntent.putExtra("bool", mBool);
                    mIntent.putExtra("title", "手持身份证合照");
                    startActivityForResult(mIntent, 12);
                } else {
                    imgList.clear();
                    imgList.add(idInhandImg);
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imgList);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
                break;
            //营业执照照片
            case R.id.ll_image14:
                if (mBool) {
                    mIntent.putExtra("url", licenseImg);
                    mIntent.putExtra("type", 3);
                    mIntent.putExtra("bool", mBool);
                    mIntent.putExtra("title", "企业营业执照照片");
                    startActivityForResult(mIntent, 13);
                } else {
                    imgList.clear();
                    imgList.add(licenseImg);
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imgList);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
                break;
            case R.id.cl_layout15:
            case R.id.cl_layout16:
                Calendar calendar = Calendar.getInstance();
                // The lower bound is 31 days before today. Calendar is lenient, so on day 10 the
                // value -21 rolls back into the previous month, landing on day 7 after a 28-day
                // month.
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 31);
                // null sets no upper limit. Because a new picker is built on every tap, the bound
                // moves with the current date.
                mTimePickerBuilder.setRangDate(calendar, null).build().show();
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast; a field is
     * checked only when its rule in mData is "1". Company shippers are also checked for company
     * name, credit code, license photo and legal name. Their ID number is read from the
     * legal-person input instead of the personal one. If every check passes, all values are sent
     * in one PUT tagged 200.
     */
    private void submitInfo() {
        // Without loaded rules there is nothing to check against, so the user is asked to retry.
        if (mData == null) {
            toastShow("数据加载中，请稍后再试");
            return;
        }
        String name = getETString(et_linkName);
        if (getStringText(mData.getUserName()).equals("1")) {
            if (TextUtils.isEmpty(name)) {
                toastShow("请填写联系人");
                return;
            }
        }
        if (getStringText(mData.getIdentificationImg()).equals("1")) {
            if (TextUtils.isEmpty(idImg)) {
                toastShow("请上传身份证人像面照片");
                return;
            }
        }
        if (getStringText(mData.getIdentificationBackImg()).equals("1")) {
            if (TextUtils.isEmpty(idBackImg)) {
                toastShow("请上传身份证国徽面照片");
                return;
            }
        }
        if (getStringText(mData.getIdentificationInhandImg()).equals("1")) {
            if (TextUtils.isEmpty(idInhandImg)) {
                toastShow("请上传手持身份证合照");
                return;
            }
        }
        String companyName = "";
        String businessLicenseImgNumber = "";
        String legalName = "";
        String identity = "";
        if (UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY")) {
            companyName = getETString(et_companyName);
            businessLicenseImgNumber = getETString(et_businessLicenseImgNumber);
            if (getStringText(mData.getCompanyName()).equals("1")) {
                if (TextUtils.isEmpty(companyName)) {
                    toastShow("请填写公司名称");
                    return;
                }
            }
            if (getStringText(mData.getBusinessLicenseImgNumber()).equals("1")) {
                if (TextUtils.isEmpty(businessLicenseImgNumber)) {
                    toastShow("请填写统一社会信用代码");
                    return;
                }
            }
            if (getStringText(mData.getBusinessLicenseImg()).equals("1")) {
                if (TextUtils.isEmpty(licenseImg)) {
                    toastShow("请上传企业营业执照");
                    return;
                }
            }

            legalName = getETString(et_legalName);
            if (getStringText(mData.getLegalName()).equals("1")) {
                if (TextUtils.isEmpty(legalName)) {
                    toastShow("请填写法人代表名称");
                    return;
                }
            }
            identity = getETString(et_legalNumber);
        } else {
            identity = getETString(et_identityNumber);
        }
        if (getStringText(mData.getIdentificationNumber()).equals("1")) {
            // WCTool's ID check runs only when the rule is on; with it off, any text, even empty,
            // is sent.
            if (!WCTool.checkIdentityCode(identity)) {
                toastShow("请填写正确身份证号");
                return;
            }
        }
        // Read from the label, which holds a picked day, an OCR date, saved data or the long-term
        // value 9999-12-31.
        String time1 = tv_idTime1.getText().toString().trim();
        if (getStringText(mData.getIdCardDueDate()).equals("1")) {
            if (TextUtils.isEmpty(time1)) {
                toastShow("请选择身份证有效期");
                return;
            }
        }
        String address = getETString(et_address);
        if (getStringText(mData.getAddress()).equals("1")) {
            if (TextUtils.isEmpty(address)) {
                toastShow("请填写详细地址");
                return;
            }
        }
        //所属主管税务机关
        String branch = getETString(et_branch);
        if (getStringText(mData.getMyTaxOrgan()).equals("1")) {
            // The tax office is required only when the rule is on and IS_TAX is "1", the same
            // condition under which loadMore shows the row.
            if (TextUtils.isEmpty(branch) && UrlContent.IS_TAX.equals("1")) {
                toastShow("请填写所属主管税务机关");
                return;
            }
        }
        // A region counts as chosen when countyCode is non-empty; the province and city codes are
        // not checked.
        if (getStringText(mData.getAreaList()).equals("1")) {
            if (TextUtils.isEmpty(countyCode)) {
                toastShow("请选择所在区域");
                return;
            }
        }
        String prefix = getETString(et_prefix);
        if (getStringText(mData.getPrefix()).equals("1")) {
            // Only the length is tested: one character fails, and two or more pass.
            if (prefix.length() < 2) {
                toastShow("请填写2-4位纯字母的货主简称");
                return;
            }
        }
        // The cleared map is refilled with every key, so non-company submissions carry empty
        // company and legal-name fields.
        showDialog();
        mParams.clear();
        mParams.put("userName", name);
        mParams.put("identificationNumber", identity);
        mParams.put("countyCode", countyCode);
        mParams.put("provinceCode", mProvinceCode);
        mParams.put("cityCode", mCityCode);
        mParams.put("address", address);
        mParams.put("identificationImg", idImg);
        mParams.put("identificationBackImg", idBackImg);
        mParams.put("identificationInhandImg", idInhandImg);
        mParams.put("companyName", companyName);
        mParams.put("businessLicenseImgNumber", businessLicenseImgNumber);
        mParams.put("businessLicenseImg", licenseImg);
        mParams.put("legalName", legalName);
        mParams.put("myTaxOrgan", branch);
        mParams.put("prefix", prefix);
        mParams.put("idCardDueDate", time1);
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mPresenter.putData(UrlContent.CERTIFICATION_URL, mParams, mHeaders, 200);
    }

    /**
     * Handles the submit reply by showing the server message and closing the screen.
     */
    @Override
    public void success(String s) {
        hideDialog();
        BaseBean bean = JsonUtils.GsonToBean(s, BaseBean.class);
        toastShow(bean.msg);
        finish();
    }

    /**
     * Fills the form from saved certification data. The local mData is a
     * CertificationBean.DataBean that shadows the rules field, which stays unchanged.
     */
    @Override
    public void refresh(String s) {
        hideDialog();
        CertificationBean.DataBean mData = JsonUtils.GsonToBean(s, CertificationBean.class).getData();
        // The banner image, reject label and text colour are reset first, so only status 2 ends
        // with the reject look. A status outside 0-3 keeps the reset banner and leaves the text as
        // it was.
        iv_image.setImageResource(R.mipmap.default4);
        tv_showReject.setVisibility(GONE);
        tv_authStatus.setTextColor(getResources().getColor(R.color.white));
        switch (mData.getAuthStatus()) {
            case 0://未实名认证
                tv_authStatus.setText("您还没有通过实名认证");
                break;
            case 1://实名认证审核中
                tv_authStatus.setText( "实名认证审核中");
                break;
            case 2://审核失败
                iv_image.setImageResource(R.mipmap.default5);
                tv_authStatus.setText(String.format("驳回原因：%s", mData.getAuthMsg()));
                tv_showReject.setVisibility(VISIBLE);
                tv_authStatus.setTextColor(getResources().getColor(R.color.x_red));
                break;
            case 3://审核通过
                tv_authStatus.setText( "您已通过实名认证");
                break;
        }

        et_linkName.setText(mData.getUserName());
        et_legalName.setText(mData.getLegalName());
        // The saved ID number fills both the personal and legal-person inputs; submitInfo reads
        // whichever matches the party type.
        et_identityNumber.setText(mData.getIdentificationNumber());
        et_legalNumber.setText(mData.getIdentificationNumber());
        et_branch.setText(mData.getMyTaxOrgan());
        et_address.setText(mData.getAddress());
        et_companyName.setText(mData.getCompanyName());
        et_businessLicenseImgNumber.setText(mData.getBusinessLicenseImgNumber());
        et_prefix.setText(mData.getPrefix());
        // Company inputs show for SHIPMENT_COMPANY and the personal ones otherwise.
        ll_layout.setVisibility(UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY") ? VISIBLE : GONE);
        ll_layout1.setVisibility(UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY") ? GONE : VISIBLE);
        // A saved photo replaces the stored URL only when non-empty. Its label turns red instead
        // of blue when ID_EXPIRE is "1".
        if (!TextUtils.isEmpty(mData.getIdentificationImg())) {
            idImg = mData.getIdentificationImg();
            tv_text1.setText("身份证人像面照片已上传");
            tv_text1.setTextColor(getResources().getColor(TextUtils.isEmpty(UrlContent.ID_EXPIRE) || !UrlContent.ID_EXPIRE.equals("1") ? R.color.x_blue : R.color.x_red));
            tv_text1_1.setText("（点击修改）");
            tv_text1_1.setTextColor(getResources().getColor(R.color.x_blue));
        }
        if (!TextUtils.isEmpty(mData.getIdentificationBackImg())) {
            idBackImg = mData.getIdentificationBackImg();
            tv_text2.setText("身份证国徽面照片已上传");
            tv_text2.setTextColor(getResources().getColor(TextUtils.isEmpty(UrlContent.ID_EXPIRE) || !UrlContent.ID_EXPIRE.equals("1") ? R.color.x_blue : R.color.x_red));
            tv_text2_1.setText("（点击修改）");
            tv_text2_1.setTextColor(getResources().getColor(R.color.x_blue));
        }
        if (!TextUtils.isEmpty(mData.getIdentificationInhandImg())) {
            idInhandImg = mData.getIdentificationInhandImg();
            tv_text3.setText("手持身份证合照已上传");
            tv_text3.setTextColor(getResources().getColor(TextUtils.isEmpty(UrlContent.ID_EXPIRE) || !UrlContent.ID_EXPIRE.equals("1") ? R.color.x_blue : R.color.x_red));
            tv_text3_1.setText("（点击修改）");
            tv_text3_1.setTextColor(getResources().getColor(R.color.x_blue));
        }
        if (!TextUtils.isEmpty(mData.getBusinessLicenseImg())) {
            licenseImg = mData.getBusinessLicenseImg();
            tv_text4.setText("企业营业执照已上传");
            tv_text4.setTextColor(getResources().getColor(R.color.x_blue));
            tv_text4_1.setText("（点击修改）");
            tv_text4_1.setTextColor(getResources().getColor(R.color.x_blue));
        }
        // Codes are copied as given, so a missing region leaves countyCode empty or null, which
        // TextUtils.isEmpty in submitInfo treats as not chosen.
        countyCode = mData.getCountyCode();
        mProvinceCode = mData.getProvinceCode();
        mCityCode = mData.getCityCode();
        if (!TextUtils.isEmpty(mData.getCountyName())) {
            tv_accountCity.setText(mData.getProvinceName() + mData.getCityName() + mData.getCountyName());
        }
        // Checking the boxes fires onCheckedChanged, which writes 9999-12-31 and disables the date
        // rows. The saved date is written after that, so the server's text is what shows.
        if (getStringText(mData.getIdCardDueDate()).contains("9999")) {
            cbLongTerm.setChecked(true);
            cbLongTerm2.setChecked(true);
        }
        tv_idTime1.setText(mData.getIdCardDueDate());
        tv_idTime2.setText(mData.getIdCardDueDate());
        tv_idTime1.setTextColor(getResources().getColor(TextUtils.isEmpty(UrlContent.ID_EXPIRE) || !UrlContent.ID_EXPIRE.equals("1") ? R.color.x_black : R.color.x_red));
        tv_idTime2.setTextColor(getResources().getColor(TextUtils.isEmpty(UrlContent.ID_EXPIRE) || !UrlContent.ID_EXPIRE.equals("1") ? R.color.x_black : R.color.x_red));
    }

    /**
     * Parses the field rules and applies them row by row. A flag of "1" shows the row, its
     * separator and its marker; otherwise the row and separator are GONE and the marker INVISIBLE.
     * It then requests the saved certification under tag 201, so refresh always runs with the
     * rules already in place.
     */
    @Override
    public void loadMore(String s) {
        FieldFromBean mField = JsonUtils.GsonToBean(s, FieldFromBean.class);
        mData = mField.getData();
        boolean isUser = getStringText(mData.getUserName()).equals("1");
        tv.get(0).setVisibility(isUser ? VISIBLE : INVISIBLE);
        linearLayouts.get(0).setVisibility(isUser ? VISIBLE : GONE);
        views.get(0).setVisibility(isUser ? VISIBLE : GONE);

        // The ID-number rule drives two rows, indexes 1 and 4.
        boolean isIdN = getStringText(mData.getIdentificationNumber()).equals("1");
        tv.get(1).setVisibility(isIdN ? VISIBLE : INVISIBLE);
        linearLayouts.get(1).setVisibility(isIdN ? VISIBLE : GONE);
        views.get(1).setVisibility(isIdN ? VISIBLE : GONE);
        tv.get(4).setVisibility(isIdN ? VISIBLE : INVISIBLE);
        linearLayouts.get(4).setVisibility(isIdN ? VISIBLE : GONE);
        views.get(4).setVisibility(isIdN ? VISIBLE : GONE);

        boolean isCompanyName = getStringText(mData.getCompanyName()).equals("1");
        tv.get(2).setVisibility(isCompanyName ? VISIBLE : INVISIBLE);
        linearLayouts.get(2).setVisibility(isCompanyName ? VISIBLE : GONE);
        views.get(2).setVisibility(isCompanyName ? VISIBLE : GONE);

        boolean isLegalName = getStringText(mData.getLegalName()).equals("1");
        tv.get(3).setVisibility(isLegalName ? VISIBLE : INVISIBLE);
        linearLayouts.get(3).setVisibility(isLegalName ? VISIBLE : GONE);
        views.get(3).setVisibility(isLegalName ? VISIBLE : GONE);

        boolean isBusiness = getStringText(mData.getBusinessLicenseImgNumber()).equals("1");
        tv.get(5).setVisibility(isBusiness ? VISIBLE : INVISIBLE);
        linearLayouts.get(5).setVisibility(isBusiness ? VISIBLE : GONE);
        views.get(5).setVisibility(isBusiness ? VISIBLE : GONE);

        // Index 6 is ll_layout2, so this overrides the tax-row visibility set in initView.
        boolean isTax = getStringText(mData.getMyTaxOrgan()).equals("1");
        boolean isIsTax = UrlContent.IS_TAX.equals("1");
        tv.get(6).setVisibility(isTax && isIsTax ? VISIBLE : INVISIBLE);
        linearLayouts.get(6).setVisibility(isTax && isIsTax ? VISIBLE : GONE);
        views.get(6).setVisibility(isTax && isIsTax ? VISIBLE : GONE);

        boolean isList = getStringText(mData.getAreaList()).equals("1");
        tv.get(7).setVisibility(isList ? VISIBLE : INVISIBLE);
        linearLayouts.get(7).setVisibility(isList ? VISIBLE : GONE);
        views.get(7).setVisibility(isList ? VISIBLE : GONE);

        boolean isAddress = getStringText(mData.getAddress()).equals("1");
        tv.get(8).setVisibility(isAddress ? VISIBLE : INVISIBLE);
        linearLayouts.get(8).setVisibility(isAddress ? VISIBLE : GONE);
        views.get(8).setVisibility(isAddress ? VISIBLE : GONE);

        boolean isPrefix = getStringText(mData.getPrefix()).equals("1");
        tv.get(9).setVisibility(isPrefix ? VISIBLE : INVISIBLE);
        linearLayouts.get(9).setVisibility(isPrefix ? VISIBLE : GONE);
        views.get(9).setVisibility(isPrefix ? VISIBLE : GONE);

        boolean isIdImg = getStringText(mData.getIdentificationImg()).equals("1");
        tv.get(10).setVisibility(isIdImg ? VISIBLE : INVISIBLE);
        linearLayouts.get(10).setVisibility(isIdImg ? VISIBLE : GONE);
        views.get(10).setVisibility(isIdImg ? VISIBLE : GONE);

        boolean isIdBackImg = getStringText(mData.getIdentificationBackImg()).equals("1");
        tv.get(11).setVisibility(isIdBackImg ? VISIBLE : INVISIBLE);
        linearLayouts.get(11).setVisibility(isIdBackImg ? VISIBLE : GONE);
        views.get(11).setVisibility(isIdBackImg ? VISIBLE : GONE);

        boolean isIdInhandImg = getStringText(mData.getIdentificationInhandImg()).equals("1");
        tv.get(12).setVisibility(isIdInhandImg ? VISIBLE : INVISIBLE);
        linearLayouts.get(12).setVisibility(isIdInhandImg ? VISIBLE : GONE);
        views.get(12).setVisibility(isIdInhandImg ? VISIBLE : GONE);

        boolean isBusinessImg = getStringText(mData.getBusinessLicenseImg()).equals("1");
        tv.get(13).setVisibility(isBusinessImg ? VISIBLE : INVISIBLE);
        linearLayouts.get(13).setVisibility(isBusinessImg ? VISIBLE : GONE);
        views.get(13).setVisibility(isBusinessImg ? VISIBLE : GONE);

        // This due-date rule controls indexes 14 and 15, the two date rows cl_layout15 and
        // cl_layout16.
        boolean isLongTerm = getStringText(mData.getIdCardDueDate()).equals("1");

        // This runs after index 13 (ll_image14) was set, so non-company shippers never see the
        // license photo row, whatever the rule says.
        if(!UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY")){
            ll_image14.setVisibility(GONE);
        }

        tv.get(14).setVisibility(isLongTerm ? VISIBLE : INVISIBLE);
        linearLayouts.get(14).setVisibility(isLongTerm ? VISIBLE : GONE);
        views.get(14).setVisibility(isLongTerm ? VISIBLE : GONE);

        tv.get(15).setVisibility(isLongTerm ? VISIBLE : INVISIBLE);
        linearLayouts.get(15).setVisibility(isLongTerm ? VISIBLE : GONE);
        views.get(15).setVisibility(isLongTerm ? VISIBLE : GONE);

        // Cleared so no key from the rules query goes into the info request.
        mParams.clear();
        mPresenter.getData(UrlContent.CERTIFICATION_INFO_URL, mParams, mHeaders, 201);
    }

    /**
     * Any failed request ends the loading dialog and shows the message as received.
     */
    @Override
    public void failed(String s) {
        hideDialog();
        toastShow(s);
    }

    /**
     * Handles OCR replies by tag: 10 is the ID front, 13 the business license, 14 the ID back.
     * Each case stops on a non-zero status or missing data, and treats an empty value or "无" as
     * unrecognised, so it never overwrites input with nothing. Parse errors are caught and only
     * printed, and a break inside the try leaves the switch.
     */
    @Override
    public void others(String s, int code) {
        hideDialog();
        switch (code) {
            case 10://身份证识别
                try {
                    IdBean bean = JsonUtils.GsonToBean(s, IdBean.class);
                    if(bean.getStatus() != 0){break;}
                    IdBean.DataBean mData = bean.getData();
                    if(mData == null){break;}
                    if (!TextUtils.isEmpty(mData.getName()) && !mData.getName().equals("无")) {
                        // Company shippers get the recognised name and number in the legal-person
                        // inputs; others get them in the personal inputs.
                        if(UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY")){
                            et_legalName.setText(mData.getName());
                        }else {
                            et_linkName.setText(mData.getName());
                        }
                    }
                    if (!TextUtils.isEmpty(mData.getIdentity()) && !mData.getIdentity().equals("无")) {
                        if(UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY")){
                            et_legalNumber.setText(mData.getIdentity());
                        }else {
                            et_identityNumber.setText(mData.getIdentity());
                        }
                    }
                    // Only individual shippers take region and address from the card. The region
                    // is taken only when all three codes were recognised, so the stored codes are
                    // never half replaced.
                    if(!UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY")){
                        if (!TextUtils.isEmpty(mData.getCountyCode()) && !mData.getCountyCode().equals("无")
                                && !TextUtils.isEmpty(mData.getProvinceCode()) && !mData.getProvinceCode().equals("无")
                                && !TextUtils.isEmpty(mData.getCityCode()) && !mData.getCityCode().equals("无")) {
                            tv_accountCity.setText(String.format("%s%s%s", getStringText(mData.getProvinceName()), getStringText(mData.getCityName()), getStringText(mData.getCountyName())));
                            countyCode = mData.getCountyCode();
                            mProvinceCode = mData.getProvinceCode();
                            mCityCode = mData.getCityCode();
                        }
                        if (!TextUtils.isEmpty(mData.getAddress()) && !mData.getAddress().equals("无")) {
                            et_address.setText(mData.getAddress());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13://营业执照识别
                try {
                    BusinessLicenseBean bean = JsonUtils.GsonToBean(s, BusinessLicenseBean.class);
                    if(bean.getStatus() != 0){break;}
                    BusinessLicenseBean.DataBean mData = bean.getData();
                    if(mData == null){break;}
                    if (!TextUtils.isEmpty(mData.getCompanyName()) && !mData.getCompanyName().equals("无")) {
                        et_companyName.setText(mData.getCompanyName());
                    }
                    if (!TextUtils.isEmpty(mData.getCreditNum()) && !mData.getCreditNum().equals("无")) {
                        et_businessLicenseImgNumber.setText(mData.getCreditNum());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 14://身份证过期时间识别
                try {
                    BackIdBean bean = JsonUtils.GsonToBean(s, BackIdBean.class);
                    if(bean.getStatus() != 0){break;}
                    if(bean.getData() == null){break;}
                    BackIdBean.DataBean mData = bean.getData();
                    if (!TextUtils.isEmpty(mData.getExpiryDate()) && !mData.getExpiryDate().equals("无")) {
                        // Only digits and hyphens are kept for matching, but the label receives
                        // the unstripped text. A value that has extra characters but strips down
                        // to a valid yyyy-MM-dd is therefore shown with those characters.
                        String str = mData.getExpiryDate().replaceAll("[^0-9\\-]", "");
                        Matcher mMatcher = mPattern.matcher(str);
                        if (mMatcher.matches()) {
                            tv_idTime1.setText(mData.getExpiryDate());
                            tv_idTime2.setText(mData.getExpiryDate());
                        }
                        // A 9999 year marks a long-term card. Checking the boxes then overwrites
                        // both labels with 9999-12-31.
                        if (getStringText(mData.getExpiryDate()).contains("9999")) {
                            cbLongTerm.setChecked(true);
                            cbLongTerm2.setChecked(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Result code 103 comes from the address picker, whatever the request code. Result code 108
     * comes from the upload screen, where the request code tells which photo it was; both paths
     * read the returned extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择城市
        if (resultCode == 103) {
            String address = data.getStringExtra("city");
            countyCode = data.getStringExtra("code");
            mProvinceCode = data.getStringExtra("provinceCode");
            mCityCode = data.getStringExtra("cityCode");
            tv_accountCity.setText(address);
        } else if (resultCode == 108) {
            switch (requestCode) {
                //身份证人像面照片
                case 10:
                    idImg = data.getStringExtra("url");
                    tv_text1.setText("身份证人像面照片已上传");
                    tv_text1.setTextColor(getResources().getColor(TextUtils.isEmpty(UrlContent.ID_EXPIRE) || !UrlContent.ID_EXPIRE.equals("1") ? R.color.x_blue : R.color.x_red));
                    tv_text1_1.setText("（点击修改）");
                    tv_text1_1.setTextColor(getResources().getColor(R.color.x_blue));
                    showDialog();
                    mParams.clear();
                    mParams.put("image", idImg);
                    mParams.put("ocrType", "ocrIdidentityCardFront");
                    mPresenter.getData(UrlContent.BASIC_OCR_URL, mParams, mHeaders, 10);
                    break;
                //身份证国徽面照片
                case 11:
                    idBackImg = data.getStringExtra("url");
                    tv_text2.setText("身份证国徽面照片已上传");
                    tv_text2.setTextColor(getResources().getColor(TextUtils.isEmpty(UrlContent.ID_EXPIRE) || !UrlContent.ID_EXPIRE.equals("1") ? R.color.x_blue : R.color.x_red));
                    tv_text2_1.setText("（点击修改）");
                    tv_text2_1.setTextColor(getResources().getColor(R.color.x_blue));
                    showDialog();
                    mParams.clear();
                    mParams.put("image", idBackImg);
                    mParams.put("ocrType", "ocrIdidentityCardFrontBack");
                    mPresenter.getData(UrlContent.BASIC_OCR_URL, mParams, mHeaders, 14);
                    break;
                //手持身份证合照
                case 12:
                    idInhandImg = data.getStringExtra("url");
                    tv_text3.setText("手持身份证合照已上传");
                    tv_text3.setTextColor(getResources().getColor(TextUtils.isEmpty(UrlContent.ID_EXPIRE) || !UrlContent.ID_EXPIRE.equals("1") ? R.color.x_blue : R.color.x_red));
                    tv_text3_1.setText("（点击修改）");
                    tv_text3_1.setTextColor(getResources().getColor(R.color.x_blue));
                    break;
                //营业执照照片
                case 13:
                    licenseImg = data.getStringExtra("url");
                    tv_text4.setText("企业营业执照已上传");
                    tv_text4.setTextColor(getResources().getColor(R.color.x_blue));
                    tv_text4_1.setText("（点击修改）");
                    tv_text4_1.setTextColor(getResources().getColor(R.color.x_blue));
                    showDialog();
                    mParams.clear();
                    mParams.put("image", licenseImg);
                    mParams.put("ocrType", "ocrBusinessLicense");
                    mPresenter.getData(UrlContent.BASIC_OCR_URL, mParams, mHeaders, 13);
                    break;
            }
        }
    }

    /**
     * Both checkboxes share this handler, and either one switches both date rows. Checked writes
     * the long-term value 9999-12-31 and disables the rows, so the picker cannot open. Unchecked
     * clears the date, including one from OCR or saved data, and enables the rows again.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        cl_layout1.setEnabled(!b);
        tv_idTime1.setText(b ? "9999-12-31" : "");
        cl_layout2.setEnabled(!b);
        tv_idTime2.setText(b ? "9999-12-31" : "");
    }
}
