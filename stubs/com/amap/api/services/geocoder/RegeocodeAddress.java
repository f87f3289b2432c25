/*
 * 替身：高德搜索 SDK 的逆地理编码结果地址（见 core/LatLonPoint 的说明）。
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    String province;
    String city;
    String district;
    String township;
    String adCode;
    List<PoiItem> pois;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getFormatAddress() {
        // Joins these four parts, a null one as "null", where the SDK gets the text from its
        // server.
        return province + city + district + township;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
