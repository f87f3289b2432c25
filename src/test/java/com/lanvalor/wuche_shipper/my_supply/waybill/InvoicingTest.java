/*
 * Requests an invoice for a paid waybill through its invoicing entry. The list holds the shipper's
 * single invoice profile, whose detail screen shows the bank data and submits the request. The
 * server then records one invoice for the waybill. A second request from the list screen is
 * refused with a toast, and the invoicing action disappears from the waybill row.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.WaybillTestBase;
import com.lanvalor.wuche_shipper.my_supply.waybill.invoice.InvoicingActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.invoice.InvoicingListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 已打款的运单在开票信息的详情里申请开票，用默认的开票信息；金额为货主实付运费，开过的不能再开
 */
public class InvoicingTest extends WaybillTestBase {

    @Test
    public void requestsAnInvoiceForAPaidWaybill() throws Exception {
        openWaybills();
        operate("YD202612010006", R.id.ll_invoicing);
        InvoicingListActivity invoicing = started(list, InvoicingListActivity.class);
        RecyclerView infos = invoicing.findViewById(R.id.recyclerView);
        View info = row(infos, "山西晋运煤业有限公司");
        // Exactly one invoice profile exists, so that profile is the one the request uses.
        assertEquals(1, infos.getAdapter().getItemCount());
        assertTrue(texts(info).contains("增值税纸质普通发票"));

        click(info);
        InvoicingActivity details = started(invoicing, InvoicingActivity.class);
        waitFor(() -> "中国工商银行".equals(shown(details, R.id.tv_bank)));
        assertEquals("0502123409000012345", shown(details, R.id.tv_accountNumber));

        // 详情里申请开票：开的是这个运单，用这条开票信息
        click(details, R.id.btn_requestInvoice);
        waitFor(details::isFinishing);
        assertEquals("开票申请已提交", ShadowToast.getTextOfLatestToast());
        Map<String, Object> invoice = server.invoices.get(0);
        // The waybill code alone goes in detailCodes, since only one waybill is being invoiced.
        assertEquals("YD202612010006", invoice.get("detailCodes"));
        assertEquals("INV001", invoice.get("invoiceMessageCode"));
        // 含税运价 103.55 × 33 吨
        assertEquals("3417.15", invoice.get("amount"));

        // 不能再开一次，回到运单列表也不再有开票
        click(info.findViewById(R.id.tv_btn1));
        // The button on the list row is clicked again. The server refuses a waybill that already
        // has an invoice, so the count stays at one.
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("运单 YD202612010006"));
        assertEquals(1, server.invoices.size());
        backToList();
        // Once an invoice exists, the row hides the invoicing action entirely rather than
        // disabling it.
        assertEquals(View.GONE, waybillRow("YD202612010006").findViewById(R.id.ll_invoicing).getVisibility());
    }
}
