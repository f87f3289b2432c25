/*
 * Checks the default-setting screen opened from the release screen. It loads the stored defaults,
 * and reset clears both the form and the server copy. A commit needs a goods name, and the saved
 * defaults are what later release screens start from.
 */
package com.lanvalor.wuche_shipper.home.send_goods.default_setting;

import android.view.ViewGroup;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.SendGoodsTestBase;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 默认设置。读出已有的设置，重置后另存一份；发布货源和新订单都从它开始
 */
public class DefaultSettingTest extends SendGoodsTestBase {

    @Test
    public void resetsAndSavesTheDefaultsThatNewOrdersStartFrom() throws Exception {
        ReleaseSourceActivity release = openRelease();
        DefaultSettingActivity setting = open(release, R.id.tv_right_text, DefaultSettingActivity.class);
        // The stored defaults load asynchronously, so the test waits for the goods name before
        // reading the other fields.
        waitFor(() -> "精煤".equals(shown(setting, R.id.tv_goodsName)));
        assertEquals("32", shown(setting, R.id.et_cargoNumber));
        assertEquals("13米,半挂", shown(setting, R.id.tv_carType));

        // Reset only takes effect after the confirmation, and it clears the form as well as the
        // server's defaults list.
        click(setting, R.id.btn_reset);
        confirm();
        waitFor(() -> shown(setting, R.id.tv_goodsName).isEmpty());
        assertEquals("已重置", ShadowToast.getTextOfLatestToast());
        assertTrue(server.defaultOrders.isEmpty());
        click(setting, R.id.btn_commit);
        // Committing the emptied form is refused because the goods name is missing.
        assertEquals("请选择货物名称", ShadowToast.getTextOfLatestToast());

        GoodsNameActivity goods = open(setting, R.id.ll_layout1, GoodsNameActivity.class);
        ViewGroup bigTypes = goods.findViewById(R.id.id_flowlayout);
        waitFor(() -> bigTypes.getChildCount() == 4);
        // Picks the second big goods type this time.
        click(bigTypes.getChildAt(1));
        click(((ViewGroup) row(goods.findViewById(R.id.recyclerView), 0)).getChildAt(0));
        click(goods, R.id.btn_determine);
        back(goods);
        type(setting, R.id.et_cargoNumber, "28");
        type(setting, R.id.et_unitPriceOfGoods, "1500");
        type(setting, R.id.et_freightUnitPrice, "130");
        click(setting, R.id.btn_commit);
        back(setting);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("JT01", server.defaultOrders.get(0).get("coalType"));
        // The weight is stored as a BigDecimal, while other fields are compared as strings.
        assertEquals(new BigDecimal("28"), server.defaultOrders.get(0).get("weight"));

        // 发布货源重新取默认设置；从主界面新开的订单也从它开始
        waitFor(() -> "冶金焦".equals(shown(release, R.id.tv_goodsName)));
        // After back, the open release screen reloads the defaults and shows the new freight
        // price.
        assertEquals("130", shown(release, R.id.et_freightUnitPrice));
        click(main, R.id.tv_sendGoods);
        // A release screen opened from the main screen also starts from the saved defaults.
        ReleaseSourceActivity fresh = next(main, ReleaseSourceActivity.class);
        waitFor(() -> "冶金焦".equals(shown(fresh, R.id.tv_goodsName)));
        assertEquals("28", shown(fresh, R.id.et_cargoNumber));
        assertEquals("1500", shown(fresh, R.id.et_unitPriceOfGoods));
    }
}
