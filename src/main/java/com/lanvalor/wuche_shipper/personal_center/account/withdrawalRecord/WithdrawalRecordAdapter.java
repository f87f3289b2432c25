/*
 * Fills each item_withdrawal_record row from a RecordsBean: the amount is rounded to two decimals,
 * the memo, creation time and error text are copied, and the status code becomes a label with
 * matching background and text color. Rows are recycled, so convert first hides the reason views
 * and shows them again only for rejected or failed records.
 */
package com.lanvalor.wuche_shipper.personal_center.account.withdrawalRecord;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<WithdrawalRecordBean.RecordsBean,BaseViewHolder> {
    public WithdrawalRecordAdapter(@Nullable List<WithdrawalRecordBean.RecordsBean> data) {
        super(R.layout.item_withdrawal_record, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, WithdrawalRecordBean.RecordsBean item) {
        // The BigDecimal string constructor throws NumberFormatException if the converted amount
        // is not a plain numeric string.
        BigDecimal b=new BigDecimal(WCBaseActivity.getNumber(item.getTotalAmount()));
        int status;
        // Half-up rounding to two places: "12.345" becomes "12.35", "5" becomes "5.00".
        String money=b.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString();
        helper.setText(R.id.tv_amount,money);
        helper.setText(R.id.tv_remarkContent,item.getMemo());
        helper.setText(R.id.tv_time,item.getGmtCreated());
        // The error text is set on every row but stays hidden unless the status below reveals it.
        helper.setText(R.id.tv_reasonsForFailure,item.getErrorDesc());
        // A recycled holder may still show reason views from a previous rejected or failed row, so
        // both are hidden before the status decides.
        helper.setGone(R.id.tv_reason,false);
        helper.setGone(R.id.tv_reasonsForFailure,false);
        // A switch on a String throws NullPointerException if getStatus returns null. The numbers
        // only link this switch to the next one: DEALING maps to 3 and SUCCESS to 2.
        switch (item.getStatus()){    //待审核 已审批 处理中 成功 驳回 失败
            case "WAIT_AUDIT":
                status=0;
                break;
            case "AUDITED":
                status=1;
                break;
            case "DEALING":
                status=3;
                break;
            case "SUCCESS":
                status=2;
                break;
            case "REJECT":
                status=4;
                break;
            case "FAIL":
                status=5;
                break;
            default:
                // An unknown code gives -1, which matches no case below, so tv_status keeps
                // whatever text and colors the holder last had.
                status=-1;
        }
        switch (status){    //待审核 已审批 处理中 成功 驳回 失败
            case 0:
                helper.setText(R.id.tv_status,"待审核");
                // Each status pairs a _5 background shape with the _1 text color of the same
                // index, e.g. pending uses recordcolor4.
                helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_fill_recordcolor4_5);
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.recordColor4_1));
                break;
            case 1:
                helper.setText(R.id.tv_status,"已审核");
                helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_fill_recordcolor3_5);
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.recordColor3_1));
                break;
            case 3:
                helper.setText(R.id.tv_status,"处理中");
                helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_fill_recordcolor1_5);
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.recordColor1_1));
                break;
            case 2:
                helper.setText(R.id.tv_status,"成功");
                helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_fill_recordcolor2_5);
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.recordColor2_1));
                break;
            case 4:
                helper.setText(R.id.tv_status,"驳回");
                helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_fill_recordcolor6_5);
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.recordColor6_1));
                // Rejected and failed rows differ only in this label prefix; both show tv_reason
                // and the error text set earlier.
                helper.setText(R.id.tv_reason,"驳回原因：");
                helper.setGone(R.id.tv_reason,true);
                helper.setGone(R.id.tv_reasonsForFailure,true);
                break;
            case 5:
                helper.setText(R.id.tv_status,"失败");
                helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_fill_recordcolor5_5);
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.recordColor5_1));
                helper.setText(R.id.tv_reason,"失败原因：");
                helper.setGone(R.id.tv_reason,true);
                helper.setGone(R.id.tv_reasonsForFailure,true);
                break;

        }

    }
}
