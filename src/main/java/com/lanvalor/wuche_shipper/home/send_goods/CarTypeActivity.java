package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CarTypeActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mTagFlowLayout1;
    @BindView(R.id.id_flowlayout1)
    TagFlowLayout mTagFlowLayout2;

    private BasePresenterImpl mPresenter;
    private LayoutInflater mInflater;
    private TagAdapter mStringTagAdapter1;
    private TagAdapter mStringTagAdapter2;

    public static Set<Integer> set1 = new HashSet<>();
    public static Set<Integer> set2 = new HashSet<>();
    public final static int CAR_TYPE_CODE = 102;

    private List<DictBean.DictListBean> mDictList1;
    private List<DictBean.DictListBean> mDictList2;

    @Override
    protected void initView() {
        appBar("用车类型");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mParams.put("types", "vehicleLength,vehicleClassification");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 200);
        mInflater = LayoutInflater.from(CarTypeActivity.this);
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_car_type;
    }

    @OnClick(value = R.id.btn_determine)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.btn_determine:
                Set<Integer> selectedList = mTagFlowLayout1.getSelectedList();
                Set<Integer> selectedList1 = mTagFlowLayout2.getSelectedList();
                set1.clear();
                set2.clear();
                set1.addAll(selectedList);
                set2.addAll(selectedList1);

                String s="";
                if(!selectedList.isEmpty()){
                    for (Integer i : selectedList) {
                        s+=","+ mDictList1.get(i).getName();
                    }
                    s=s.substring(1,s.length());
                }
                if(!selectedList1.isEmpty()){
                    if(TextUtils.isEmpty(s)){
                        for (Integer i : selectedList1) {
                            s+=","+ mDictList2.get(i).getName();
                        }
                        s=s.substring(1,s.length());
                    }else{
                        for (Integer i : selectedList1) {
                            s+=","+ mDictList2.get(i).getName();
                        }
                    }

                }
                Intent intent=new Intent();
                intent. putExtra("carType", s);
                setResult(CAR_TYPE_CODE, intent);
                finish();
                break;
        }
    }

    @Override
    public void refresh(String s) {

    }
    @Override
    public void success(String s) {
        DictBean bean = JsonUtils.GsonToBean(s, DictBean.class);
        mDictList1 = bean.getData().get(0).getDictList();
        mStringTagAdapter1 = new TagAdapter<DictBean.DictListBean>(mDictList1) {
            @Override
            public View getView(FlowLayout parent, int position, DictBean.DictListBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mTagFlowLayout1, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        mTagFlowLayout1.setAdapter(mStringTagAdapter1);
        mStringTagAdapter1.setSelectedList(set1);


        mDictList2 = bean.getData().get(1).getDictList();
        mStringTagAdapter2 = new TagAdapter<DictBean.DictListBean>(mDictList2) {

            @Override
            public View getView(FlowLayout parent, int position, DictBean.DictListBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mTagFlowLayout2, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        mTagFlowLayout2.setAdapter(mStringTagAdapter2);
        mStringTagAdapter2.setSelectedList(set2);


    }

    @Override
    public void others(String s, int flag) {

    }

    @Override
    public void failed(String s) {

    }

    @Override
    public void loadMore(String s) {

    }
}
