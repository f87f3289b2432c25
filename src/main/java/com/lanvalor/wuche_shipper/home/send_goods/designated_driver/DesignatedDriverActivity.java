/*
 * Hosts a two-segment tab switcher that swaps between a carrier-group page and a driver page
 * inside the fl_layout container. initView fills the tab titles, registers the activity as the tab
 * listener and calls onTabSelect(0) itself so the first page appears on open. Each selection runs
 * one transaction: it hides every page already created, then either creates and adds the chosen
 * page or shows the one kept in its field.
 */
package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

/*
* 指派司机
* */
public class DesignatedDriverActivity extends WCBaseActivity implements OnTabSelectListener {

    /**
     * Index 0 and 1 here line up with the two cases of the switch in onTabSelect.
     */
    private String[] mTitles = {"承运分组", " 司  机 "};

    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;

    private CarrierGroupFragment mCarrierGroupFragment;
    private DriverFragment mDriverFragment;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_designated_driver;
    }


    /*
    * 设置分类
    * */
    @Override
    protected void initView() {
        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setOnTabSelectListener(this);
        mSegmentTabLayout.setCurrentTab(0);
        // Called directly so the carrier-group fragment is added when the screen first opens.
        onTabSelect(0);
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onTabSelect(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding first leaves only the selected page visible; on the first call both fields are
        // null, so nothing is hidden.
        hideFragment(ft);
        switch (position) {
            case 0://承运分组
                // Each page is added to the container only once; later selections show the same
                // instance again.
                if (mCarrierGroupFragment == null) {
                    mCarrierGroupFragment = CarrierGroupFragment.getInstance();
                    ft.add(R.id.fl_layout, mCarrierGroupFragment);
                } else {
                    ft.show(mCarrierGroupFragment);
                }
                break;
            case 1: //司机
                if (mDriverFragment == null){
                    mDriverFragment = DriverFragment.getInstance();
                    ft.add(R.id.fl_layout, mDriverFragment);
                }else {
                    ft.show(mDriverFragment);
                }
                break;
        }
        // A position other than 0 or 1 commits a transaction that only hides pages.
        ft.commit();
    }

    /**
     * Reselecting the current tab leaves the visible page unchanged.
     */
    @Override
    public void onTabReselect(int position) {

    }

    /**
     * 隐藏fragment
     *
     * @param ft
     */
    private void hideFragment(FragmentTransaction ft) {
        // Null checks are needed because a page exists only after its tab has been picked once.
        if (mCarrierGroupFragment != null) {
            ft.hide(mCarrierGroupFragment);
        }
        if (mDriverFragment != null) {
            ft.hide(mDriverFragment);
        }
    }

}
