/*
 * 替身：高德地图 SDK 的 CameraUpdateFactory（见 model/LatLng 的说明）。
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {

    /** 替身不记缩放级别：中心点不动，只照常回调镜头变化 */
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null);
    }

    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate(latLng);
    }
}
