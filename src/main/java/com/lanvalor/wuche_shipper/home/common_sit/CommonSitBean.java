/*
 * Wraps a list of saved routes: data.records holds CommonRouteBean entries, the same type used for
 * a single route.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import com.xu.xbase.bases.BaseBean;
import java.util.List;

/**
 * 常用路线列表
 */
public class CommonSitBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * May be null, and is returned by reference rather than copied.
         */
        private List<CommonRouteBean> records;

        public List<CommonRouteBean> getRecords() {
            return records;
        }

        public void setRecords(List<CommonRouteBean> records) {
            this.records = records;
        }
    }
}
