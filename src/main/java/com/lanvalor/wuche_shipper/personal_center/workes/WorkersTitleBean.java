/*
 * Parsed list of roles a company member can hold, each with code, role and roleName. DataBean is
 * Serializable so it can be passed between pages. Its getPickerViewText supplies the label when
 * the list is shown in a picker.
 */
package com.lanvalor.wuche_shipper.personal_center.workes;

import com.xu.xbase.bases.BaseBean;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 公司成员的角色
 */
public class WorkersTitleBean extends BaseBean {
    /**
     * Typed as ArrayList, so setData accepts only that concrete list type, not any List.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String code;
        private String role;
        private String roleName;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        /** 选择器上显示的文字（pickerview 的约定） */
        public String getPickerViewText() {
            return roleName;
        }
    }
}
