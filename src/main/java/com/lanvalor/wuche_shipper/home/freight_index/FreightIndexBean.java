/*
 * Models a paged freight index response whose records each give a shipper address, a consignee
 * address, a price and a coal big type name, all as Strings.
 */
package com.lanvalor.wuche_shipper.home.freight_index;

import com.xu.xbase.bases.BaseBean;
import java.util.List;

/**
 * 运价指数（分页）
 */
public class FreightIndexBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }
    }

    /**
     * Not Serializable, unlike several other record types here, so it cannot be passed as a
     * Serializable extra in its current form.
     */
    public static class RecordsBean {
        private String shipperAddress;
        private String consigneeAddress;
        /**
         * The price is text, so it is shown as received; arithmetic on it would need parsing,
         * which fails on null or non-numeric text.
         */
        private String price;
        private String coalBigTypeName;

        public String getShipperAddress() {
            return shipperAddress;
        }

        public void setShipperAddress(String shipperAddress) {
            this.shipperAddress = shipperAddress;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCoalBigTypeName() {
            return coalBigTypeName;
        }

        public void setCoalBigTypeName(String coalBigTypeName) {
            this.coalBigTypeName = coalBigTypeName;
        }
    }
}
