/*
 * Models one level of goods names, either the big types or the small types under one big type, as
 * code and name records plus a total count. DataBean also carries a set of selected positions that
 * the page fills in.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import com.xu.xbase.bases.BaseBean;
import java.util.List;
import java.util.Set;

/**
 * 货物名称：大类或某大类下的小类
 */
public class GoodsNameBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        /**
         * An int that reads 0 when unset; nothing here ties it to records.size().
         */
        private int total;
        /** 页面上选中的小类位置（不是服务端字段） */
        private Set<Integer> select;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Null until setSelect is called; the set is returned as held, so adding to it changes
         * this bean, and a Set drops duplicate positions.
         */
        public Set<Integer> getSelect() {
            return select;
        }

        public void setSelect(Set<Integer> select) {
            this.select = select;
        }
    }

    public static class RecordsBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
