/*
 * 替身：高德地图 SDK 的镜头移动（见 model/LatLng 的说明）。
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** 一次镜头移动：新的中心点或新的缩放级别（没有的为 null / NaN） */
public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
