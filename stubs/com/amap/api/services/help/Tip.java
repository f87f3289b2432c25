/*
 * 替身：高德搜索 SDK 的输入提示（见 core/LatLonPoint 的说明）。
 */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String mName;
    private final String mDistrict;
    private final String mAddress;
    private final LatLonPoint mPoint;

    Tip(String name, String district, String address, LatLonPoint point) {
        mName = name;
        mDistrict = district;
        mAddress = address;
        mPoint = point;
    }

    public String getName() {
        return mName;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getAddress() {
        return mAddress;
    }

    /** 地点的经纬度；提示的是整个区县时为 null，与 SDK 相同 */
    public LatLonPoint getPoint() {
        return mPoint;
    }
}
