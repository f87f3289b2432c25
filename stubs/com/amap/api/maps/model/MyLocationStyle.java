/*
 * 替身：高德地图 SDK 的定位蓝点样式（见 LatLng 的说明）。
 */
package com.amap.api.maps.model;

/** 定位蓝点样式：类型 1 为定位一次并把地图移到定位点 */
public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;
    private int mType = LOCATION_TYPE_LOCATE;
    private long mInterval = 2000;

    public MyLocationStyle myLocationType(int type) {
        mType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        mInterval = interval;
        return this;
    }

    public int getMyLocationType() {
        return mType;
    }
}
