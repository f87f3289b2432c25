/*
 * Tests invoice requests and the invoice list against waybill data from the base class.
 * requestInvoice logs in, opens the request screen on tab 1 and hands off to invoice. invoice
 * picks one waybill, checks the count and amount, and submits it with the company's invoice
 * information. The tests then read the server's waybills and invoices. They also drive cancel and
 * issue steps through StatsApi before reading the list screens.
 */
package com.lanvalor.wuche_shipper.personal_center.invoice;

import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.WaybillTestBase;
import com.lanvalor.wuche_shipper.my_supply.waybill.invoice.InvoicingListActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.DataStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list.InvoiceListActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list.InvoiceListAdapter;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list.InvoicingInfoActivity;
import com.lanvalor.wuche_shipper.personal_center.invoice_request.InvoiceRequestActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.OrderApi;
import backend.StatsApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 发票索取选已打款的运单开票（可全部全选）；发票列表按状态看（平台开出或取消），详情里是所开的运单
 */
public class InvoiceTest extends WaybillTestBase {

    /** 以货主登录，在发票索取里选这个运单，用默认开票信息开票 */
    private InvoiceRequestActivity requestInvoice(String code) throws Exception {
        logInAsShipper();
        InvoiceRequestActivity request = screen(InvoiceRequestActivity.class);
        // 运单是到付开票，选到付开票的标签（开票信息按开票方式取）
        request.onTabSelect(1);
        invoice(request, code);
        return request;
    }

    /** 在发票索取里选这个运单，用默认开票信息开票 */
    private void invoice(InvoiceRequestActivity request, String code) throws Exception {
        RecyclerView bills = request.findViewById(R.id.recyclerView);
        settle();
        click(row(bills, code));
        assertEquals("1", shown(request, R.id.tv_count));
        // 含税运价 103.55 × 33 吨
        assertEquals("3417.15", shown(request, R.id.tv_invoiceAmount));
        click(request, R.id.btn_determine);
        InvoicingListActivity invoicing = opened(request, InvoicingListActivity.class);
        // The button on the company's invoice-information row submits the request, and back
        // returns to the request screen.
        click(row(invoicing.findViewById(R.id.recyclerView), "山西晋运煤业有限公司").findViewById(R.id.tv_btn1));
        back(invoicing);
    }

    @Test
    public void requestsAnInvoiceForChosenWaybills() throws Exception {
        InvoiceRequestActivity request = requestInvoice("YD202612010006");
        assertEquals("开票申请已提交", ShadowToast.getTextOfLatestToast());
        // The submitted waybill's invoiceStatus becomes 1, and the invoice amount equals the
        // selected total.
        assertEquals(1, waybill("YD202612010006").get("invoiceStatus"));
        assertEquals("3417.15", server.invoices.get(0).get("amount"));
        // 开过票的运单不再列出，什么都没选时点确定
        settle();
        assertEquals(0, ((RecyclerView) request.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("0", shown(request, R.id.tv_count));
        click(request, R.id.btn_determine);
        assertEquals("请选取发票", ShadowToast.getTextOfLatestToast());

        // 全部全选：36 个可开票的运单一次全选上（一页只有 30 个）
        for (int i = 11; i <= 46; i++) {
            // Each copy is the already-invoiced waybill with a new code, YD202612010011 to
            // YD202612010046, and invoiceStatus reset to 0, so it can be invoiced again.
            Map<String, Object> copy = new LinkedHashMap<>(waybill("YD202612010006"));
            copy.put("code", "YD2026120100" + i);
            copy.put("invoiceStatus", 0);
            server.waybills.add(copy);
        }
        click(request, R.id.check2);
        waitFor(() -> "36".equals(shown(request, R.id.tv_count)));
        // 36 waybills × 3417.15 = 123017.40.
        assertEquals("123017.40", shown(request, R.id.tv_invoiceAmount));
        // 取消一个运单即退出全部全选：再换标签时不再全选
        click(row((RecyclerView) request.findViewById(R.id.recyclerView), 0));
        assertEquals("35", shown(request, R.id.tv_count));
        request.onTabSelect(0);
        settle();
        assertEquals("0", shown(request, R.id.tv_count));
    }

    @Test
    public void listsInvoicesByStatusWithTheirWaybills() throws Exception {
        // 开票信息指定陈静收票；平台取消第一张发票后运单重新开票，平台开出第二张
        server.invoiceInformation.get(0).put("receiverUserCode", "E0004");
        InvoiceRequestActivity request = requestInvoice("YD202612010006");
        settle();
        // The first invoice is cancelled directly on the server. onRefresh reloads the request
        // list so the waybill can be chosen again.
        StatsApi.cancelInvoice(server, (String) server.invoices.get(0).get("code"));
        request.onRefresh();
        invoice(request, "YD202612010006");
        settle();
        // Issuing attaches a picture, and the list later shows that picture's URL under BASE_URL +
        // "files/".
        StatsApi.issueInvoice(server, (String) server.invoices.get(0).get("code"), OrderApi.formPicture("增值税专用发票"));

        DataStatisticsActivity stats = screen(DataStatisticsActivity.class);
        InvoiceListActivity list = started(stats, R.id.ll_layout3, InvoiceListActivity.class);
        RecyclerView invoices = list.findViewById(R.id.recyclerView);
        // The cancelled invoice appears on the tab the list opens with, and it names the receiver
        // set through E0004.
        assertTrue(texts(row(invoices, "已取消")).contains("陈静"));
        list.onTabSelect(1);
        settle();
        // Tab 1 is empty, and tab 3 holds one invoice. Tab 2 holds the issued invoice with the
        // receiver's name and phone.
        assertEquals(0, invoices.getAdapter().getItemCount());
        list.onTabSelect(3);
        settle();
        assertEquals(1, invoices.getAdapter().getItemCount());
        list.onTabSelect(2);
        settle();
        assertTrue(texts(row(invoices, 0)).containsAll(Arrays.asList("已开票", "陈静", "13700000104")));
        String picture = ((InvoiceListAdapter) invoices.getAdapter()).getData().get(0).getInvoiceImg();
        assertTrue(picture.startsWith(UrlContent.BASE_URL + "files/"));
        // The row is found by its amount text, and its detail screen lists the invoiced waybill
        // with its driver.
        click(row(invoices, "开票金额:3417.15"));
        InvoicingInfoActivity info = started(list, InvoicingInfoActivity.class);
        assertTrue(texts(row(info.findViewById(R.id.recyclerView), "YD202612010006")).contains("张卫东"));
        assertEquals("¥ 3417.15", shown(info, R.id.tv_invoiceAmount));
        // 运费为运单不含税的运费：95 × 33
        assertEquals("¥ 3135.00", shown(info, R.id.tv_freightAmount));
    }
}
