/*
 * Files a complaint on a waybill, has the test server handle it, then follows the record list into
 * the detail screen to rate the handling. It then checks that the rating is shown read-only
 * afterwards. A second case injects a driver's complaint against the shipper and reads it from the
 * list's other tab. Rows are found by the other party's name. The saved complaint map in
 * server.complaints is checked directly after the rating is sent.
 */
package com.lanvalor.wuche_shipper.personal_center.complaint_record;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.WaybillTestBase;
import com.lanvalor.wuche_shipper.my_supply.waybill.complaint.ComplaintActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import backend.WaybillApi;

import static org.junit.Assert.assertEquals;

/**
 * 投诉记录与详情（我投诉的、投诉我的）；平台处理后，货主对处理结果评价满意与否
 */
public class ComplaintRecordTest extends WaybillTestBase {

    @Test
    public void ratesTheHandlingOfAComplaint() throws Exception {
        logInAsShipper();
        // launched() starts the complaint screen with the waybill code passed as the "code" extra.
        ComplaintActivity complaint = launched(null, new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class)
                .putExtra("code", "YD202612020002"), ComplaintActivity.class);
        settle();
        click(complaint, R.id.tv_exceptionDescription);
        // pickOption(1) chooses the second entry of the exception-type options.
        pickOption(1);
        type(complaint, R.id.et_exceptionExplain, "篷布没盖好，淋湿两吨");
        click(complaint, R.id.btn_report);
        waitFor(complaint::isFinishing);
        // This map is kept and read again after rating, so the same server record shows the
        // satisfy and feedback fields the app sent.
        Map<String, Object> saved = server.complaints.get(0);
        settle();
        // settle() lets the app go idle before the server marks the complaint handled with a
        // result text.
        server.handleComplaint((String) saved.get("code"), "司机赔付两吨货款");

        ComplaintRecordActivity records = screen(ComplaintRecordActivity.class);
        RecyclerView recycler = records.findViewById(R.id.recyclerView);
        click(row(recycler, "李志强"));
        ComplaintDetailsActivity details = started(records, ComplaintDetailsActivity.class);
        waitFor(() -> "已处理".equals(shown(details, R.id.tv_processingStatus)));
        assertEquals("司机赔付两吨货款", shown(details, R.id.tv_processResult));
        // The rating area is visible before rating and gone once a rating exists, as the reopened
        // details below show.
        assertEquals(View.VISIBLE, details.findViewById(R.id.cl_layout).getVisibility());
        type(details, R.id.et_feedback, "处理及时");
        click(details, R.id.btn_satisfied);
        waitFor(details::isFinishing);
        assertEquals("评价已提交", ShadowToast.getTextOfLatestToast());
        // Satisfied is stored as the string "1", not a number.
        assertEquals("1", saved.get("satisfy"));
        assertEquals("处理及时", saved.get("abnormalFeedback"));

        click(row(recycler, "李志强"));
        ComplaintDetailsActivity again = started(records, ComplaintDetailsActivity.class);
        waitFor(() -> "满意".equals(shown(again, R.id.tv_satisfaction)));
        assertEquals(View.GONE, again.findViewById(R.id.cl_layout).getVisibility());
        assertEquals("处理及时", shown(again, R.id.tv_feedback));

        settle();
        // 投诉我的：司机投诉货主
        WaybillApi.driverComplains(server, "YD202612020003", "拖欠运费", "卸货两天还没核算", "山西省大同市平城区");
        // onTabSelect(1) is called directly instead of clicking a tab, switching the same recycler
        // to complaints made against the shipper.
        records.onTabSelect(1);
        click(row(recycler, "赵永军"));
        ComplaintDetailsActivity against = started(records, ComplaintDetailsActivity.class);
        waitFor(() -> "投诉人：".equals(shown(against, R.id.tv_text)));
        // The description joins the complaint type and its text with a colon.
        assertEquals("拖欠运费：卸货两天还没核算", shown(against, R.id.tv_complaintDescription));
        // 投诉的主单号是运单所属货源的单号
        assertEquals(Arrays.asList("主单号", "DD202612010001"), texts((View) against.findViewById(R.id.tv_orderNumber).getParent()));
        // No handling event was injected for this complaint, so it is still in progress.
        assertEquals("处理中", shown(against, R.id.tv_processingStatus));
    }
}
