/*
 * Drives the car-source list on the main screen against the local server. It checks a first page
 * of 10 and a second page that brings the total to 12 when scrolled to the end. It also checks
 * that a refresh goes back to one page, that tapping a row opens its details, and that an empty
 * list shows the default image. Finally, the standalone car-source screen shows the same first
 * page.
 */
package com.lanvalor.wuche_shipper;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.car_source.CarSourceActivity;
import com.lanvalor.wuche_shipper.car_source.CarSourceFragment;
import com.lanvalor.wuche_shipper.car_source.CarSourceInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 主界面的车源标签：列表、下拉刷新、加载更多、空列表、详情
 */
public class CarSourceTest extends AppTestBase {

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recyclerView);
    }

    private static int count(MainActivity main) {
        RecyclerView.Adapter adapter = list(main).getAdapter();
        // Returns -1 while no adapter is set, so a wait for 0 items cannot pass before the list
        // has loaded.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static CarSourceFragment fragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarSourceFragment) {
                return (CarSourceFragment) f;
            }
        }
        // Fails the test instead of returning null when the tab is missing.
        throw new AssertionError("车源标签不在主界面上");
    }

    @Test
    public void listsPagesRefreshesAndOpensDetails() throws Exception {
        MainActivity main = launch(MainActivity.class, null).get();
        // Ten items is one full page; scrolling to the end below fetches page two, which adds 2
        // more for 12.
        waitFor(() -> count(main) == 10);
        RecyclerView recyclerView = list(main);
        View first = recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("晋A12345", ((TextView) first.findViewById(R.id.tv_carNumber)).getText().toString());
        assertEquals("139****0001", ((TextView) first.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.default_img).getVisibility());

        // 滑到底部加载第二页
        recyclerView.scrollToPosition(9);
        waitFor(() -> count(main) == 12);

        // Wait until the load-more answer is handled before changing server data; otherwise an
        // answer fetched before the change could arrive after it.
        settle();
        // 服务端多了一辆车，下拉刷新后回到第一页
        server.carSources.add(0, server.carSources.get(11));
        // Calling onRefresh directly does what the pull gesture would, and the list drops back to
        // a single page of 10.
        fragment(main).onRefresh();
        waitFor(() -> count(main) == 10);
        recyclerView.scrollToPosition(0);
        // After scrolling back, position 0 needs a layout pass before its holder exists.
        waitFor(() -> recyclerView.findViewHolderForAdapterPosition(0) != null);

        // The first row is now the copy of the car at index 11 that was added at position 0, so
        // the detail screen shows that car.
        recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        CarSourceInfoActivity info = next(main, CarSourceInfoActivity.class);
        assertEquals("孙师傅", ((TextView) info.findViewById(R.id.tv_vehicleOwner)).getText().toString());
        assertEquals("晋A13566 厢式货车 可拼货", ((TextView) info.findViewById(R.id.tv_carInfo)).getText().toString());
        assertEquals("93", ((TextView) info.findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    public void emptyListShowsDefaultImage() throws Exception {
        // The list is emptied before launch, so the very first request already returns nothing.
        server.carSources.clear();
        MainActivity main = launch(MainActivity.class, null).get();
        waitFor(() -> count(main) == 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.default_img).getVisibility());
    }

    @Test
    public void carSourceScreenListsTheSameCars() throws Exception {
        CarSourceActivity activity = launch(CarSourceActivity.class, null).get();
        waitFor(() -> {
            RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
            return adapter != null && adapter.getItemCount() == 10;
        });
        assertTrue(texts(activity.getWindow().getDecorView()).contains("车源推荐"));
    }
}
