/*
 * Wraps a single complaint using the list row type ComplaintRecordBean.RecordsBean, so any field
 * added there also appears here.
 */
package com.lanvalor.wuche_shipper.personal_center.complaint_record;

import com.xu.xbase.bases.BaseBean;

/**
 * 投诉详情
 */
public class ComplaintDetailsBean extends BaseBean {
    private ComplaintRecordBean.RecordsBean data;

    public ComplaintRecordBean.RecordsBean getData() {
        return data;
    }

    public void setData(ComplaintRecordBean.RecordsBean data) {
        this.data = data;
    }
}
