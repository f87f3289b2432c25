/*
 * Shows the details of one car-source record passed to it in the launching Intent: driver, phone,
 * plate with type and status, score, location, remarks, route and created time. The annotated
 * fields are filled by CarSourceInfoActivity_ViewBinding, and getContentViewX names the layout
 * that holds those views.
 */
package com.lanvalor.wuche_shipper.car_source;

import android.support.v7.widget.AppCompatRatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class CarSourceInfoActivity extends WCBaseActivity {
    @BindView(R.id.rating_bar)
    AppCompatRatingBar mRatingBar;
    @BindView(R.id.tv_vehicleOwner)
    TextView tv_vehicleOwner;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_carInfo)
    TextView tv_carInfo;

    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_current_position)
    TextView tv_current_position;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.tv_startingPlace)
    TextView tv_startingPlace;
    @BindView(R.id.tv_destination)
    TextView tv_destination;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @Override
    protected void initView() {
        appBar("车源信息");
        mRatingBar.setClickable(false);
        // The caller must put the record as a Serializable extra under the key "bean"; every line
        // below reads from it.
        CarSourceBean.RecordsBean bean = (CarSourceBean.RecordsBean) getIntent().getSerializableExtra("bean");
        // Scales the grade down for the star bar, e.g. grade 90 gives 4.5 stars, while tv_score
        // shows the raw grade.
        float grade = bean.getGrade() / 20f;
        mRatingBar.setRating(grade);
        tv_score.setText(bean.getGrade() + "");
        tv_vehicleOwner.setText(bean.getDriverName());
        tv_phone.setText(bean.getDriverPhone());
        // Joins plate, vehicle type and load status with single spaces into one line.
        tv_carInfo.setText(String.format("%s %s %s", getStringText(bean.getLicenseNumber()), getStringText(bean.getVehicleTypeName()), getStringText(bean.getLoadStatusName())));
        tv_current_position.setText(bean.getLastLocation());
        tv_remarks.setText(bean.getContent());
        tv_startingPlace.setText(bean.getDeparture());
        tv_destination.setText(bean.getDestination());
        tv_time.setText(bean.getGmtCreated());
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_car_source_info;
    }
}
