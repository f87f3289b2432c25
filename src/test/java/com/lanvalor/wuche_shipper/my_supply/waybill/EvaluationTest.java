/*
 * Rates a delivered waybill's driver on five rating bars plus text, then views the reviews from
 * both sides. Publishing is refused while a bar is unrated, and the toast names the missing item.
 * After a successful publish, the waybill row offers viewing reviews and shows the driver's new
 * score. A driver review is then added on the server, and the second tab of the view screen shows
 * it with its own item labels.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.ViewGroup;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.WaybillTestBase;
import com.lanvalor.wuche_shipper.my_supply.waybill.evaluation.EvaluationLNActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.evaluation.ViewEvaluationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.WaybillApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 评价司机，五项都要打分；查看评价分“我评论的”和司机“评论我的”，司机的评分取所有评价的平均
 */
public class EvaluationTest extends WaybillTestBase {

    /**
     * Sets the value on the bar itself, so the page is expected to read the ratings from the bars
     * when publishing.
     */
    private static void rate(EvaluationLNActivity page, int id, float stars) {
        ((AppCompatRatingBar) page.findViewById(id)).setRating(stars);
    }

    @Test
    public void evaluatesTheDriverAndViewsBothSides() throws Exception {
        openWaybills();
        operate("YD202612010006", R.id.ll_evaluation);
        EvaluationLNActivity evaluation = started(list, EvaluationLNActivity.class);
        rate(evaluation, R.id.rating_bar1, 5);
        click(evaluation, R.id.btn_release);
        // Only the first bar is set, so the second item, service attitude, is the one reported as
        // missing.
        assertEquals("请给服务态度打分", ShadowToast.getTextOfLatestToast());
        rate(evaluation, R.id.rating_bar2, 4);
        rate(evaluation, R.id.rating_bar3, 5);
        rate(evaluation, R.id.rating_bar4, 4);
        rate(evaluation, R.id.rating_bar5, 5);
        type(evaluation, R.id.et_content, "准时送达，服务很好");
        click(evaluation, R.id.btn_release);
        waitFor(evaluation::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // 赵永军的评分改为这条评价的平均 4.6
        backToList();
        waitFor(() -> texts(waybillRow("YD202612010006")).contains("查看评价"));
        // 4.6 is the mean of the five scores 5, 4, 5, 4 and 5.
        assertTrue(texts(waybillRow("YD202612010006")).contains("4.6"));
        // The driver's review is added only now, so it exists before the view screen loads.
        WaybillApi.driverComments(server, "YD202612010006", 5, 5, 4, 5, 5, "付款及时");
        operate("YD202612010006", R.id.ll_viewReviews);
        ViewEvaluationActivity view = started(list, ViewEvaluationActivity.class);
        waitFor(() -> "准时送达，服务很好".equals(shown(view, R.id.tv_content)));
        assertEquals(4f, ((AppCompatRatingBar) view.findViewById(R.id.rating_bar2)).getRating(), 0);
        // The second tab of tl_1 switches the screen to the driver's review of the shipper.
        click(((ViewGroup) view.findViewById(R.id.tl_1)).getChildAt(1));
        waitFor(() -> "付款及时".equals(shown(view, R.id.tv_content)));
        assertEquals("地址准确性", shown(view, R.id.tv_text3));
        // The third bar shows the 4 given as the third score of the driver's review.
        assertEquals(4f, ((AppCompatRatingBar) view.findViewById(R.id.rating_bar3)).getRating(), 0);
    }
}
