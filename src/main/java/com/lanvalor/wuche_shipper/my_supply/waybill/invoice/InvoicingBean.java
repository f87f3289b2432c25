/*
 * Holds the two values an invoice request carries, the detail codes and the invoice information
 * code, named like the keys InvoicingActivity posts.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.invoice;

public class InvoicingBean {
    private String detailCodes;
    private String invoiceMessageCode;

    public String getDetailCodes() {
        return detailCodes;
    }

    public void setDetailCodes(String detailCodes) {
        this.detailCodes = detailCodes;
    }

    public String getInvoiceMessageCode() {
        return invoiceMessageCode;
    }

    public void setInvoiceMessageCode(String invoiceMessageCode) {
        this.invoiceMessageCode = invoiceMessageCode;
    }

    /**
     * Both fields are filled at construction; the setters allow changing them later.
     */
    public InvoicingBean(String detailCodes, String invoiceMessageCode) {
        this.detailCodes = detailCodes;
        this.invoiceMessageCode = invoiceMessageCode;
    }
}
