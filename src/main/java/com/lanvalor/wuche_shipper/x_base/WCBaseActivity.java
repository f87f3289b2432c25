/*
 * Base page for this app on top of BasesActivity. It keeps a static list of open pages so
 * destroyApp can close them all, wires the back button, and requests runtime permissions. It also
 * reads the last known GPS position into static fields and turns it into an address
 * asynchronously, and offers number and date helpers. The location fields are shared by every
 * page, so a value set from one page stays visible everywhere until the next successful startMap.
 * The number helpers return 0 instead of throwing on bad input.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.bases.BasesActivity;

import cn.jpush.android.api.JPushInterface;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 本应用页面基类：标题栏、权限申请、文字处理
 */
public abstract class WCBaseActivity extends BasesActivity {
    /**
     * Subclasses can compare the requestCode in onRequestPermissionsResult with this value to find
     * the results of wCRequestPower.
     */
    public static final int PERMISSION_REQUEST_CODE = 100;
    /** 打开着的页面，退出登录时一起关闭 */
    private static final List<WCBaseActivity> ACTIVITIES = new ArrayList<>();
    /** 定位：经度、纬度和所在地址（装卸货照片水印、投诉地点用），没有定位时为空 */
    public static String mLongitude = "";
    public static String mLatitude = "";
    public static String mAddress = "";
    /**
     * Per-page geocoder. stopLocation sets it to null, and the listener then drops any result
     * still pending.
     */
    private GeocodeSearch mGeocodeSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Added before super.onCreate because BasesActivity.onCreate runs initView, so the page is
        // already listed if anything during setup calls destroyApp.
        ACTIVITIES.add(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        ACTIVITIES.remove(this);
        super.onDestroy();
    }

    /**
     * 关闭所有页面
     */
    public void destroyApp() {
        // Iterates over a copy, so pages removing themselves from ACTIVITIES in onDestroy cannot
        // disturb the loop.
        for (WCBaseActivity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
    }

    /**
     * 标题栏：标题文字，返回键关闭页面
     */
    public void appBar(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        // The null checks let pages whose layout has no title bar call appBar without error.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        View ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 申请权限：都已授予时返回 true，否则发起申请并返回 false（结果回到 onRequestPermissionsResult）
     */
    public boolean wCRequestPower(String[] permissions) {
        List<String> denied = new ArrayList<>();
        // Only permissions not yet granted are requested. An empty array returns true without
        // asking anything.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        return false;
    }

    /**
     * 开始定位：取设备最近一次的位置，再逆地理编码出地址
     */
    public void startMap(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            // Only the GPS provider's cached fix is read; no new fix is requested. Without
            // location permission, the SecurityException is caught and location stays null.
            location = manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (location == null) {
            // With no fix, the previous mLongitude, mLatitude and mAddress stay as they were.
            return;
        }
        mLongitude = String.valueOf(location.getLongitude());
        mLatitude = String.valueOf(location.getLatitude());
        // A new geocoder replaces any earlier one on this page.
        mGeocodeSearch = new GeocodeSearch(context);
        mGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // The null check drops a result that arrives after stopLocation. Only rCode 1000
                // updates mAddress; any other code keeps the previous address.
                if (rCode == 1000 && mGeocodeSearch != null) {
                    mAddress = result.getRegeocodeAddress().getFormatAddress();
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });
        // The lookup is asynchronous, so mAddress is updated later in the listener and can lag
        // behind the coordinates just stored.
        mGeocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 200, GeocodeSearch.AMAP));
    }

    /**
     * 停止定位：不再接收地址结果
     */
    public void stopLocation() {
        mGeocodeSearch = null;
    }

    /**
     * 空值显示为空串
     */
    public static String getStringText(String text) {
        // Null and empty both give "".
        return TextUtils.isEmpty(text) ? "" : text;
    }

    /**
     * 数字去掉末尾多余的 0，如 12.0 显示为 12
     */
    public static String getNumber(double number) {
        // Going through String.valueOf uses the decimal text, not the double's binary value. For
        // example, 12.0 gives "12" and 12.50 gives "12.5", and toPlainString keeps 100.0 as "100"
        // rather than "1E+2".
        return new BigDecimal(String.valueOf(number)).stripTrailingZeros().toPlainString();
    }

    /**
     * 登录后以用户编码为推送别名（序号 101，退出登录时以同一序号删除）
     */
    public void setALiasAndTags() {
        // UrlContent.USER_CODE must already hold the logged-in user's code when this is called.
        JPushInterface.setAlias(this, 101, UrlContent.USER_CODE);
    }

    /**
     * 金额、数量输入框：只能输入数字，小数点后最多 decimals 位
     */
    public void setEditText(EditText editText, final int decimals) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setFilters replaces any filters already on this EditText, such as a length limit.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the text as it would look after the edit: the head of dest up to
                // dstart, then the inserted source range, then the tail after dend.
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                int dot = result.indexOf('.');
                // Returning "" rejects the whole edit and null accepts it. Example with decimals
                // 2: "12.34" plus "5" gives "12.345", with the dot at index 2 and 6 - 2 - 1 = 3
                // digits after it, so the 5 is dropped.
                return dot >= 0 && result.length() - dot - 1 > decimals ? "" : null;
            }
        }});
    }

    /**
     * 文字形式的数字去掉末尾多余的 0，空的或不是数字时为 0
     */
    public static String getNumber(String number) {
        try {
            // A null argument throws NullPointerException at trim, and text that is not a number
            // throws NumberFormatException. Both are RuntimeExceptions, caught below to give "0".
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return "0";
        }
    }

    /**
     * 文字转整数，空的或不是整数时为 0
     */
    public static int getInt(String number) {
        try {
            // "12.5" is not an int and gives 0, as do null, empty text and values beyond int
            // range.
            return Integer.parseInt(number.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * 文字转小数，空的或不是数字时为 0
     */
    public static double getDouble(String number) {
        try {
            return Double.parseDouble(number.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * 日期：yyyy-MM-dd
     */
    public static String getTime(Date date) {
        // A new SimpleDateFormat is built per call, using the default locale and time zone, so no
        // formatter instance is shared between callers.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 时间到分钟：yyyy-MM-dd HH:mm
     */
    public static String getTimeMinute(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * 时间到秒：yyyy-MM-dd HH:mm:ss
     */
    public static String getTimeSecond(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * 文字转 float（评分），空的或不是数字时为 0
     */
    public static float getFloat(String number) {
        // "4.55" is parsed as a double and then rounded to the nearest float, so small precision
        // loss is possible.
        return (float) getDouble(number);
    }

    /**
     * 标题栏的返回键（由 ButterKnife 绑到 onClick 的页面）关闭页面
     */
    @Override
    public void onClick(View view) {
        // Replaces the empty BasesActivity.onClick. Subclasses overriding onClick should call
        // super or handle iv_back themselves to keep the back button working.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
