package com.lanvalor.wuche_shipper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.lanvalor.wuche_shipper.car_source.CarSourceFragment;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：底部标签切换各个 Fragment
 */
public class MainActivity extends WCBaseActivity implements RadioGroup.OnCheckedChangeListener {
    /** 主界面是否存在（推送打开时判断） */
    public static boolean isExist = false;

    private final List<Fragment> mFragments = new ArrayList<>();
    private Fragment mCurrentFragment;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        isExist = true;
        mFragments.add(CarSourceFragment.getInstance());
        RadioGroup radioGroup = findViewById(R.id.rg_tab);
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.rb_carSource);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_carSource) {
            showFragment(mFragments.get(0));
        }
    }

    /**
     * 显示一个标签页，隐藏当前页
     */
    private void showFragment(Fragment fragment) {
        if (fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        transaction.commitAllowingStateLoss();
        mCurrentFragment = fragment;
    }

    @Override
    protected void onDestroy() {
        isExist = false;
        super.onDestroy();
    }
}
