/*
 * Opens four service screens straight from intents, without navigating from the tab: the paged
 * common-problem list, feedback submission, about-us with its privacy link, and moving money
 * between balance and deposit. All but about-us log in as the shipper fixture first. Results are
 * checked on screen and also in the test server's state (server.feedbacks and the shipper map).
 * That shows what the app sent, not only what it displays.
 */
package com.lanvalor.wuche_shipper.personal_center;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuche_shipper.AppTestBase;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.personal_center.about_us.AboutUsActivity;
import com.lanvalor.wuche_shipper.personal_center.common_problem.CommonProblemActivity;
import com.lanvalor.wuche_shipper.personal_center.guaranteed_amount.GuaranteedAmountActivity;
import com.lanvalor.wuche_shipper.personal_center.guaranteed_amount.TransferIntoActivity;
import com.lanvalor.wuche_shipper.personal_center.guaranteed_amount.TransferOutActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 保证金、常见问题、意见反馈、关于我们（从各自的 intent 打开）
 */
public class ServiceTest extends AppTestBase {

    @Test
    public void commonProblemsLoadTheNextPage() throws Exception {
        logInAsShipper();
        // The screen takes its title and a type code from extras; the item counts expected below
        // hold for type "4".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonProblemActivity.class)
                .putExtra("title", "常见问题").putExtra("type", "4");
        CommonProblemActivity problems = launch(CommonProblemActivity.class, intent).get();
        RecyclerView list = problems.findViewById(R.id.recyclerView);
        // The first page holds ten items. The adapter is awaited before any child view, since rows
        // are laid out only after it is set.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("1、如何发布货源？", texts(list.getChildAt(0)).get(0));
        // 加载更多接在后面（未发布的问题不出现）
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void feedbackNeedsTextThenIsStored() throws Exception {
        logInAsShipper();
        FeedbackActivity feedback = launch(FeedbackActivity.class, null).get();
        // An empty content field is refused locally with a toast and the screen stays open.
        click(feedback, R.id.btn_determine);
        assertEquals("请填写您的意见", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "希望增加夜间客服");
        click(feedback, R.id.btn_determine);
        // The activity finishing is the success signal. Only then is the stored text read, as the
        // first entry of server.feedbacks.
        waitFor(feedback::isFinishing);
        assertEquals("希望增加夜间客服", server.feedbacks.get(0).get("content"));
    }

    @Test
    public void aboutUsShowsThePlatformsTelephoneAndAgreements() throws Exception {
        // startApp without logging in is enough; this screen is opened with no account.
        startApp();
        AboutUsActivity about = launch(AboutUsActivity.class, null).get();
        assertEquals("400-600-8899", shown(about, R.id.tv_tel));
        // next() clicks tv_text3 and returns the WebActivity it started, whose decor view text
        // must include the privacy-policy title.
        WebActivity privacy = next(about, WebActivity.class, R.id.tv_text3);
        assertTrue(texts(privacy.getWindow().getDecorView()).contains("隐私政策"));
    }

    @Test
    public void depositMovesBetweenBalanceAndDeposit() throws Exception {
        logInAsShipper();
        Map<String, Object> shipper = shipper();
        GuaranteedAmountActivity deposit = launch(GuaranteedAmountActivity.class, null).get();
        waitFor(() -> "2000.00".equals(shown(deposit, R.id.tv_money2)));
        assertEquals("3000.00", shown(deposit, R.id.tv_money1));

        TransferIntoActivity into = next(deposit, TransferIntoActivity.class, R.id.ll_transferInto);
        assertEquals("5000.00", shown(into, R.id.tv_money));
        // Worked case: 6000 exceeds the 5000.00 shown as available and gets the
        // insufficient-balance toast. 1000.5 goes through, so balance goes 5000 to 3999.5 and
        // deposit 2000 to 3000.5.
        type(into, R.id.et_intoMoney, "6000");
        click(into, R.id.btn_confirm);
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        type(into, R.id.et_intoMoney, "1000.5");
        click(into, R.id.btn_confirm);
        waitFor(into::isFinishing);
        // shipper.get returns Object, so these asserts compare boxed values with equals; the
        // server must store a Double, and an Integer or String would fail.
        assertEquals(3999.5, shipper.get("balance"));
        assertEquals(3000.5, shipper.get("deposit"));

        // A new GuaranteedAmountActivity is launched so the figures are reloaded; 3000.50 confirms
        // the deposit after the transfer in.
        GuaranteedAmountActivity again = launch(GuaranteedAmountActivity.class, null).get();
        waitFor(() -> "3000.50".equals(shown(again, R.id.tv_money2)));
        TransferOutActivity out = next(again, TransferOutActivity.class, R.id.ll_transferOut);
        type(out, R.id.et_outMoney, "500");
        click(out, R.id.btn_confirm);
        waitFor(out::isFinishing);
        // Transferring 500 out reverses the direction: balance 3999.5 + 500 = 4499.5, deposit
        // 3000.5 − 500 = 2500.5.
        assertEquals(4499.5, shipper.get("balance"));
        assertEquals(2500.5, shipper.get("deposit"));
    }
}
