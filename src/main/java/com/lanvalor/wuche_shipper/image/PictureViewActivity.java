/*
 * Shows a four-column grid of images whose URLs, along with the screen title, come from the
 * launching Intent. Tapping a cell opens ViewPagerActivity with the whole URL list and the tapped
 * position, so the pager can start on that image.
 */
package com.lanvalor.wuche_shipper.image;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class PictureViewActivity extends WCBaseActivity {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_picture_view;
    }
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

    @Override
    protected void initView() {
        appBar(getIntent().getStringExtra("title"));
        GridLayoutManager layoutManager = new GridLayoutManager(this,4);
        mRecyclerView.setLayoutManager(layoutManager);
        // The list is final so the click listener below can hand the same list on; the cast
        // expects the caller to have put an ArrayList<String> under imageUrls.
        final ArrayList<String> imageUrls = (ArrayList<String>) getIntent().getSerializableExtra("imageUrls");
        ShowPictureAdapter showPictureAdapter = new ShowPictureAdapter(imageUrls);
        mRecyclerView.setAdapter(showPictureAdapter);
        showPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                mBundle.clear();
                mBundle.putSerializable("imageList",imageUrls);
                mBundle.putInt("page",position);
                openActivity(ViewPagerActivity.class,mBundle);
            }
        });
    }

}
