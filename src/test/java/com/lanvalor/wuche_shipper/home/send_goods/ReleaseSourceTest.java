package com.lanvalor.wuche_shipper.home.send_goods;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.SendGoodsTestBase;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DriverFragment;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.industry.IndustryActivity;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 任务 10：发布货源。地址、货物名称、行业、车型、上游客户、指定司机、时间都在各自的页面选好，
 * 下单后服务端保存订单，货源列表里有它
 */
public class ReleaseSourceTest extends SendGoodsTestBase {

    @Test
    public void publishesAnOrderFromTheMainWindow() throws Exception {
        ReleaseSourceActivity release = openRelease();
        // 默认设置带出的货物；没选路线时下单，提示选路线
        assertEquals("精煤", text(release, R.id.tv_goodsName));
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
        assertEquals("山西省太原市小店区长治路387号", text(release, R.id.tv_shipperAddress));
        waitFor(() -> text(release, R.id.tv_distance).endsWith("公里"));
        assertEquals("176.45公里", text(release, R.id.tv_distance));

        GoodsNameActivity goods = open(release, R.id.ll_layout1, GoodsNameActivity.class);
        ViewGroup bigTypes = goods.findViewById(R.id.id_flowlayout);
        waitFor(() -> bigTypes.getChildCount() == 4);
        click(bigTypes.getChildAt(0));
        ViewGroup smallTypes = (ViewGroup) row(goods.findViewById(R.id.recyclerView), 0);
        click(smallTypes.getChildAt(0));
        click(goods, R.id.btn_determine);
        back(goods);
        assertEquals("原煤", text(release, R.id.tv_goodsName));

        IndustryActivity industry = open(release, R.id.ll_layout, IndustryActivity.class);
        click(row(industry.findViewById(R.id.recycler_view1), "采矿业"));
        click(row(industry.findViewById(R.id.recycler_view2), "煤炭开采和洗选业"));
        click(row(industry.findViewById(R.id.recycler_view3), "烟煤和无烟煤开采洗选"));
        click(industry, R.id.tv_right_text);
        back(industry);
        assertEquals("烟煤和无烟煤开采洗选", text(release, R.id.tv_industry));

        CarTypeActivity carType = open(release, R.id.tv_carType, CarTypeActivity.class);
        ViewGroup lengths = carType.findViewById(R.id.id_flowlayout);
        waitFor(() -> lengths.getChildCount() == 5);
        click(lengths.getChildAt(3));
        click(((ViewGroup) carType.findViewById(R.id.id_flowlayout1)).getChildAt(4));
        click(carType, R.id.btn_determine);
        back(carType);
        assertEquals("13米,半挂", text(release, R.id.tv_carType));

        type(release, R.id.et_cargoNumber, "30");
        type(release, R.id.et_unitPriceOfGoods, "800");
        type(release, R.id.et_freightUnitPrice, "100");
        // 上游客户按吨收信息费：8 元/吨 × 30 吨
        UpstreamCustomerActivity upstream = open(release, R.id.ll_upstreamCustomerLayout, UpstreamCustomerActivity.class);
        click(row(upstream.findViewById(R.id.recyclerView), "太原晋能煤业"));
        back(upstream);
        assertEquals("240.0", text(release, R.id.et_inFee));

        DesignatedDriverActivity designated = open(release, R.id.ll_designatedDriver, DesignatedDriverActivity.class);
        click(((ViewGroup) designated.findViewById(R.id.tl_1)).getChildAt(1));
        View drivers = driverFragment(designated).getView();
        RecyclerView list = drivers.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        click(row(list, "王建国").findViewById(R.id.iv_select));
        click(row(list, "赵永军").findViewById(R.id.iv_select));
        click(drivers.findViewById(R.id.btn_determine));
        back(designated);
        assertEquals("王建国,赵永军", text(release, R.id.tv_designatedDriver));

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
        assertEquals("140105", order.get("shipperSubdivisionCode"));
        assertEquals("130102", order.get("consigneeSubdivisionCode"));
        assertEquals("MT01", order.get("coalType"));
        assertEquals("061", order.get("industryCode"));
        assertEquals("D2001,D2003", order.get("pushTarget"));
        assertEquals("UP001", order.get("upstreamCode"));
        assertEquals("24000", order.get("goodsTotal"));
        assertEquals("176.45", order.get("distance"));
        assertTrue(supplyList("isOftenOrder=1&isCancel=0").contains("\"code\":\"" + order.get("code") + "\""));
    }

    private static DriverFragment driverFragment(DesignatedDriverActivity activity) throws Exception {
        waitFor(() -> find(activity) != null && find(activity).getView() != null);
        return find(activity);
    }

    private static DriverFragment find(DesignatedDriverActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DriverFragment) {
                return (DriverFragment) f;
            }
        }
        return null;
    }
}
