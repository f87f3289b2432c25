/*
 * 替身内部：搜索替身共用的一小份地点数据（places.json），以及两点间的距离。
 * 不是 SDK 的类；逆地理编码和输入提示都从这里算出答案。
 */
package com.amap.api.services.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class PlaceData {

    /** 一个地点：名称、街道地址、所在的省市区县（adcode 为区县编码）、乡镇街道、经纬度 */
    public static class Place {
        public String name;
        public String address;
        public String adcode;
        public String province;
        public String city;
        public String district;
        public String township;
        public double lat;
        public double lng;
    }

    private static List<Place> sPlaces;

    public static synchronized List<Place> places() {
        if (sPlaces == null) {
            InputStreamReader reader = new InputStreamReader(
                    PlaceData.class.getResourceAsStream("/com/amap/api/services/places.json"), StandardCharsets.UTF_8);
            sPlaces = new Gson().fromJson(reader, new TypeToken<List<Place>>() {
            }.getType());
        }
        return sPlaces;
    }

    /** 两点间的球面距离，米 */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine formula on a sphere of radius 6,371,000 m, so points one degree of latitude
        // apart come out about 111,195 m apart.
        double rLat1 = Math.toRadians(lat1), rLat2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((rLat2 - rLat1) / 2), 2)
                + Math.cos(rLat1) * Math.cos(rLat2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
