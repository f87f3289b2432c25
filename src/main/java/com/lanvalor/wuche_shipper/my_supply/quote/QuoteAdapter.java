/*
 * Fills each quote row from a QuoteBean.RecordsBean: driver name, phone, rating, history count,
 * plate, bid price, weight, vehicle count, arrival time and avatar. Which parts are visible
 * depends on driverType and isDeal. Taps on tv_select are registered as child clicks, so the code
 * that owns the adapter handles the selection.
 */
package com.lanvalor.wuche_shipper.my_supply.quote;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuoteAdapter extends BaseQuickAdapter<QuoteBean.RecordsBean, BaseViewHolder> {
    public QuoteAdapter(@Nullable List<QuoteBean.RecordsBean> data) {
        super(R.layout.item_quote, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuoteBean.RecordsBean item) {
        helper.setText(R.id.tv_driverName, item.getDriverName());//司机姓名
        helper.setText(R.id.tv_driverPhone, item.getDriverPhone());//司机电话
        helper.setRating(R.id.rating_bar, item.getDriverAverage());//评分
        helper.setText(R.id.tv_driverHistoryCount, "历史订单:" + item.getHistoryCount());//历史订单数量
        helper.setText(R.id.tv_carNumber, item.getVehicleLicenseNumber());//车牌号
        helper.setText(R.id.tv_bidPrice, item.getBidPrice());//报价
        // stripTrailingZeros then toPlainString: 30.50 gives "30.5", and 30.00 becomes 3E+1 but
        // prints as "30".
        helper.setText(R.id.tv_loadWeight, item.getBidWeight().stripTrailingZeros().toPlainString());//载重
        // setGone's flag means visible, so rl_layout appears only when driverType is 1 (fleet) and
        // is gone otherwise.
        helper.setGone(R.id.rl_layout, item.getDriverType() == 1);//1:车队
        helper.setText(R.id.tv_carCount, item.getBidCount());//车辆
        helper.setText(R.id.tv_driverType, item.getDriverType() == 1 ? "车队" : "个人");//1车队 其它个人
        helper.setText(R.id.tv_time, item.getArrivalTime());//时间

        // The two checks are complementary: exactly one of tv_text or tv_select shows, tv_select
        // only while isDeal is 0.
        helper.setGone(R.id.tv_text, item.getIsDeal() != 0);//是否交易
        helper.setGone(R.id.tv_select, item.getIsDeal() == 0);//是否交易

        // The avatar loads through Glide using the shared circle-crop options from MainActivity.
        Glide.with(mContext).load(item.getHeadImg()).apply(MainActivity.mCircleRequestOptions).into((ImageView) helper.getView(R.id.iv_driverAvatar));

        // Because tv_select is gone once isDeal is nonzero, only rows without a deal can be tapped
        // to select.
        helper.addOnClickListener(R.id.tv_select);
    }
}
