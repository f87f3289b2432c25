/*
 * Models one list of places for an address picker: data.records holds RecordsBean entries, each
 * with province, city and county code and name pairs as Strings. The same record shape serves
 * every level, so a record can carry the levels above it along with its own.
 */
package com.lanvalor.wuche_shipper.home.send_goods.select_address;

import com.xu.xbase.bases.BaseBean;
import java.util.List;

/**
 * 省、市、区县列表
 */
public class SelectAddressBean extends BaseBean {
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
     * Codes and names come in pairs per level, and a field never set stays null; if a list fills
     * only the province pair, reading the county pair gives null.
     */
    public static class RecordsBean {
        private String provinceCode;
        private String provinceName;
        private String cityCode;
        private String cityName;
        /**
         * Codes are Strings, so leading zeros are kept and comparisons must use equals, not ==.
         */
        private String countyCode;
        private String countyName;

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }
    }
}
