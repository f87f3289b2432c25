/*
 * Lets the user pick an address on an AMap map and returns it to the caller. Each camera move
 * hides the tip list and the confirm panel, and each finished move reverse-geocodes the screen
 * centre. That callback fills the place labels, stores the coordinates, ad code and city, and
 * bounces the marker layout. Typing in the search box fetches input tips, and picking one moves
 * the camera there; its name and address override the labels of the next geocode result. Confirm
 * copies the labels and coordinates into the MapInfoBean from the intent, or a new one, and
 * finishes with RETURN_CODE. A contact picker fills the name and phone fields.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as its own listener for input tips, camera moves and reverse geocoding, and as the BaseView
 * of the presenter built in initView, so all of these callbacks share the fields below.
 */
public class ChooseAddressActivity extends WCBaseActivity implements Inputtips.InputtipsListener, AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener, BaseView<String> {

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_dian)
    ImageView iv_dian;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_layout_affirm)
    LinearLayout ll_layout_affirm;
    @BindView(R.id.ll_layout_site)
    LinearLayout ll_layout_site;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_location_address)
    TextView tv_location_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private AMap aMap;
    private Inputtips mInputTips;
    private InputtipsQuery mInputquery;
    private com.amap.api.services.geocoder.GeocodeSearch geocoderSearch;
    /**
     * Result code passed to setResult on confirm; callers must compare against 130, not RESULT_OK.
     */
    public static final int RETURN_CODE = 130;
    /**
     * Empty until the first reverse-geocode result, so the first tip queries carry an empty city.
     * After that it holds the ad code of the last geocoded point.
     */
    private String mCityCode = "";
    /**
     * Set only from the query point of a successful reverse geocode, together with mLongitude;
     * confirm copies both into the bean.
     */
    private double mLatitude = 0.0;
    private double mLongitude = 0.0;
    private String mCity;
    /**
     * True once location permission is granted, either at start through wCRequestPower or later in
     * onRequestPermissionsResult; gates locationSite and the locate button.
     */
    private boolean mBoolean;
    /**
     * The four slide animations are built in _Animation before any camera callback can run.
     */
    private TranslateAnimation mMShowAction;
    private TranslateAnimation mHiddenAction;
    private TranslateAnimation mMShowAction1;
    private TranslateAnimation mHiddenAction1;
    private ChooseAddressAdapter mChooseAddressAdapter;
    /**
     * Holds the district plus address of a picked tip, paired with mName; both are consumed and
     * cleared by the next reverse-geocode result.
     */
    private String mAddress;
    private MapInfoBean mBean;
    private String mAdCode;//规划地区
    private BasePresenterImpl mPresenter;
    private String mName;
    private int mSite;
    /**
     * Kept in a field so the tip click handler can detach it while writing the chosen name into
     * et_search.
     */
    private TextWatcher mWatcher;
    /**
     * One-shot timer from the first location fix; unsubscribed in onDestroy so it cannot touch the
     * map after teardown.
     */
    private Subscription mSubscribe;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initView() {
        //给发货人  收货人名字和电话赋值
        et_name.setText(UrlContent.USER_NAME != null ? UrlContent.USER_NAME : "");
        et_phone.setText(UrlContent.USER_PHONE != null ? UrlContent.USER_PHONE : "");
        // Only the value "shou" swaps the marker icon; any other value or a missing extra keeps
        // the layout's default image.
        String type = getIntent().getStringExtra("type");
        if ("shou".equals(type)) {
            iv_dian.setImageResource(R.mipmap.shou);
        }
        mSite = getIntent().getIntExtra("site", 0);
        // The presenter reports back through this activity's BaseView methods; success only hides
        // the dialog.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        //获取地址信息列表RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The MapView must get onCreate before getMap is used; onResume, onPause,
        // onSaveInstanceState and onDestroy below forward the rest of the lifecycle.
        mMapView.onCreate(savedInstanceState);
        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        _Animation();
        aMap.getUiSettings().setZoomControlsEnabled(false); //移除缩放按钮
        //动态权限
        mBoolean = wCRequestPower(premissions);
        if (mBoolean) {
            //设置定位
            locationSite();
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        aMap.setOnCameraChangeListener(this);
        geocoderSearch = new com.amap.api.services.geocoder.GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // A bean with latitude 0 is treated the same as no bean: the map starts wherever the
        // location layer or the default puts it.
        mBean = (MapInfoBean) getIntent().getSerializableExtra("bean");
        if (mBean != null && mBean.getLatitude() != 0) {
            // Attaches the keyword watcher; both branches call it, so it is attached exactly once
            // per activity.
            search();
            // Without permission no location fix arrives, so the camera jumps straight to the
            // saved point.
            if (!mBoolean) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mBean.getLatitude(), mBean.getLongitude())));
            }
            // With permission, the listener waits for the first location fix and removes itself so
            // it runs once. One second later, on the main thread, it animates to the saved point,
            // so the saved point is the one left in the centre after that fix.
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    aMap.setOnMyLocationChangeListener(null);
                    mSubscribe = Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            if (isFinishing()) return;
                            LatLng latlng = new LatLng(mBean.getLatitude(), mBean.getLongitude());
                            aMap.animateCamera(CameraUpdateFactory.changeLatLng(latlng));
                        }
                    });
                }
            });
        } else {
            // An empty bean so that confirm always has an object to fill and return.
            mBean = new MapInfoBean();
            search();
        }
    }

    //动态权限   定位
    String[] premissions = {Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Requests READ_CONTACTS with request code 1 only when it is not granted and no rationale is
     * due. The result lands in onRequestPermissionsResult, which checks only the first grant
     * result.
     */
    public void requestPower() {
        int check = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS);
        if (check != PackageManager.PERMISSION_GRANTED && !b) {//判断是否已经获取了权限
            //该方法如果已授予请求权限，则始终返回false,因此，如果为false则无需再次请求，直接执行操作即可。
            //如果用户之前尚未被要求授予权限，或者用户之前拒绝了请求并且“Do not ask again”选项被勾选，因此该方法返回false。
            //因此此时需要将用户引导至应用程序的设置界面以授予权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);//权限结果返回时调用onRequestPermissionsResult方法
        }
    }


    /**
     * Offsets are fractions of the view's own height. The plain pair slides in from one height
     * above (-1 to 0) and back out over 500 ms. The pair ending in 1 does the same from one height
     * below over 300 ms and is used for ll_layout_affirm.
     */
    private void _Animation() {
        mMShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0f);
        mMShowAction.setDuration(500L);

        mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        mHiddenAction.setDuration(500L);
        mMShowAction1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0f);
        mMShowAction1.setDuration(300L);

        mHiddenAction1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        mHiddenAction1.setDuration(300L);
    }

    //输入提示
    private void search() {

        // Runs after every edit. A non-empty trimmed key starts a new asynchronous tip request; an
        // empty key shows the site panel again and hides the tip list.
        mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String key = editable.toString().trim();
                if (!TextUtils.isEmpty(key)) {//关键字不为空
                    if (mInputquery != null) {
                        mInputquery = null;
                    }
                    // The city is the last geocoded ad code; setCityLimit(false) only biases
                    // results towards it, so tips from other cities still come back.
                    mInputquery = new InputtipsQuery(key, mCityCode);
                    mInputquery.setCityLimit(false);//不限制在当前城市
                    if (mInputTips != null) {
                        mInputTips = null;
                    }
                    // A new Inputtips is made per edit; its results arrive in onGetInputtips on
                    // this activity.
                    mInputTips = new Inputtips(ChooseAddressActivity.this, mInputquery);
                    mInputTips.setInputtipsListener(ChooseAddressActivity.this);
                    mInputTips.requestInputtipsAsyn();
                } else {
                    ll_layout_site.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        };
        et_search.addTextChangedListener(mWatcher);

    }

    //定位自己位置 设置自己位置样式
    private void locationSite() {
        //初始化定位蓝点样式类
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //连续定位中如何显示定位蓝点
        myLocationStyle.myLocationType(1);
        //定位的间隔时间  毫秒
        myLocationStyle.interval(2000);
        //设置蓝点的定位信息
        aMap.setMyLocationStyle(myLocationStyle);
        //隐藏定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //设置地图是否可以显示定位点
        aMap.setMyLocationEnabled(true);

    }

    /**
     * super.onClick runs first for every click. The raw numeric id in the list has no case below,
     * so only the base class handles it.
     */
    @Override
    @OnClick({R.id.iv_clear, R.id.iv_clear_name, R.id.iv_clear_phone, R.id.tv_confirm, R.id.iv_location, R.id.rl_get_info, 2131231001})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_clear:
                et_search.setText("");
                break;
            case R.id.iv_clear_name:
                et_name.setText("");
                break;
            case R.id.iv_clear_phone:
                et_phone.setText("");
                break;
            case R.id.iv_location:
                // Without location permission the button only shows a toast.
                if (!mBoolean) {
                    toastShow("定位权限已关闭，请在系统设置中开启app定位权限");
                    return;
                }
                // getMyLocation is null until the first fix arrives, in which case the click does
                // nothing.
                Location location = aMap.getMyLocation();
                if (location == null) {
                    return;
                }
                LatLng mLcoation = new LatLng(location.getLatitude(), location.getLongitude());
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(mLcoation));
                break;
            case R.id.rl_get_info:
                Uri uri = ContactsContract.Contacts.CONTENT_URI;
                String[] projection = new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME};
                // The probe query runs only when READ_CONTACTS is granted. A granted but empty
                // contact list shows the toast and stops. Any other case, including no permission,
                // goes on to the picker, and the cursor is closed on both branches.
                Cursor cursor = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                        ? getContentResolver().query(uri, projection, null, null, null) : null;
                if (cursor != null) {
                    if (cursor.getCount() < 1) {
                        toastShow("此功能需要开启取读联系人信息权限，请到设置页面设置！");
                        cursor.close();
                        return;
                    }
                    cursor.close();
                }
                // Picking with the phone content type makes the returned URI point to a phone row,
                // which getPhoneContacts reads with request code 0.
                Intent intent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_confirm:
                //获取发货人 收货人的电话 姓名
                getETString(et_name);
                getETString(et_phone);
                // The site name comes from the tv_name label, so it reflects the last geocode
                // result or a picked tip's name.
                mBean.setSite(tv_name.getText().toString());
                mBean.setLatitude(mLatitude);
                mBean.setLongitude(mLongitude);
                mBean.setCityCode(mCityCode);
                mBean.setCityName(mCity);
                Intent intent1 = new Intent();
                intent1.putExtra("bean", mBean);
                // The bean is sent back with RETURN_CODE, and the screen closes right after.
                setResult(RETURN_CODE, intent1);
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Cancels the pending one-second timer so its callback cannot animate a destroyed map.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    //地图移动的时候隐藏地图规划信息列表input
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Fires repeatedly while the map moves. It hides the tip list, slides the confirm panel
        // down, and clears the site panel and keyboard until onCameraChangeFinish restores them.
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mRecyclerView.setVisibility(View.GONE);
        }
        if (ll_layout_affirm.getVisibility() == View.VISIBLE) {
            ll_layout_affirm.startAnimation(mHiddenAction1);
            ll_layout_affirm.setVisibility(View.GONE);
        }
        if (ll_layout_site.getVisibility() == View.VISIBLE) {
            ll_layout_site.setVisibility(View.GONE);
            boolean softShowing = isSoftShowing();
            if (softShowing) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state, so it is called only when
                // isSoftShowing says the keyboard is up.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // This placeholder stays until onRegeocodeSearched replaces it; on a failed geocode it is
        // never replaced.
        tv_site.setText("搜索中...");
    }

    //地图移动后重新显示“确定”按钮及规划信息列表
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target; //屏幕中心点经纬度
        //实例逆地址编码查询条件
        com.amap.api.services.geocoder.RegeocodeQuery regeocodeQuery = new com.amap.api.services.geocoder.RegeocodeQuery(new LatLonPoint(target.latitude, target.longitude), 200,
                GeocodeSearch.AMAP);
        // A search radius of 200 in AMap coordinates; the answer arrives in onRegeocodeSearched
        // while the panels below reappear at once.
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
        ll_layout_affirm.startAnimation(mMShowAction1);
        ll_layout_affirm.setVisibility(View.VISIBLE);

        ll_layout_site.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // The marker bounce plays for every result, including failures.
        animation();
        // Any status other than 1000, or a missing address, leaves the labels and the stored
        // coordinates unchanged.
        if (i != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        //获取地址信息
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        List<PoiItem> pois = regeocodeAddress.getPois();
        if (!pois.isEmpty()) {
            //优先选中与搜索关键字同名的兴趣点
            String keywords = et_search.getText().toString().trim();
            // Defaults to the first POI, but the loop keeps the last POI whose title equals the
            // search text. For titles [A, B, A] and keyword "A", p ends as 2.
            int p = 0;
            for (int i1 = 0; i1 < pois.size(); i1++) {
                if ((pois.get(i1).getTitle()).equals(keywords)) {
                    p = i1;
                }
            }
            tv_site.setText(pois.get(p).getTitle());
            tv_location_address.setText(regeocodeAddress.getDistrict() + pois.get(p).getSnippet());
            tv_name.setText(pois.get(p).getTitle());
            tv_address.setText(regeocodeAddress.getDistrict() + pois.get(p).getSnippet());
        } else {
            // With no POIs nearby, the labels fall back to the township and the formatted address.
            tv_site.setText(regeocodeAddress.getTownship());
            tv_location_address.setText(regeocodeAddress.getFormatAddress());
            tv_name.setText(regeocodeAddress.getTownship());
            tv_address.setText(regeocodeAddress.getFormatAddress());
        }
        com.amap.api.services.core.LatLonPoint point = regeocodeResult.getRegeocodeQuery().getPoint();
        // Coordinates are taken from the query point, which is the camera target, not from the
        // chosen POI.
        mLatitude = point.getLatitude();
        mLongitude = point.getLongitude();
        // A tip picked in the list overrides the POI labels for this one result. Clearing the
        // pending values means later drags show geocoded labels again.
        if (!TextUtils.isEmpty(mName)) {
            tv_site.setText(mName);
            tv_location_address.setText(mAddress);
            tv_name.setText(mName);
            tv_address.setText(mAddress);
            mName = "";
            mAddress = "";
        }
        // The ad code becomes the city of the next tip query and the city code of the returned
        // bean.
        mCityCode = regeocodeAddress.getAdCode();
        // Province, city and district joined without separators; it becomes the bean's city name
        // on confirm.
        mCity = regeocodeAddress.getProvince() + regeocodeAddress.getCity() + regeocodeAddress.getDistrict();

    }

    private TranslateAnimation translateAnimation;

    /**
     * Moves ll_layout up by a tenth of its own height in 200 ms with acceleration, then repeats
     * once in reverse, giving a 400 ms bounce. The first call creates and attaches the animation;
     * later calls restart it.
     */
    public void animation() {
        if (translateAnimation == null) {
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -0.1f);
            translateAnimation.setDuration(200L);
            translateAnimation.setInterpolator(new AccelerateInterpolator());
            translateAnimation.setRepeatMode(Animation.REVERSE);
            translateAnimation.setRepeatCount(1);
            ll_layout.setAnimation(translateAnimation);
        } else {
            ll_layout.startAnimation(translateAnimation);
        }
    }


    @Override
    public void onGetInputtips(List<Tip> tips, int i) {
        // Tip requests that fail with any status other than 1000 are dropped silently, keeping the
        // current list.
        if (i != 1000) {
            return;
        }
        if (mRecyclerView.getVisibility() == View.GONE) {
            //获取关键字textView
            String keywords = et_search.getText().toString().trim();
            // The key is rechecked because the box may have been cleared while the request was in
            // flight; the list is shown only for a non-empty key.
            if (!TextUtils.isEmpty(keywords)) {
                mRecyclerView.setVisibility(View.VISIBLE);
                ll_layout_site.setVisibility(View.GONE);
            }
        }
        // The adapter and its click handler are made once; later results only replace its data.
        if (mChooseAddressAdapter == null) {
            mChooseAddressAdapter = new ChooseAddressAdapter(tips);
            mRecyclerView.setAdapter(mChooseAddressAdapter);
            mChooseAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the adapter's current data, so the position always matches the latest
                    // tip list.
                    List<Tip> data = adapter.getData();
                    LatLonPoint point = data.get(position).getPoint();
                    // Tips without a point cannot move the camera, so only a toast is shown.
                    if (point == null) {
                        toastShow("区域过大，无法精确定位，请填写或选择详细地址");
                        return;
                    }
                    mRecyclerView.setVisibility(View.GONE);
                    // The watcher is detached while the name is written into the box, so the
                    // programmatic edit starts no new tip query and does not reopen the list.
                    et_search.removeTextChangedListener(mWatcher);
                    // Stored before the camera moves, so the reverse geocode that follows shows
                    // the tip's name and address instead of the nearest POI.
                    mAddress = data.get(position).getDistrict() + data.get(position).getAddress();
                    mName = data.get(position).getName();
                    et_search.setText(mName);
                    LatLng mlocation = new LatLng(point.getLatitude(), point.getLongitude());
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(mlocation));
                    et_search.addTextChangedListener(mWatcher);
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(ChooseAddressActivity.this.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            });
        } else {
            mChooseAddressAdapter.setNewData(tips);
        }
    }

    //读取通讯录内容
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the contact picker from rl_get_info; data is null when the user backs
        // out.
        if (requestCode == 0) {
            if (data == null) {
                return;
            }
            //处理返回的data,获取选择的联系人信息
            Uri uri = data.getData();
            String[] contacts = getPhoneContacts(uri);
            et_name.setText(contacts[0]);
            // Spaces and hyphens are stripped, so "12-34 56" becomes "123456".
            String phone = contacts[1].replace(" ", "").replace("-", "");
            et_phone.setText(phone);

        }
    }

    //得到手机通讯录联系人信息
    private String[] getPhoneContacts(Uri uri) {
        // Returns [display name, phone number] from the first row of the picked URI, or null when
        // the query yields no cursor.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getApplicationContext().getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            int phoneFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            contact[1] = cursor.getString(phoneFieldColumnIndex);
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }


    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //比较Activity根布局与当前布局的大小
        return (screenHeight * 2 / 3) > rect.bottom;
    }

    @Override
    public void success(String message) {
        hideDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. A grant turns on the location layer without
        // rerunning the rest of initView.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mBoolean = true;
            locationSite();
        }
    }

    /**
     * The remaining BaseView callbacks are empty, so failures, other codes, refresh and load-more
     * cause no change on this screen.
     */
    @Override
    public void failed(String message) {

    }

    @Override
    public void others(String message, int code) {

    }

    @Override
    public void refresh(String message) {

    }

    @Override
    public void loadMore(String message) {

    }
}
