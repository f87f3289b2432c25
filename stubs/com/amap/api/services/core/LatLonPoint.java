/*
 * 替身：高德搜索 SDK（com.amap.api.services）的一小部分。搜索是厂商的服务端，本机拿不到，
 * 按本 App 的调用写成普通的类，答案从旁边的 places.json（一小份地点数据）算出。
 */
package com.amap.api.services.core;

/** 经纬度 */
public class LatLonPoint {
    private final double mLatitude;
    private final double mLongitude;

    public LatLonPoint(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
