/*
 * 替身：高德地图 SDK 的 AMap（见 model/LatLng 的说明）。
 * 记下镜头的中心点；每次移动镜头后在主线程依次回调 onCameraChange、onCameraChangeFinish。
 * 定位取设备的定位服务（LocationManager 里 GPS 最近一次的位置，与 WCBaseActivity.startMap 相同）：
 * 打开定位时若有位置，把镜头移过去（App 的样式是类型 1），并回调 onMyLocationChange。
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
    private OnCameraChangeListener mCameraListener;
    private OnMyLocationChangeListener mLocationListener;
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

    /**
     * Applies the update at once, exactly as moveCamera does, with no animation, unlike the SDK,
     * which animates the camera move.
     */
    public void animateCamera(CameraUpdate update) {
        apply(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mLocationListener = listener;
    }

    /** App 的样式总是类型 1（定位后把镜头移过去），setMyLocationEnabled 就这样做 */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /** App 只传 true */
    public void setMyLocationEnabled(boolean enabled) {
        // The enabled flag is ignored: this stub reads the GPS provider's last known location once
        // and does nothing when there is none, whereas the SDK turns its location display on or
        // off by the flag.
        final Location location = lastKnownLocation();
        if (location == null) {
            return;
        }
        mMyLocation = location;
        apply(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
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
            return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    private void apply(CameraUpdate update) {
        if (update.target != null) {
            mTarget = update.target;
        }
        final CameraPosition position = new CameraPosition(mTarget);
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
