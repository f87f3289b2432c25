/*
 * 替身：高德搜索 SDK 的 GeocodeSearch（见 core/LatLonPoint 的说明）。
 * 逆地理编码：所在的省市区县、乡镇街道取离该点最近的地点，兴趣点为 radius 米内的地点，由近到远；
 * 结果在主线程回调，返回码 1000 表示成功，与 SDK 相同。
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        // Places come only from the local PlaceData list rather than the SDK's online service, so
        // a point far from every listed place still gets the nearest one's province, city and
        // district.
        final LatLonPoint point = query.getPoint();
        List<PlaceData.Place> places = new ArrayList<>(PlaceData.places());
        Collections.sort(places, new Comparator<PlaceData.Place>() {
            @Override
            public int compare(PlaceData.Place a, PlaceData.Place b) {
                return Double.compare(distance(a, point), distance(b, point));
            }
        });
        final RegeocodeAddress address = new RegeocodeAddress();
        PlaceData.Place nearest = places.get(0);
        address.province = nearest.province;
        address.city = nearest.city;
        address.district = nearest.district;
        address.township = nearest.township;
        address.adCode = nearest.adcode;
        address.pois = new ArrayList<>();
        for (PlaceData.Place place : places) {
            if (distance(place, point) <= query.getRadius()) {
                address.pois.add(new PoiItem(place.name, place.address));
            }
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRegeocodeSearched(new RegeocodeResult(query, address), 1000);
                }
            }
        });
    }

    private static double distance(PlaceData.Place place, LatLonPoint point) {
        return PlaceData.distance(place.lat, place.lng, point.getLatitude(), point.getLongitude());
    }
}
