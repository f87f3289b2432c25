/*
 * 替身：高德搜索 SDK 的输入提示条件（见 core/LatLonPoint 的说明）。
 */
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String mKeyword;

    /** keyword 为输入的文字；city 只在限定城市时有用，App 不限定，所以不用 */
    public InputtipsQuery(String keyword, String city) {
        mKeyword = keyword;
    }

    /** App 只传 false（不限定城市），替身总是不限定 */
    public void setCityLimit(boolean cityLimit) {
    }

    String getKeyword() {
        return mKeyword;
    }
}
