package com.lanvalor.wuche_shipper.personal_center.invoice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.WaybillTestBase;
import com.lanvalor.wuche_shipper.my_supply.waybill.invoice.InvoicingListActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.DataStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list.InvoiceListActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list.InvoicingInfoActivity;
import com.lanvalor.wuche_shipper.personal_center.invoice_request.InvoiceRequestActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 任务 40、41：发票索取选已打款的运单开票；发票列表按状态看，详情里是所开的运单
 */
public class InvoiceTest extends WaybillTestBase {

    /** 以货主登录，在发票索取里选这个运单，用默认开票信息开票 */
    private InvoiceRequestActivity requestInvoice(String code) throws Exception {
        logInAsShipper();
        InvoiceRequestActivity request = launched(null,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceRequestActivity.class), InvoiceRequestActivity.class);
        RecyclerView bills = request.findViewById(R.id.recyclerView);
        // 运单是到付开票，选到付开票的标签（开票信息按开票方式取）
        request.onTabSelect(1);
        settle();
        click(row(bills, code));
        assertEquals("1", shown(request, R.id.tv_count));
        // 含税运价 103.55 × 33 吨
        assertEquals("3417.15", shown(request, R.id.tv_invoiceAmount));
        click(request, R.id.btn_determine);
        InvoicingListActivity invoicing = opened(request, InvoicingListActivity.class);
        click(row(invoicing.findViewById(R.id.recyclerView), "山西晋运煤业有限公司").findViewById(R.id.tv_btn1));
        back(invoicing);
        return request;
    }

    @Test
    public void requestsAnInvoiceForChosenWaybills() throws Exception {
        InvoiceRequestActivity request = requestInvoice("YD202612010006");
        assertEquals("开票申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(1, waybill("YD202612010006").get("invoiceStatus"));
        assertEquals("3417.15", server.invoices.get(0).get("amount"));
        // 开过票的运单不再列出，什么都没选时点确定
        settle();
        assertEquals(0, ((RecyclerView) request.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("0", shown(request, R.id.tv_count));
        click(request, R.id.btn_determine);
        assertEquals("请选取发票", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsInvoicesByStatusWithTheirWaybills() throws Exception {
        requestInvoice("YD202612010006");
        DataStatisticsActivity stats = launched(null,
                new Intent(RuntimeEnvironment.getApplication(), DataStatisticsActivity.class), DataStatisticsActivity.class);
        InvoiceListActivity list = started(stats, R.id.ll_layout3, InvoiceListActivity.class);
        RecyclerView invoices = list.findViewById(R.id.recyclerView);
        assertTrue(texts(row(invoices, "山西晋运煤业有限公司")).contains("待审核"));
        list.onTabSelect(2);
        settle();
        assertEquals(0, invoices.getAdapter().getItemCount());
        list.onTabSelect(1);
        click(row(invoices, "开票金额:3417.15"));
        InvoicingInfoActivity info = started(list, InvoicingInfoActivity.class);
        assertTrue(texts(row(info.findViewById(R.id.recyclerView), "YD202612010006")).contains("张卫东"));
        assertEquals("¥ 3417.15", shown(info, R.id.tv_invoiceAmount));
    }
}
