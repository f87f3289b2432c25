/*
 * Files a complaint against a waybill's driver, then finds it on the complaint record and detail
 * screens. Submitting without a reason is refused with a toast. The reason comes from an option
 * dialog, and one picture is attached through the image grid. The saved server record must carry
 * the waybill code and exactly the activity's image list. The detail screen shows the reason and
 * the explanation joined by a colon.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.WaybillTestBase;
import com.lanvalor.wuche_shipper.my_supply.waybill.complaint.ComplaintActivity;
import com.lanvalor.wuche_shipper.personal_center.complaint_record.ComplaintDetailsActivity;
import com.lanvalor.wuche_shipper.personal_center.complaint_record.ComplaintRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * 投诉司机。投诉原因取自字典，可带图片；投诉记录和详情里看得到
 */
public class ComplaintTest extends WaybillTestBase {

    @Test
    public void complainsAboutTheDriver() throws Exception {
        openWaybills();
        operate("YD202612020002", R.id.ll_complaint);
        ComplaintActivity complaint = started(list, ComplaintActivity.class);
        settle();
        // This first submit, made before a reason is chosen, checks that the reason check runs
        // before anything is sent.
        click(complaint, R.id.btn_report);
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast());
        click(complaint, R.id.tv_exceptionDescription);
        // Index 1 of the reason list is the damaged-goods reason, and the text check below pins
        // that order.
        pickOption(1);
        assertEquals("货物损坏", shown(complaint, R.id.tv_exceptionDescription));
        type(complaint, R.id.et_exceptionExplain, "篷布没盖好，淋湿两吨");
        // The first cell of the image grid opens the picture chooser.
        click(row(complaint.findViewById(R.id.recyclerView), 0));
        pickPicture(complaint);
        // The image list only grows once the pick has been processed, so submitting before this
        // point would send no picture.
        waitFor(() -> complaint.images.size() == 1);
        click(complaint, R.id.btn_report);
        waitFor(complaint::isFinishing);
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = server.complaints.get(0);
        assertEquals("YD202612020002", saved.get("orderDetailCode"));
        assertEquals(complaint.images, saved.get("abnormalImageList"));

        backToList();
        operate("YD202612020002", R.id.ll_complaintRecord);
        ComplaintRecordActivity records = started(list, ComplaintRecordActivity.class);
        RecyclerView recycler = records.findViewById(R.id.recyclerView);
        // The record row is found by the driver's name.
        click(row(recycler, "李志强"));
        ComplaintDetailsActivity details = started(records, ComplaintDetailsActivity.class);
        // Waits until the detail request has filled the description before comparing fields.
        waitFor(() -> !shown(details, R.id.tv_complaintDescription).isEmpty());
        assertEquals("货物损坏：篷布没盖好，淋湿两吨", shown(details, R.id.tv_complaintDescription));
        assertEquals("处理中", shown(details, R.id.tv_processingStatus));
        List<String> shown = Arrays.asList(shown(details, R.id.tv_text), shown(details, R.id.tv_name), shown(details, R.id.tv_orderNumber));
        // The order number shown is the supply order's code, not the waybill code.
        assertEquals(Arrays.asList("被投诉人：", "李志强", "DD202612010001"), shown);
    }
}
