/*
 * 替身：高德地图 SDK 的 AMap（见 model/LatLng 的说明）。
 * 记下镜头的中心点和缩放级别；每次移动镜头后在主线程依次回调 onCameraChange、onCameraChangeFinish。
 * 定位取设备的定位服务（LocationManager 最近一次的位置）：打开定位时若有位置，
 * 按样式把镜头移过去，并回调 onMyLocationChange。
 */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    /** 初始镜头：天安门，与 SDK 默认相同 */
    private LatLng mTarget = new LatLng(39.90923, 116.397428);
    private float mZoom = 10;
    private OnCameraChangeListener mCameraListener;
    private OnMyLocationChangeListener mLocationListener;
    private MyLocationStyle mStyle = new MyLocationStyle();
    private Location mMyLocation;
    private boolean mDestroyed;

    AMap(Context context) {
        mContext = context;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    public void animateCamera(CameraUpdate update) {
        apply(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mLocationListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            mMyLocation = null;
            return;
        }
        final Location location = lastKnownLocation();
        if (location == null) {
            return;
        }
        mMyLocation = location;
        if (mStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE) {
            apply(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed && mLocationListener != null) {
                    mLocationListener.onMyLocationChange(location);
                }
            }
        });
    }

    public Location getMyLocation() {
        return mMyLocation;
    }

    void destroy() {
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    private void apply(CameraUpdate update) {
        if (update.target != null) {
            mTarget = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            mZoom = update.zoom;
        }
        final CameraPosition position = new CameraPosition(mTarget, mZoom);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed && mCameraListener != null) {
                    mCameraListener.onCameraChange(position);
                    mCameraListener.onCameraChangeFinish(position);
                }
            }
        });
    }
}
