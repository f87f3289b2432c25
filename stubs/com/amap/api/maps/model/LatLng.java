/*
 * 替身：高德地图 SDK（com.amap.api.maps）的一小部分。地图是个渲染器，本机没有，
 * 按本 App 的调用写成普通的类：只有 App 用到的成员。
 */
package com.amap.api.maps.model;

/** 经纬度 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
