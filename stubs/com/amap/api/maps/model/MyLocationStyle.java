/*
 * 替身：高德地图 SDK 的定位蓝点样式（见 LatLng 的说明）。
 */
package com.amap.api.maps.model;

/**
 * 定位蓝点样式。App 只用类型 1（定位一次并把地图移到定位点），AMap 总是这样做；
 * 替身只定位一次，没有定位间隔。两个设置都只为调用保留。
 */
public class MyLocationStyle {

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle interval(long interval) {
        return this;
    }
}
