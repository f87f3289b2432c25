/*
 * 替身：高德搜索 SDK 的输入提示条件（见 core/LatLonPoint 的说明）。
 */
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String mKeyword;
    private final String mCity;
    private boolean mCityLimit;

    /** keyword 为输入的文字，city 为城市（区县编码或名称，可为空） */
    public InputtipsQuery(String keyword, String city) {
        mKeyword = keyword;
        mCity = city;
    }

    public void setCityLimit(boolean cityLimit) {
        mCityLimit = cityLimit;
    }

    String getKeyword() {
        return mKeyword;
    }

    String getCity() {
        return mCity;
    }

    boolean getCityLimit() {
        return mCityLimit;
    }
}
