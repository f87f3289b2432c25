/*
 * Carries one distance value as a double inside data.
 */
package com.lanvalor.wuche_shipper.home;

import com.xu.xbase.bases.BaseBean;

/**
 * 两地距离
 */
public class DistanceBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive double: if never set it reads 0.0, the same as a true zero distance; the
         * unit is not fixed here.
         */
        private double distance;

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }
    }
}
