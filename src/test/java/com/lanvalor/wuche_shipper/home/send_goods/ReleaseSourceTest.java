/*
 * Walks the release-source screen through each of its picker screens on Robolectric using the
 * SendGoodsTestBase helpers, then checks what the inherited server object stored. The first test
 * fills every picker, places an order and checks the saved fields and the supply list. The second
 * deletes a carrier group, reopens an existing order in edit mode with a bean and type extra, and
 * saves a new group and price. The third fills the form from a recognized order picture. Each
 * picker is entered with open and left with back, and the release screen then shows what was
 * picked.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.SendGoodsTestBase;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.CarrierGroupFragment;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DriverFragment;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.industry.IndustryActivity;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerActivity;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.DetailsBean;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.xu.xbase.tools.JsonUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Map;

import backend.OrderApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 发布货源。地址、货物名称、行业、车型、上游客户、指定司机、时间都在各自的页面选好，
 * 下单后服务端保存订单，货源列表里有它
 */
public class ReleaseSourceTest extends SendGoodsTestBase {

    @Test
    public void publishesAnOrderFromTheMainWindow() throws Exception {
        ReleaseSourceActivity release = openRelease();
        // 默认设置带出的货物；没选路线时下单，提示选路线
        assertEquals("精煤", shown(release, R.id.tv_goodsName));
        // Both boxes are ticked before the first try, so the prompt that comes back is the one
        // about the missing route.
        click(release, R.id.check_other);
        click(release, R.id.checkbox);
        click(release, R.id.btn_placeOrder);
        assertEquals("请选择配送路线", ShadowToast.getTextOfLatestToast());

        AddRouteActivity route = open(release, R.id.rl_addRoute, AddRouteActivity.class);
        type(route, R.id.et_name1, "张卫东");
        type(route, R.id.et_phone1, "13600000001");
        pickRegion(route, R.id.tv_sit1, "山西省", "太原市", "小店区");
        type(route, R.id.et_address1, "长治路387号");
        type(route, R.id.et_name2, "刘洪");
        type(route, R.id.et_phone2, "13600000002");
        pickRegion(route, R.id.tv_sit2, "河北省", "石家庄市", "长安区");
        type(route, R.id.et_address2, "中山东路188号");
        click(route, R.id.btn_save);
        back(route);
        // The shipper address joins province, city, district and street in that order.
        assertEquals("山西省太原市小店区长治路387号", shown(release, R.id.tv_shipperAddress));
        // The distance text appears later than the address, so the test waits for the unit suffix
        // and then checks the exact figure.
        waitFor(() -> shown(release, R.id.tv_distance).endsWith("公里"));
        assertEquals("176.45公里", shown(release, R.id.tv_distance));

        GoodsNameActivity goods = open(release, R.id.ll_layout1, GoodsNameActivity.class);
        ViewGroup bigTypes = goods.findViewById(R.id.id_flowlayout);
        // The four big goods types load asynchronously; the first type and the first entry of its
        // first sub-row are picked.
        waitFor(() -> bigTypes.getChildCount() == 4);
        click(bigTypes.getChildAt(0));
        ViewGroup smallTypes = (ViewGroup) row(goods.findViewById(R.id.recyclerView), 0);
        click(smallTypes.getChildAt(0));
        click(goods, R.id.btn_determine);
        back(goods);
        assertEquals("原煤", shown(release, R.id.tv_goodsName));

        IndustryActivity industry = open(release, R.id.ll_layout, IndustryActivity.class);
        click(row(industry.findViewById(R.id.recycler_view1), "采矿业"));
        click(row(industry.findViewById(R.id.recycler_view2), "煤炭开采和洗选业"));
        click(row(industry.findViewById(R.id.recycler_view3), "烟煤和无烟煤开采洗选"));
        click(industry, R.id.tv_right_text);
        back(industry);
        // Only the name of the third industry level is shown on the release screen.
        assertEquals("烟煤和无烟煤开采洗选", shown(release, R.id.tv_industry));

        CarTypeActivity carType = open(release, R.id.tv_carType, CarTypeActivity.class);
        ViewGroup lengths = carType.findViewById(R.id.id_flowlayout);
        // Five lengths load. Index 3 is picked from the lengths and index 4 from the second
        // layout, and they show joined by a comma.
        waitFor(() -> lengths.getChildCount() == 5);
        click(lengths.getChildAt(3));
        click(((ViewGroup) carType.findViewById(R.id.id_flowlayout1)).getChildAt(4));
        click(carType, R.id.btn_determine);
        back(carType);
        assertEquals("13米,半挂", shown(release, R.id.tv_carType));

        type(release, R.id.et_cargoNumber, "30");
        type(release, R.id.et_unitPriceOfGoods, "800");
        type(release, R.id.et_freightUnitPrice, "100");
        // 上游客户按吨收信息费：8 元/吨 × 30 吨
        UpstreamCustomerActivity upstream = open(release, R.id.ll_upstreamCustomerLayout, UpstreamCustomerActivity.class);
        click(row(upstream.findViewById(R.id.recyclerView), "太原晋能煤业"));
        back(upstream);
        // The fee shows with one decimal place, as 240.0.
        assertEquals("240.0", shown(release, R.id.et_inFee));

        DesignatedDriverActivity designated = open(release, R.id.ll_designatedDriver, DesignatedDriverActivity.class);
        // Child 1 of the tab layout switches to the driver tab, whose list then loads three
        // drivers.
        click(((ViewGroup) designated.findViewById(R.id.tl_1)).getChildAt(1));
        View drivers = fragmentView(designated, DriverFragment.class);
        RecyclerView list = drivers.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        click(row(list, "王建国").findViewById(R.id.iv_select));
        click(row(list, "赵永军").findViewById(R.id.iv_select));
        click(drivers.findViewById(R.id.btn_determine));
        back(designated);
        // The picked driver names show in selection order, separated by a comma.
        assertEquals("王建国,赵永军", shown(release, R.id.tv_designatedDriver));

        // The times are relative to the current date: loading tomorrow at hour 8 and unloading the
        // day after at hour 18, so they always lie in the future.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickTime(release, R.id.ll_timeLayout1, day, 8);
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickTime(release, R.id.ll_timeLayout2, day, 18);
        click(release, R.id.sc_switch2);
        click(release, R.id.btn_placeOrder);
        waitFor(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        Map<String, Object> order = server.orders.get(0);
        // The saved order stores codes rather than names: the two district codes, the goods code
        // and the industry code.
        assertEquals("140105", order.get("shipperSubdivisionCode"));
        assertEquals("130102", order.get("consigneeSubdivisionCode"));
        assertEquals("MT01", order.get("coalType"));
        assertEquals("061", order.get("industryCode"));
        // pushTarget joins the two driver codes in the order they were selected.
        assertEquals("D2001,D2003", order.get("pushTarget"));
        assertEquals("UP001", order.get("upstreamCode"));
        // goodsTotal is cargo amount times unit price: 30 × 800 = 24000.
        assertEquals("24000", order.get("goodsTotal"));
        // The distance is stored without its unit.
        assertEquals("176.45", order.get("distance"));
        // The order shows up under the isOftenOrder=1 filter, so it was saved as a frequent order.
        assertTrue(supplyList("isOftenOrder=1&isCancel=0").contains("\"code\":\"" + order.get("code") + "\""));
    }

    /** 修改订单：像货源列表那样按单号取到订单再打开；原来的承运分组已删，提示重选，改好后以 PUT 保存 */
    @Test
    public void editsAnOrderLoadedByItsCode() throws Exception {
        ReleaseSourceActivity first = openRelease();
        DesignatedDriverActivity designated = open(first, R.id.ll_designatedDriver, DesignatedDriverActivity.class);
        RecyclerView groups = fragmentView(designated, CarrierGroupFragment.class).findViewById(R.id.recyclerView);
        // Deletes the carrier group that the first stored order targets, before that order is
        // reopened.
        click(row(groups, "太原长途车队").findViewById(R.id.tv_delete));
        latestPopup().getContentView().findViewById(R.id.btn_determine).performClick();
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // Takes the first uncancelled record from the list, fetches its details by code and copies
        // pushTargetChange onto the record before passing it on.
        SupplyBean.RecordsBean order = JsonUtils.GsonToBean(supplyList("isCancel=0"), SupplyBean.class).getData().getRecords().get(0);
        DetailsBean details = JsonUtils.GsonToBean(get(UrlContent.SUPPLY_LIST_URL + "/" + order.getCode()), DetailsBean.class);
        order.setPushTargetChange(details.getData().getPushTargetChange());
        // type 1 opens the release screen in edit mode, which renames the place-order button.
        Intent intent = new Intent(first, ReleaseSourceActivity.class).putExtra("bean", order).putExtra("type", 1);
        ReleaseSourceActivity edit = launched(first, intent, ReleaseSourceActivity.class);
        waitFor(() -> "修改订单".equals(shown(edit, R.id.btn_placeOrder)));
        // The deleted group's name is still shown, and ll_layout5 stays visible until a new group
        // is picked.
        assertEquals("太原长途车队", shown(edit, R.id.tv_designatedDriver));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_layout5).getVisibility());

        designated = open(edit, R.id.ll_designatedDriver, DesignatedDriverActivity.class);
        click(row(fragmentView(designated, CarrierGroupFragment.class).findViewById(R.id.recyclerView), "短驳车队"));
        back(designated);
        // Picking an existing group hides ll_layout5 again.
        assertEquals(View.GONE, edit.findViewById(R.id.ll_layout5).getVisibility());
        type(edit, R.id.et_freightUnitPrice, "98");
        click(edit, R.id.checkbox);
        click(edit, R.id.btn_placeOrder);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Saving the edit updates the stored order instead of adding a second one.
        assertEquals(1, server.orders.size());
        Map<String, Object> saved = server.orders.get(0);
        assertEquals("98", saved.get("price"));
        // For a group, pushTarget holds the group code and pushTargetName its name.
        assertEquals("T3002", saved.get("pushTarget"));
        assertEquals("短驳车队", saved.get("pushTargetName"));
    }

    /** 订单识别：看模板，拍一张订单图片上传，确认后按识别出的内容填好订单 */
    @Test
    public void recognizesAnOrderPicture() throws Exception {
        ReleaseSourceActivity release = openRelease();
        click(release, R.id.tv_ocr);
        // The second popup entry opens the template viewer; its first image is the template URL.
        latestPopup().getContentView().findViewById(R.id.tv_text2).performClick();
        ViewPagerActivity template = next(release, ViewPagerActivity.class);
        assertEquals(UrlContent.OCR_TEMPLATE_URL, template.mImageList.get(0));

        click(release, R.id.tv_ocr);
        // The first popup entry starts a picture pick for result, which the test answers with a
        // file it writes itself.
        latestPopup().getContentView().findViewById(R.id.tv_text1).performClick();
        Intent pick = shadowOf(release).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "order.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // OrderApi.formPicture renders these labelled lines into image bytes, and the
            // recognition step reads them back.
            out.write(OrderApi.formPicture("发货人：王志刚\n发货电话：13700000011\n发货地址：山西省晋中市榆次区迎宾街\n"
                    + "收货人：陈立\n收货电话：13700000012\n收货地址：天津市天津市滨海新区新港二号路\n"
                    + "货物名称：冶金焦\n货物数量：35吨\n货物单价：1800\n运费单价：150元/吨\n"
                    + "装车时间：2026-12-20 08:00:00\n卸车时间：2026-12-21 18:00:00"));
        }
        shadowOf(release).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Waits for the upload preview popup to be showing before confirming it.
        waitFor(() -> latestPopup().getContentView().findViewById(R.id.img_up_image) != null && latestPopup().isShowing());
        latestPopup().getContentView().findViewById(R.id.btn_determine).performClick();
        waitFor(() -> "冶金焦".equals(shown(release, R.id.tv_goodsName)));
        assertEquals("王志刚", shown(release, R.id.tv_shipperName));
        assertEquals("天津市天津市滨海新区新港二号路", shown(release, R.id.tv_consigneeAddress));
        // Units are stripped from the recognized values: 35吨 becomes 35, and 150元/吨 becomes 150.
        assertEquals("35", shown(release, R.id.et_cargoNumber));
        assertEquals("150", shown(release, R.id.et_freightUnitPrice));
        waitFor(() -> shown(release, R.id.tv_distance).endsWith("公里"));
        // The distance between the recognized addresses is computed after the fields are filled.
        assertEquals("459.68公里", shown(release, R.id.tv_distance));
    }
}
