/*
 * Checks the shipper's contract and insurance-policy screens, each launched directly after login.
 * Opening a document is seen as an ACTION_VIEW intent whose URL viewed takes from the queue. fetch
 * then downloads that URL from the test server so the page or PDF it serves can be checked. item
 * and count let the waits tell an unbound row or an unset adapter apart from a loaded list.
 * contract looks up the server's stored electronic contract, so the signing result is checked on
 * the server side.
 */
package com.lanvalor.wuche_shipper.personal_center;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.AppTestBase;
import com.lanvalor.wuche_shipper.PTFActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.consignor_contract.ConsignorContractActivity;
import com.lanvalor.wuche_shipper.personal_center.electronic_contract.ElectronicContractActivity;
import com.lanvalor.wuche_shipper.personal_center.insurance_policy.InsurancePolicyActivity;
import com.lanvalor.wuche_shipper.personal_center.insurance_policy.InsurancePolicySearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 货主合同、电子合同签署、保单（从各页面自己的 intent 打开）
 */
public class PapersTest extends AppTestBase {

    private static View item(RecyclerView list, int position) {
        // Returns null until the holder at that position is bound, which is why the waits check it
        // along with the count.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static int count(RecyclerView list) {
        // -1 marks a list with no adapter yet, so it never equals a real count while loading.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** 最近一次交给系统查看的地址 */
    private static String viewed() {
        // Takes the next started intent from the application's queue, so each call consumes one.
        // With none queued the intent is null, and the check throws a NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private static byte[] fetch(String url) throws Exception {
        // The stream is closed by try-with-resources once all bytes are read.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private Map<String, Object> contract(String code) {
        // Linear search by code, and a missing code fails the test with that code as its message.
        for (Map<String, Object> c : server.electronicContracts) {
            if (code.equals(c.get("code"))) {
                return c;
            }
        }
        throw new AssertionError(code);
    }

    @Test
    public void consignorContractsOpenTheirFiles() throws Exception {
        logInAsShipper();
        RecyclerView list = launch(ConsignorContractActivity.class, null).get().findViewById(R.id.recyclerView);
        // Both the count and a bound first row are needed before its texts are read.
        waitFor(() -> count(list) == 2 && item(list, 0) != null);
        assertEquals(Arrays.asList("合同编号", "HZHT2026120001", "签署时间", "2026-12-01 09:00:00",
                "道路货物运输服务框架合同", "安全生产责任协议"), texts(item(list, 0)));

        ((RecyclerView) item(list, 0).findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // Clicking the second file in the row's inner list starts a view intent, and the page at
        // that URL must name the file and carry the contract number.
        String page = new String(fetch(viewed()), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("安全生产责任协议") && page.contains("HZHT2026120001"));
    }

    @Test
    public void electronicContractIsSignedWithAnSmsCode() throws Exception {
        logInAsShipper();
        ElectronicContractActivity activity = launch(ElectronicContractActivity.class, null).get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2 && item(list, 0) != null);
        item(list, 0).performClick();
        // An unsigned contract cannot be opened, so the click only shows a toast.
        assertEquals("合同详情无法查看", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_searchContent, "李师傅");
        click(activity, R.id.iv_search);
        waitFor(() -> count(list) == 1 && item(list, 0) != null);
        // With one result left, the amount view shows that contract's amount.
        assertEquals("5250.50", shown(activity, R.id.tv_amount));
        item(list, 0).findViewById(R.id.btn_signature).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(Arrays.asList("ZD2026120002", "YD2026120002-01", "13800000000"), Arrays.asList(
                ((TextView) popup.findViewById(R.id.tv_sourceNumber)).getText().toString(),
                ((TextView) popup.findViewById(R.id.tv_orderNumber)).getText().toString(),
                ((TextView) popup.findViewById(R.id.tv_phone)).getText().toString()));
        popup.findViewById(R.id.btn_determine).performClick();
        // The popup refuses an empty code at once.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());

        popup.findViewById(R.id.tv_getVerificationCode).performClick();
        // Requesting a code makes the server store it under the phone number, and the test reads
        // it back from there instead of from a message.
        waitFor(() -> server.smsCodes.containsKey("13800000000"));
        ((EditText) popup.findViewById(R.id.et_verificationCode)).setText(server.smsCodes.get("13800000000"));
        popup.findViewById(R.id.btn_determine).performClick();
        waitFor(() -> "签署成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", contract("EC002").get("signStatus"));
        // Only the searched contract is signed, and the other stays at 0.
        assertEquals("0", contract("EC001").get("signStatus"));

        // 刷新后签好的合同可以查看
        waitFor(() -> count(list) == 2 && item(list, 1) != null);
        // Position 1 is now the contract that was just signed, and its view URL is built from the
        // base URL and the contract number.
        item(list, 1).performClick();
        String url = viewed();
        assertEquals(UrlContent.BASE_URL + "contract/DZHT2026120002", url);
        String page = new String(fetch(url), StandardCharsets.UTF_8);
        // The served page must show the signed state and the driver's name with the plate.
        assertTrue(page, page.contains("已签署") && page.contains("李师傅 晋A12456"));
    }

    @Test
    public void contractIsSignedWithoutSmsWhereTheAccountNeedsNone() throws Exception {
        // The flag is set on the server's account before logging in, and with it signing needs
        // only a confirm, with no code.
        shipper().put("elecSignType", "2");
        logInAsShipper();
        ElectronicContractActivity activity = launch(ElectronicContractActivity.class, null).get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> item(list, 0) != null);
        item(list, 0).findViewById(R.id.btn_signature).performClick();
        confirm();
        waitFor(() -> "签署成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", contract("EC001").get("signStatus"));
    }

    @Test
    public void policiesAreSearchedAndOpenTheirPdf() throws Exception {
        logInAsShipper();
        InsurancePolicyActivity activity = launch(InsurancePolicyActivity.class, null).get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 3);
        // The third row may be off screen, so the list is scrolled to bind it before clicking.
        list.scrollToPosition(2);
        waitFor(() -> item(list, 2) != null);
        item(list, 2).performClick();
        assertEquals("保单详情无法查看", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.iv_right_image);
        // The search screen is only requested for a result, so the test launches it with the same
        // intent and later hands its result back with receiveResult.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        InsurancePolicySearchActivity search = launch(InsurancePolicySearchActivity.class, request).get();
        type(search, R.id.et_driverInfo, "晋A12456");
        click(search, R.id.btn_search);
        ShadowActivity result = shadowOf(search);
        shadowOf(activity).receiveResult(request, result.getResultCode(), result.getResultIntent());
        // The plate search leaves one policy.
        waitFor(() -> count(list) == 1 && item(list, 0) != null);
        assertEquals("PICC2026120002", shown(activity, R.id.tv_applyPolicyNo));

        // 保单 PDF 交给系统查看；下载到本机后也能在 PTFActivity 里打开
        item(list, 0).performClick();
        // The PDF is saved to the app cache so PTFActivity can open it through the url extra as a
        // local path.
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "policy.pdf");
        Files.write(pdf.toPath(), fetch(viewed()));
        PTFActivity ptf = launch(PTFActivity.class, new Intent().putExtra("url", pdf.getPath())).get();
        assertEquals("保单详情", shown(ptf, R.id.tv_title));
        // The first text of the PDF view must contain the policy number line.
        assertTrue(texts(ptf.findViewById(R.id.pdfView)).get(0).contains("Policy No: PICC2026120002"));

        click(activity, R.id.iv_refresh);
        // After the refresh the list is back to all three policies.
        waitFor(() -> count(list) == 3);
    }
}
