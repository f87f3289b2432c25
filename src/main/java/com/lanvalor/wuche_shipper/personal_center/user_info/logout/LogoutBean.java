/*
 * Parsed list of account-cancellation conditions: data holds one entry per condition with its name
 * and result text, and the envelope's msg carries the overall answer. Each result stays plain text
 * for the page to show or compare.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import com.xu.xbase.bases.BaseBean;
import java.util.List;

/**
 * 注销条件：msg 为 YES 时全部满足
 */
public class LogoutBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String result;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
