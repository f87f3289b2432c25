/*
 * Lets the user pick goods in two tiers and returns the choice to the caller. A request with
 * parentCode goodsBigType fills the top flow layout. Selecting a top tag requests that tag's
 * children and appends them as a row of the list adapter, and deselecting the tag removes that
 * row. mIntegers stays index-aligned with the adapter rows so each row maps back to its top tag.
 * The static mMap keeps confirmed selections so that reopening the screen restores them, and the
 * confirm button writes both tiers as comma-joined strings into a SelectGoodsBean before
 * finishing.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class GoodsNameActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private LayoutInflater mInflater;

    private BasePresenterImpl mPresenter;
    private TagAdapter<GoodsNameBean.RecordsBean> mStringTagAdapter;
    private GoodsListAdapter mGoodsListAdapter;
    // top-level tag position for each entry in mGoodsListAdapter
    private ArrayList<Integer> mIntegers = new ArrayList<>();
    private List<GoodsNameBean.RecordsBean> mRecords;

    private SelectGoodsBean mSelectGoodsBean;

    // remembered selections: key 100 holds the top-level tags, other keys the sub-tags per top-level position
    public static Map<Integer, Set<Integer>> mMap = new HashMap<>();

    /**
     * Passed to setResult as the result code, so the caller can recognise this screen's result.
     */
    public final static int GOODS_NAME_CODE = 0x65;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_goods_name;
    }

    @Override
    protected void initView() {
        appBar("选择货物名称");
        setRecycleViewLayoutManager(mRecyclerView);

        mSelectGoodsBean = new SelectGoodsBean();
        mGoodsListAdapter = new GoodsListAdapter(null);
        mRecyclerView.setAdapter(mGoodsListAdapter);
        // The dialog shown here is hidden by success() or failed() once the response arrives.
        showDialogCancelable();

        mInflater = LayoutInflater.from(this);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // mParams is reused for every request, so it is cleared first to drop any earlier
        // parentCode.
        mParams.clear();
        mParams.put("parentCode", "goodsBigType");

        // 200 is the request code that routes this response to success(); sub-tag requests use the
        // tag position instead.
        mPresenter.getData(UrlContent.GOODS_LIST_URL, mParams, mHeaders, 200);
    }

    @Override
    @OnClick({R.id.btn_determine})
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.btn_determine) {

            // Top-level selection; if it is empty, only a toast is shown and the screen stays
            // open.
            Set<Integer> selectedList = mFlowLayout.getSelectedList();
            if (selectedList.size() == 0) {
                toastShow("请选择货物名称");
            } else {
                String goodsType = "";
                String goodsTypeName = "";
                String goodsTypeCode = "";
                // Each value is prefixed with a comma and the first character is cut afterwards.
                // For example, codes A and C give ",A,C" and then "A,C". The set is non-empty
                // here, so substring(1) always has a leading comma to drop.
                for (Integer integer : selectedList) {
                    goodsType = goodsType + "," + mRecords.get(integer).getCode();
                    goodsTypeName = goodsTypeName + "," + mRecords.get(integer).getName();
                    goodsTypeCode = goodsTypeCode + "," + integer;
                }
                goodsType = goodsType.substring(1, goodsType.length());
                goodsTypeName = goodsTypeName.substring(1, goodsTypeName.length());
                goodsTypeCode = goodsTypeCode.substring(1, goodsTypeCode.length());

                // The joined positions go to setGoodsType, and the joined codes go to
                // setGoodsTypeCode.
                mSelectGoodsBean.setGoodsType(goodsTypeCode);
                mSelectGoodsBean.setGoodsTypeCode(goodsType);
                mSelectGoodsBean.setGoodsTypeName(goodsTypeName);

                ArrayList<SelectGoodsBean.SmallType> moreTypes = new ArrayList<>();
                List<GoodsNameBean.DataBean> data = mGoodsListAdapter.getData();
                // This is empty when no selected top tag produced a sub-row, for example when
                // every sub-request returned zero records.
                if (data.isEmpty()) {
                    toastShow("请选择具体货物名称");
                } else {

                    for (int i = 0; i < data.size(); i++) {

                        String code = "";
                        String name = "";
                        String sequence = "";
                        Set<Integer> select = data.get(i).getSelect();
                        // One row without a selection aborts the whole confirm and also wipes
                        // every remembered selection in mMap.
                        if (select == null || select.size() <= 0) {
                            mMap.clear();
                            toastShow("请选择具体货物名称");
                            return;
                        }

                        // TreeSet orders the positions ascending, so names, codes and sequence
                        // follow tag order. For example, {3,1} yields the sequence "1,3".
                        TreeSet<Integer> treeSet = new TreeSet<>();
                        treeSet.addAll(select);
                        for (Integer integer : treeSet) {
                            name = name + "," + data.get(i).getRecords().get(integer).getName();
                            code = code + "," + data.get(i).getRecords().get(integer).getCode();
                            sequence = sequence + "," + integer;
                        }

                        code = code.substring(1, code.length());
                        name = name.substring(1, name.length());
                        sequence = sequence.substring(1, sequence.length());

                        // Row i belongs to top tag mIntegers.get(i), which is the key for that
                        // row's remembered sub-selection.
                        int positon = mIntegers.get(i);
                        mMap.put(positon, select);

                        SelectGoodsBean.SmallType smallType = new SelectGoodsBean.SmallType(sequence, code, name);
                        moreTypes.add(smallType);
                    }

                    mSelectGoodsBean.setSmallTypes(moreTypes);
                    // This entry is stored only after every row has passed the check above.
                    mMap.put(100, selectedList);

                    Intent intent = new Intent();
                    intent.putExtra("bean", mSelectGoodsBean);
                    setResult(GOODS_NAME_CODE, intent);
                    finish();
                }
            }

        }
    }

    @Override
    public void success(String s) {
        GoodsNameBean goodsNameBean = JsonUtils.GsonToBean(s, GoodsNameBean.class);
        // Kept so the confirm handler can turn selected top positions into codes and names.
        mRecords = goodsNameBean.getData().getRecords();

        mStringTagAdapter = new TagAdapter<GoodsNameBean.RecordsBean>(mRecords) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsNameBean.RecordsBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(s.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Every selection fires its own request. The row is added only when others()
                // receives the response, so rows appear in the order the responses are handled.
                showDialogCancelable();
                mParams.clear();
                mParams.put("parentCode", mRecords.get(position).getCode());
                // the tag position doubles as the request code, handled in others()
                mPresenter.getData(UrlContent.GOODS_LIST_URL, mParams, mHeaders, position);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // Finds the row that belongs to this tag. The result is -1 when the tag never got
                // a row, for example when its sub-request returned zero records. Removing the same
                // index from both the adapter and mIntegers keeps them aligned.
                int i = mIntegers.indexOf(position);
                if (i != -1) {
                    mGoodsListAdapter.remove(i);
                    mIntegers.remove(i);
                    mMap.remove(position);
                }
            }
        };

        mFlowLayout.setAdapter(mStringTagAdapter);

        // mMap.get(100) is null until a confirm has succeeded.
        mStringTagAdapter.setSelectedList(mMap.get(100));

        hideDialogCancelable();
    }

    @Override
    public void failed(String s) {
        hideDialogCancelable();
        toastShow(s);
    }

    @Override
    public void loadMore(String s) {

    }

    @Override
    public void refresh(String s) {

    }

    @Override
    public void others(String s, int position) {
        try {
            GoodsNameBean goodsNameBean = JsonUtils.GsonToBean(s, GoodsNameBean.class);
            GoodsNameBean.DataBean data = goodsNameBean.getData();
            // With zero records, no row is added and mIntegers is unchanged, so the selected tag
            // has no sub-row.
            if (data.getTotal() == 0) {
                hideDialogCancelable();
                return;
            }
            // The request code is the top tag position, so this fetches that tag's remembered
            // sub-selection, or null if it has none.
            data.setSelect(mMap.get(position));
            mIntegers.add(position);
            mGoodsListAdapter.addData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        hideDialogCancelable();
    }
}
