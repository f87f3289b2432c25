/*
 * 替身：高德搜索 SDK 的 Inputtips（见 core/LatLonPoint 的说明）。
 * 按输入的文字给提示：名称含这段文字的区县（整个区县，没有经纬度），以及名称或地址含这段文字的地点；
 * 不限定城市（App 只调 setCityLimit(false)）。结果在主线程回调，返回码 1000 表示成功。
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery mQuery;
    private InputtipsListener mListener;

    public Inputtips(Context context, InputtipsQuery query) {
        mQuery = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        mListener = listener;
    }

    public void requestInputtipsAsyn() {
        // The keyword is matched as a plain substring over the local PlaceData list; unlike the
        // SDK, this stub reads neither the query's city nor its city limit.
        String keyword = mQuery.getKeyword();
        final List<Tip> tips = new ArrayList<>();
        Set<String> districts = new LinkedHashSet<>();
        for (PlaceData.Place place : PlaceData.places()) {
            if (place.district.contains(keyword) && districts.add(place.adcode)) {
                tips.add(new Tip(place.district, place.province + place.city, "", null));
            }
        }
        for (PlaceData.Place place : PlaceData.places()) {
            if (place.name.contains(keyword) || place.address.contains(keyword)) {
                tips.add(new Tip(place.name, place.province + place.city + place.district, place.address,
                        new LatLonPoint(place.lat, place.lng)));
            }
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetInputtips(tips, 1000);
                }
            }
        });
    }
}
