/*
 * Shows a swipeable gallery of images. initView reads a list of image strings and a starting page
 * from the launching intent, gives the pager an adapter and jumps to that page. The adapter reads
 * mImageList directly, building one zoomable PhotoView per page with Glide and removing it when
 * the pager discards that page.
 */
package com.lanvalor.wuche_shipper.image;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.xu.xbase.bases.BasesActivity;

import java.util.ArrayList;

public class ViewPagerActivity extends WCBaseActivity {
    public ArrayList<String> mImageList;

    @Override
    protected void initView() {
        appBar("图片");
        // getCount reads this list, so the intent must carry an "imageList" extra holding an
        // ArrayList of strings.
        mImageList = (ArrayList<String>) getIntent().getSerializableExtra("imageList");
        int page = getIntent().getIntExtra("page", 0);
        ViewPagerFixed mViewPager = findViewById(R.id.view_pager);
        mViewPager.setAdapter(new SamplePagerAdapter());
        // Called after setAdapter so the pager has pages to move to; page defaults to 0.
        mViewPager.setCurrentItem(page);
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_view_pager;
    }

    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // The PhotoView returned here is also the page's key object, which is why
            // isViewFromObject compares by identity and destroyItem removes it as a View.
            PhotoView photoView = new PhotoView(container.getContext());
            Glide.with(container.getContext()).load(mImageList.get(position)).apply(BasesActivity.mOptions).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
