/*
 * 替身：高德搜索 SDK 的逆地理编码条件（见 core/LatLonPoint 的说明）。
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint mPoint;
    private final float mRadius;

    /** point 附近 radius 米内，type 为坐标系（GeocodeSearch.AMAP） */
    public RegeocodeQuery(LatLonPoint point, float radius, String type) {
        // The type argument is ignored, unlike the SDK, which keeps the coordinate type for the
        // query.
        mPoint = point;
        mRadius = radius;
    }

    public LatLonPoint getPoint() {
        return mPoint;
    }

    float getRadius() {
        return mRadius;
    }
}
