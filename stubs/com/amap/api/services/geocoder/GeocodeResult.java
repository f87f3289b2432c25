/*
 * 替身：高德搜索 SDK 的地理编码结果（见 core/LatLonPoint 的说明）。App 只在回调的签名里用到它。
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
