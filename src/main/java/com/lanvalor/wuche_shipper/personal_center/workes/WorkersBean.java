/*
 * Parsed page of company members: data.records lists each member's code, name, phone, head image
 * and role code. DataBean and RecordsBean implement Serializable, so a record or the whole page
 * can be put into an Intent or Bundle when passing it between pages. Any field added to them must
 * itself be serializable.
 */
package com.lanvalor.wuche_shipper.personal_center.workes;

import com.xu.xbase.bases.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * 公司成员列表
 */
public class WorkersBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }
    }

    public static class RecordsBean implements Serializable {
        private String code;
        private String userName;
        private String phone;
        private String headImg;
        /**
         * Only the role's code is stored here, not a display name.
         */
        private String roleCode;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }
    }
}
