/*
 * 替身：高德地图 SDK 的镜头位置（见 LatLng 的说明）。
 */
package com.amap.api.maps.model;

/** 镜头：屏幕中心点和缩放级别 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
