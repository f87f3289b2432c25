/*
 * 替身：高德地图 SDK 的控件设置（见 model/LatLng 的说明）。替身不画控件，设置不起作用。
 */
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
