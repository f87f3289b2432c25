/*
 * 替身：高德地图 SDK 的镜头移动（见 model/LatLng 的说明）。
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** 一次镜头移动：新的中心点（只改缩放级别时为 null，中心点不动） */
public class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
