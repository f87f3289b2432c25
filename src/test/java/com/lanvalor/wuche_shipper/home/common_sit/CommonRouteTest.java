/*
 * Drives the common-route screens end to end on Robolectric through helpers inherited from
 * SendGoodsTestBase, while the inherited server object keeps the stored routes. The first test
 * starts on the release screen and opens the route list. It adds a route, edits it, narrows the
 * list by search and deletes the route, then picks the seeded route and checks what the release
 * screen shows. The second test sets the shipper flag, location and contacts before any screen
 * opens, then fills a route from map search, a contact pick and the device location. Later steps
 * read state that earlier steps left on the server or screens, so the step order matters.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.services.help.Tip;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.SendGoodsTestBase;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 常用路线。列表、新增、修改、删除，选一条填进新订单；开了地图选点的机构用地图和通讯录填地址
 */
public class CommonRouteTest extends SendGoodsTestBase {

    @Test
    public void addsEditsDeletesAndPicksARoute() throws Exception {
        ReleaseSourceActivity release = openRelease();
        CommonSitActivity sites = open(release, R.id.tv_commentSit, CommonSitActivity.class);
        RecyclerView list = sites.findViewById(R.id.recyclerView);
        // Reaches the seeded route's row before any change is made; the result is discarded, so
        // the call only checks that the row is there.
        row(list, "张卫东");

        // The right-hand title text opens the add screen, and started returns the activity that
        // click launched.
        AddAddressActivity add = started(sites, R.id.tv_right_text, AddAddressActivity.class);
        type(add, R.id.et_name1, "赵刚");
        type(add, R.id.et_phone1, "13600000003");
        pickRegion(add, R.id.tv_sit1, "山西省", "大同市", "平城区");
        type(add, R.id.et_address1, "新建北路1号");
        type(add, R.id.et_name2, "孙丽");
        type(add, R.id.et_phone2, "13600000005");
        // Saving while the consignee region is still unpicked shows the receiving-address prompt
        // and leaves the screen open, so the region is picked and save is pressed again.
        click(add, R.id.btn_save);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        pickRegion(add, R.id.tv_sit2, "北京市", "北京市", "海淀区");
        type(add, R.id.et_address2, "中关村大街1号");
        click(add, R.id.btn_save);
        // The screen finishes only once the save completes, so the test polls isFinishing before
        // it reads the toast.
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        returnTo(sites);
        // Two rows are expected: the seeded route plus the one just added.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // The modify link on the new row opens the same add screen in edit mode.
        click(row(list, "孙丽").findViewById(R.id.tv_modify));
        // No view id is passed here because the screen was already launched by the click above.
        AddAddressActivity edit = started(sites, AddAddressActivity.class);
        assertEquals("修改常用路线", shown(edit, R.id.tv_title));
        type(edit, R.id.et_name2, "孙丽丽");
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        returnTo(sites);
        row(list, "孙丽丽");

        // Searching for the district text matches only the new route, whose consignee region was
        // picked in that district, so the count drops from 2 to 1.
        type(sites, R.id.et_searchContent, "海淀");
        click(sites, R.id.iv_search);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Delete only asks for confirmation; the determine button in the popup that follows does
        // the delete.
        click(row(list, "孙丽丽").findViewById(R.id.tv_delete));
        latestPopup().getContentView().findViewById(R.id.btn_determine).performClick();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Only the seeded route is left on the server.
        assertEquals(1, server.commonRoutes.size());

        // 下拉刷新清掉搜索
        sites.onRefresh();
        // After the refresh the seeded route is listed again, and clicking it hands it back to the
        // release screen.
        click(row(list, "张卫东"));
        back(sites);
        assertEquals("张卫东", shown(release, R.id.tv_shipperName));
        assertEquals("河北省石家庄市长安区中山东路188号", shown(release, R.id.tv_consigneeAddress));
        // The distance is filled in after the route arrives, so the test polls for the exact text.
        waitFor(() -> "176.45公里".equals(shown(release, R.id.tv_distance)));
    }

    /** 机构开了地图选点：发货点用搜索和通讯录，收货点取设备定位；选这条路线按经纬度算距离 */
    @Test
    public void mapAndContactsFillARoute() throws Exception {
        // The flag must be set before openRelease, because the add screen reads it when it opens
        // to decide whether the location icons show.
        shipper().put("fillAndSignLimitOnOff", 1);
        Application app = RuntimeEnvironment.getApplication();
        // With fine location granted and a last known GPS fix set, the consignee point can come
        // from the device; this fix's longitude, 112.5734, is the consigneeLongitude saved later.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.8139);
        here.setLongitude(112.5734);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Registers the provider below under the contacts authority, so the picked contact Uri
        // resolves to its single row.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        ReleaseSourceActivity release = openRelease();
        CommonSitActivity sites = open(release, R.id.tv_commentSit, CommonSitActivity.class);
        AddAddressActivity add = started(sites, R.id.tv_right_text, AddAddressActivity.class);
        assertEquals(View.VISIBLE, add.findViewById(R.id.iv_location1).getVisibility());
        ChooseAddressActivity map = open(add, R.id.iv_location1, ChooseAddressActivity.class);
        assertEquals(2131231001, R.id.iv_back);
        // Back closes the map screen without filling anything, and a fresh one is opened next.
        click(map, R.id.iv_back);
        assertTrue(map.isFinishing());

        map = open(add, R.id.iv_location1, ChooseAddressActivity.class);
        // The map variable is reassigned, so the lambdas capture this effectively final copy
        // instead.
        ChooseAddressActivity shipper = map;
        // Waits for the first place name the map screen loads before interacting with it.
        waitFor(() -> "山西煤炭交易中心".equals(shown(shipper, R.id.tv_name)));
        click(map, R.id.rl_get_info);
        // The contacts row starts a pick for result; the test takes that intent and answers it
        // itself.
        Intent pick = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The provider returns the same row for any query, so row id 1 in the Uri only has to be
        // well formed.
        shadowOf(map).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "1")));
        assertEquals("李四", shown(map, R.id.et_name));
        // The provider stores the number as 139-1234 5678; the screen shows it with the dash and
        // the space removed.
        assertEquals("13912345678", shown(map, R.id.et_phone));

        RecyclerView tips = map.findViewById(R.id.recycler_view);
        type(map, R.id.et_search, "小店区");
        waitFor(() -> firstTip(tips).equals("小店区"));
        // A tip for a whole district is rejected with the area-too-large toast, so a precise place
        // is searched next.
        click(row(tips, 0));
        assertEquals("区域过大，无法精确定位，请填写或选择详细地址", ShadowToast.getTextOfLatestToast());
        type(map, R.id.et_search, "太原南站");
        waitFor(() -> firstTip(tips).equals("太原南站"));
        click(row(tips, 0));
        // Choosing the station tip loads both its name and its full address before confirming.
        waitFor(() -> "太原南站".equals(shown(shipper, R.id.tv_name)) && "山西省太原市小店区北营南路".equals(shown(shipper, R.id.tv_address)));
        click(map, R.id.tv_confirm);
        back(map);
        // On return, the region field gets province, city and district, and the street field gets
        // the place name.
        assertEquals("山西省太原市小店区", shown(add, R.id.tv_sit1));
        assertEquals("太原南站", shown(add, R.id.et_address1));

        ChooseAddressActivity consignee = open(add, R.id.iv_location2, ChooseAddressActivity.class);
        waitFor(() -> "山西煤炭交易中心".equals(shown(consignee, R.id.tv_name)));
        // The consignee point is confirmed without searching, so it keeps the loaded default based
        // on the device location.
        click(consignee, R.id.tv_confirm);
        back(consignee);
        type(add, R.id.et_name1, "李四");
        type(add, R.id.et_phone1, "13912345678");
        type(add, R.id.et_name2, "张卫东");
        type(add, R.id.et_phone2, "13600000001");
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
        Map<String, Object> route = server.commonRoutes.get(0);
        // Holds the county code of the picked district, the shipper latitude of the picked station
        // and the consignee longitude of the device fix.
        assertEquals("140105", route.get("consignorCountyCode"));
        assertEquals("37.7912", route.get("shipperLatitude"));
        assertEquals("112.5734", route.get("consigneeLongitude"));

        // 修改联系人时不再选点，经纬度保持原样
        returnTo(sites);
        click(row(sites.findViewById(R.id.recyclerView), "李四").findViewById(R.id.tv_modify));
        AddAddressActivity edit = started(sites, AddAddressActivity.class);
        type(edit, R.id.et_name2, "张卫");
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        // Reads the same map taken before the edit, so it relies on the server updating the stored
        // route in place; the new name is saved and both coordinates are unchanged.
        assertEquals(Arrays.asList("张卫", "37.7912", "112.5734"), Arrays.asList(route.get("consigneeName"),
                route.get("shipperLatitude"), route.get("consigneeLongitude")));

        returnTo(sites);
        click(row(sites.findViewById(R.id.recyclerView), "李四"));
        back(sites);
        // With map picking on, the distance comes from the saved coordinates and shows as 4.54 km.
        waitFor(() -> "4.54公里".equals(shown(release, R.id.tv_distance)));
    }

    @SuppressWarnings("unchecked")
    private static String firstTip(RecyclerView tips) {
        if (tips.getAdapter() == null || tips.getAdapter().getItemCount() == 0) {
            return "";
        }
        // Casts the adapter to ChooseAddressAdapter and its data to a list of Tip, then reads the
        // first tip's name.
        return ((List<Tip>) ((ChooseAddressAdapter) tips.getAdapter()).getData()).get(0).getName();
    }

    /** 设备的通讯录：一位联系人 */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{1, "李四", "139-1234 5678"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
