/*
 * Opens the freight index from the main screen by tapping tv_freightIndex and waits until the list
 * has rows. It then checks that a route's goods, origin and price text all appear among the list's
 * visible texts.
 */
package com.lanvalor.wuche_shipper.home;

import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuche_shipper.AppTestBase;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.freight_index.FreightIndexActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * 主界面的运价指数入口，列出服务端的线路运价
 */
public class FreightIndexTest extends AppTestBase {

    @Test
    public void listsTheRoutesPrices() throws Exception {
        MainActivity main = startApp();
        FreightIndexActivity index = next(main, FreightIndexActivity.class, R.id.tv_freightIndex);
        RecyclerView list = index.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("动力煤", "山西省太原市", "168.00 元/吨")));
    }
}
