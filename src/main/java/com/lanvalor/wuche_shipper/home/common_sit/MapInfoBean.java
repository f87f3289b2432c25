/*
 * Carries one picked map point: a site name, latitude and longitude as doubles, and a city code
 * and name. It is Serializable, so it can be returned between screens in an Intent extra.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import java.io.Serializable;

/**
 * 地图选点的结果：地点名称、经纬度、所在区县编码与省市区名称
 */
public class MapInfoBean implements Serializable {
    private String site;
    /**
     * Primitive doubles default to 0.0, so an unset point reads as 0,0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String cityCode;
    private String cityName;

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
