/*
 * Writes a shipper evaluation for one waybill through the evaluation screen and has WaybillApi add
 * the driver's comment on the same waybill. It then checks both directions of the comment list and
 * one detail screen. Each 4.6 is the average of five ratings: the shipper's (5+4+5+4+5)/5 = 23/5,
 * and the driver's (5+5+4+5+4)/5 = 23/5.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import android.content.Intent;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.WaybillTestBase;
import com.lanvalor.wuche_shipper.my_supply.waybill.evaluation.EvaluationLNActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.WaybillApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 我的评论分“我评论的”和“评论我的”，评分为各项的平均；点开看评价详情
 */
public class MyCommentTest extends WaybillTestBase {

    @Test
    public void listsCommentsBothWaysWithDetails() throws Exception {
        logInAsShipper();
        EvaluationLNActivity evaluation = launched(null, new Intent(RuntimeEnvironment.getApplication(),
                EvaluationLNActivity.class).putExtra("code", "YD202612010006"), EvaluationLNActivity.class);
        int[] stars = {5, 4, 5, 4, 5};
        int[] bars = {R.id.rating_bar1, R.id.rating_bar2, R.id.rating_bar3, R.id.rating_bar4, R.id.rating_bar5};
        for (int i = 0; i < bars.length; i++) {
            ((AppCompatRatingBar) evaluation.findViewById(bars[i])).setRating(stars[i]);
        }
        type(evaluation, R.id.et_content, "准时送达，服务很好");
        click(evaluation, R.id.btn_release);
        waitFor(evaluation::isFinishing);
        settle();
        WaybillApi.driverComments(server, "YD202612010006", 5, 5, 4, 5, 4, "付款及时");

        CommentListActivity comments = screen(CommentListActivity.class);
        RecyclerView recycler = comments.findViewById(R.id.recyclerView);
        assertTrue(texts(row(recycler, "准时送达，服务很好")).contains("4.6"));
        // Child 1 of tl_1 is the second tab, which lists the comments written about the shipper.
        click(((ViewGroup) comments.findViewById(R.id.tl_1)).getChildAt(1));
        click(row(recycler, "付款及时"));
        assertTrue(texts(row(recycler, "付款及时")).contains("4.6"));
        CommentInfoActivity info = started(comments, CommentInfoActivity.class);
        waitFor(() -> "付款及时".equals(shown(info, R.id.tv_content)));
        assertEquals("地址准确性", shown(info, R.id.tv_text3));
        // Rating bar 3 holds the driver's third rating, 4, under the label 地址准确性.
        assertEquals(4f, ((AppCompatRatingBar) info.findViewById(R.id.rating_bar3)).getRating(), 0);
    }
}
