/*
 * 替身：高德搜索 SDK 的兴趣点（见 LatLonPoint 的说明）。
 */
package com.amap.api.services.core;

public class PoiItem {
    private final String mTitle;
    private final String mSnippet;

    /**
     * Takes only the title and snippet, unlike the SDK constructor, which also takes an id and a
     * point.
     */
    public PoiItem(String title, String snippet) {
        mTitle = title;
        mSnippet = snippet;
    }

    public String getTitle() {
        return mTitle;
    }

    /** 兴趣点的街道地址 */
    public String getSnippet() {
        return mSnippet;
    }
}
