/*
 * Maps a paged response whose data object wraps a records list of OtherBean rows, next to the base
 * fields inherited from BaseBean. Callers read getData().getRecords(). Either level stays null
 * unless the response fills it, so check both before iterating.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/**
 * 运单的其他费用（分页）
 */
public class ShowOtherFeeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<OtherBean> records;

        public List<OtherBean> getRecords() {
            return records;
        }

        public void setRecords(List<OtherBean> records) {
            this.records = records;
        }
    }
}
