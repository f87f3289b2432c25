/*
 * Follows an uncertified company shipper from the main screen's certification gate, through the
 * certification form, to platform approval. clickToJudge returns true while the gate blocks: it
 * leads to login before login and shows the certification toast after it. Part of the form is
 * typed and part is filled by uploads, each a round trip through UploadImageActivity with a
 * picture built from text, whose recognized fields land in the form. The submission is checked in
 * the server's user record. MoneyApi.reviewCertification then approves it, and a second login
 * refreshes UrlContent.AUTH_STATUS so the gate lets the user through.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.os.Looper;
import android.view.View;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.UploadImageActivity;
import com.lanvalor.wuche_shipper.personal_center.MoneyTestBase;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.MoneyApi;
import backend.OrderApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 实名认证（企业货主，从个人中心标签进）。证件照片经上传页上传并识别进表单，提交后等平台审核，通过后主界面的认证门槛放行
 */
public class CertificationTest extends MoneyTestBase {

    @Test
    public void certifiedAfterReviewTheUserGetsThrough() throws Exception {
        MainActivity main = startApp();
        assertTrue(main.clickToJudge());
        logInThrough(next(main, LoginActivity.class));
        assertTrue(main.clickToJudge());
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());

        // 从个人中心标签进认证页：企业货主填企业的表单，没有手持身份证合照一项
        click(main, R.id.rb_personal);
        View mine = tab(main);
        // The row is opened only after login data has set the company party type, since the form
        // asserted below is the company one.
        waitFor(() -> "SHIPMENT_COMPANY".equals(UrlContent.PARTY_TYPE));
        shadowOf(Looper.getMainLooper()).idle();
        mine.findViewById(R.id.ll_layout3).performClick();
        CertificationActivity certification = next(main, CertificationActivity.class);
        waitFor(() -> "您还没有通过实名认证".equals(shown(certification, R.id.tv_authStatus)));
        assertEquals(View.GONE, certification.findViewById(R.id.ll_image13).getVisibility());
        // Saving goes through a confirmation dialog first; validation then stops at the first
        // missing field, the contact name.
        click(certification, R.id.btn_save);
        confirm();
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());

        type(certification, R.id.et_linkName, "王强");
        // The front-side text fills the legal person's name and ID number; the back side fills the
        // end of the validity range, shown with dots turned into dashes.
        upload(certification, R.id.ll_image11, "姓名：李明\n公民身份号码：140105199003072317\n住址：山西省太原市小店区平阳路12号");
        waitFor(() -> "李明".equals(shown(certification, R.id.et_legalName)));
        assertEquals("140105199003072317", shown(certification, R.id.et_legalNumber));
        upload(certification, R.id.ll_image12, "签发机关：太原市公安局小店分局\n有效期限：2016.05.10-2036.05.10");
        waitFor(() -> "2036-05-10".equals(shown(certification, R.id.tv_idTime1)));
        upload(certification, R.id.ll_image14, "名称：山西明达物流有限公司\n统一社会信用代码：91140105MA0L2D3E4F");
        waitFor(() -> "山西明达物流有限公司".equals(shown(certification, R.id.et_companyName)));
        assertEquals("91140105MA0L2D3E4F", shown(certification, R.id.et_businessLicenseImgNumber));
        // The district picked here is where the countyCode checked in the saved record comes from.
        pickRegion(certification, R.id.tv_accountCity, "山西省", "太原市", "小店区");
        type(certification, R.id.et_address, "平阳路12号");
        type(certification, R.id.et_branch, "国家税务总局太原市小店区税务局");
        type(certification, R.id.et_prefix, "MDWL");
        click(certification, R.id.btn_save);
        confirm();
        waitFor(certification::isFinishing);
        // The server keys users by a string ending in the phone used in logInThrough, so this is
        // the record of the account just submitted.
        Map<String, Object> shipper = server.users.get("JG001/13800000002");
        assertEquals("1", shipper.get("authStatus"));
        Map<?, ?> saved = (Map<?, ?>) shipper.get("certification");
        assertEquals("140105", saved.get("countyCode"));
        assertEquals("山西明达物流有限公司", saved.get("companyName"));
        // The hand-held photo row is hidden for this form, yet its field is still saved, as an
        // empty string.
        assertEquals("", saved.get("identificationInhandImg"));

        // settle() lets pending app work finish before the server-side review changes the state.
        settle();
        MoneyApi.reviewCertification(server, "U1002", null);
        // screen() opens the certification screen anew so it reads the approved status.
        CertificationActivity again = screen(CertificationActivity.class);
        waitFor(() -> "您已通过实名认证".equals(shown(again, R.id.tv_authStatus)));
        // Logging in again is what refreshes AUTH_STATUS to 3; clickToJudge then returns false, so
        // the gate no longer blocks.
        logInThrough(launched(null, new android.content.Intent(main, LoginActivity.class), LoginActivity.class));
        assertEquals(3, UrlContent.AUTH_STATUS);
        assertFalse(main.clickToJudge());
    }

    /** 以未认证的货主登录 */
    private static void logInThrough(LoginActivity login) throws Exception {
        // The login screen's branch data is awaited before any field is typed.
        waitForBranches(login);
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "123456");
        click(login, R.id.checkbox);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
    }

    /** 点一项证件照片，在上传页选一张带着这些文字的图上传，回到认证页 */
    private void upload(CertificationActivity certification, int rowId, String text) throws Exception {
        // open() clicks the row and returns the upload screen. back() then returns to the
        // certification screen, which picks up the recognized text of the uploaded image.
        UploadImageActivity upload = open(certification, rowId, UploadImageActivity.class);
        click(upload, R.id.btn_uploadImg);
        pickPicture(upload, OrderApi.formPicture(text));
        back(upload);
    }
}
