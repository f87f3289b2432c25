/*
 * 替身：高德地图 SDK 的镜头位置（见 LatLng 的说明）。
 */
package com.amap.api.maps.model;

/** 镜头：屏幕中心点（App 不读缩放级别，替身不记） */
public class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
