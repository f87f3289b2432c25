/*
 * Records the loading or unloading of one waybill record. The type extra picks the mode (0
 * loading, anything else unloading), and the mode sets the labels, the submit URL and which side
 * of LoadUnloadBean prefills the form. On start the screen fetches the record by code. Each picked
 * photo is stamped with time, address and coordinates, uploaded, and its returned URL is put into
 * the grid slot that was tapped. mList backs the grid and may end with an empty add slot, images
 * holds the same URLs without it, and submit sends the joined images with weight, time, quantity
 * and location in one put request.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.loading;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.image.UploadImagePopupWindow;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.personal_center.AuthorizationBean;
import com.lanvalor.wuche_shipper.tool.ImageUtil;
import com.lanvalor.wuche_shipper.x_base.WCApplication;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoadingActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R. id.tv_text1)
    TextView tv_text1;
    @BindView(R. id.tv_text2)
    TextView tv_text2;
    @BindView(R. id.et_weight)
    EditText et_weight;
    @BindView(R. id.et_quantity)
    EditText et_quantity;
    @BindView(R. id.btn_submit)
    Button btn_submit;

    @BindView(R. id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R. id.view)
    View mView;

    private WCPopupWindow mWCPopopWindow;
    private TimePickerBuilder mTimePickerBuilder;
    @BindView(R. id.tv_loadTime)
    TextView tv_loadTime;

    private BasePresenterImpl mPresenter;
    private PictureSelectionModel mPictureSelectionModel;
    private UploadImgListAdapter mImgListAdapter;
    @BindView(R. id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Adapter rows: the uploaded URLs plus a trailing empty entry that renders as the add button.
     * Empty strings at positions 0 and 1 are unfilled fixed slots.
     */
    public ArrayList<String> mList = new ArrayList<>();
    /**
     * Uploaded URLs without the add slot, kept index-aligned with mList. This list is joined by
     * commas on submit and passed to the image viewer.
     */
    public ArrayList<String> images = new ArrayList<>();
    /**
     * Grid position of the last tapped slot. It is handed to the picker as its request code, so
     * the upload result knows which slot to fill.
     */
    private int mPosition;
    /**
     * Timestamp used both in the watermark text and as the temporary file name, so that others can
     * delete the same file after the upload.
     */
    private long mTime;
    private String mCode;
    /**
     * Unit code from the intent. "0" hides the quantity row and makes quantity optional, and "2"
     * restricts quantity to whole numbers.
     */
    private String mCoalUnit;
    private int mType;
    private UploadImagePopupWindow mUploadImagePopupWindow;
    /**
     * Prefix added to the title and the button text when the again extra is "1".
     */
    private String againS="";
    String [] premissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    @Override
    protected int getContentViewX() {
        return R.layout.activity_loading;
    }
    @Override
    protected void initView() {
        wCRequestPower(premissions);
        // Paired with stopLocation in onDestroy.
        startMap(WCApplication.getContext());
        setEditText(et_quantity,3);
        setEditText(et_weight,3);
        mType = getIntent().getIntExtra("type",0);
        String coalUnitName=getIntent().getStringExtra("coalUnitName");
        mCode = getIntent().getStringExtra("code");
        mCoalUnit =getIntent().getStringExtra("coalUnit");
        // The equals checks below are called on mCoalUnit itself, so it must be non-null after
        // this line.
        mCoalUnit=getStringText(mCoalUnit);
        String again=getIntent().getStringExtra("again");
        if (mCoalUnit.equals("0")){
            ll_layout.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
        }
        if (getStringText(again).equals("1")){
            againS="重新";
        }
        appBar(mType==0?(againS+"装货"):(againS+"卸货"));
        tv_text.setText(String.format("%s数量（%s）",mType == 0 ? "装车":"卸车", coalUnitName));
        tv_text1.setText(mType == 0 ? "装车时间":"卸车时间");
        tv_text2.setText(mType == 0 ? "装车吨位(吨)":"卸车吨位(吨)");
        btn_submit.setText(mType == 0 ? (againS+"装货"):(againS+"卸货"));
        et_weight.setHint(mType == 0 ? "装车吨位":"卸车吨位");
        et_quantity.setHint(mType == 0 ? "装车数量":"卸车数量");
        if (mCoalUnit.equals("2")){
            et_quantity.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else {
            et_quantity.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        imageSet();
        // Time defaults to now, formatted to the minute. The picker is configured with seconds
        // turned off, and submit appends ":00".
        Date date = new Date(System.currentTimeMillis());
        tv_loadTime.setText(getTimeMinute(date));
        mTimePickerBuilder = new TimePickerBuilder(LoadingActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_loadTime.setText(getTimeMinute(date)+"");
            }
        }).setType(new boolean[]{true, true, true, true, true, false});

        mPresenter=new BasePresenterImpl(this,this,new BaseModelImpl());
        showDialogCancelable();
        mParams.clear();
        mParams.put("code",mCode);
        // Fetches the stored record for this code so the form can be prefilled.
        mPresenter.getData(UrlContent.LOAD_UNLOAD_INFO_URL,mParams,mHeaders,200);
    }


    @OnClick({R.id.ll_loadTime, R.id.btn_submit})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_loadTime:
                break;
            case R.id.btn_submit:
                String loadTime=tv_loadTime.getText().toString().trim();
                String mWeight=et_weight.getText().toString().trim();
                String mQuantity=getETString(et_quantity);
                String mText=mType == 0 ? "装车":"卸车";
                // Weight is always required. Quantity is required only when the unit is not "0",
                // which matches the hidden quantity row.
                if (TextUtils.isEmpty(mWeight)){
                    toastShow("请填写" + mText + "吨位");
                    return;
                }
                if (!mCoalUnit.equals("0") && TextUtils.isEmpty(mQuantity)){
                    toastShow("请填写"+mText+"数量");
                    return;
                }

                // Joins images with commas by adding a leading comma per entry and then cutting
                // the first character, e.g. ["a","b"] gives ",a,b" and then "a,b". Empty fixed
                // slots still add their empty entries, e.g. ["","b"] gives ",b".
                String mUrlImg="";
                for (int i=0;i<images.size();i++){
                    mUrlImg=mUrlImg+","+images.get(i);
                }
                mUrlImg =mUrlImg.substring(1,mUrlImg.length());
                showDialogCancelable();
                mParams.clear();
                mParams.put("code",mCode);
                mParams.put("imgUrl", mUrlImg);
                mParams.put("weight", mWeight);
                // The shown time stops at minutes, so seconds are appended to form a full time
                // string.
                mParams.put("time", loadTime+":00");
                mParams.put("quantity", mQuantity);
                mParams.put("longitude", mLongitude);
                mParams.put("latitude", mLatitude);
                // Loading and unloading send the same parameters and differ only in the URL.
                mPresenter.putData( mType==0?UrlContent.LOAD_CARGO_URL:UrlContent.UNLOAD_CARGO_URL,mParams,mHeaders,201);
                break;

            default:
                break;
        }
    }

    /**
     * Builds the image grid, the slot popup and the picture picker. The picker model is created
     * last, which works because it is only used from click callbacks that run after initView
     * returns.
     */
    private void imageSet() {
        mUploadImagePopupWindow = new UploadImagePopupWindow(LoadingActivity.this);
        mUploadImagePopupWindow.setClickListener(new BasePopupWindow.ClickListener() {

            @Override
            public void onClickListener(Object obj) {
                // Popup choice 0 picks a replacement image for the tapped slot. Choice 1 opens the
                // viewer on all images, starting at that slot.
                switch (((Integer) obj)) {
                    case 0:
                        mPictureSelectionModel.forResult(mPosition);
                        break;
                    case 1:
                        mBundle.clear();
                        mBundle.putSerializable("imageList", images);
                        mBundle.putInt("page",mPosition);
                        openActivity(ViewPagerActivity.class,mBundle);

                        break;
                }
            }
        });

        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        // Three empty rows: two fixed slots plus the add slot. images gets only the two fixed
        // slots, so the indexes of both lists line up.
        mList.add("");
        mList.add("");
        mList.add("");
        images.add("");
        images.add("");
        mImgListAdapter = new UploadImgListAdapter(mList,mType);
        mRecyclerView.setAdapter(mImgListAdapter);
        mImgListAdapter.setShowDelete(false);
        mImgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                // A filled slot that is not the last row opens the replace/view popup. An empty
                // slot, or the trailing add slot, goes straight to the picker.
                if (!TextUtils.isEmpty(mList.get(position)) && (mList.size()-1) != position) {
                    mUploadImagePopupWindow.showAtLocation(tv_text2, Gravity.CENTER,0,0);
                } else {
                    mPictureSelectionModel.forResult(position);

                }
            }

        });

        mImgListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // Positions 0 and 1 are only cleared, never removed, so the two fixed slots
                    // stay in place.
                    if (position == 0 || position == 1) {
                        mList.set(position, "");
                        images.set(position, "");
                        mImgListAdapter.notifyDataSetChanged();
                    } else {
                        // At 9 images the adapter is showing images itself. The row is therefore
                        // removed from both lists, and the adapter is switched back to mList,
                        // which still ends with the add slot.
                        if (images.size() == 9) {
                            mList.remove(position);
                            images.remove(position);
                            mImgListAdapter.setNewData(mList);
                            mImgListAdapter.setShowDelete(false);
                        } else {
                            // Below the cap the adapter is backed by mList, so the adapter's own
                            // remove drops the row there while images is trimmed by hand.
                            images.remove(position);
                            mImgListAdapter.remove(position);
                        }

                    } }

            }
        });

        // Single selection with camera and compression enabled. onActivityResult reads the
        // compressed path of the first result.
        mPictureSelectionModel = PictureSelector.create(LoadingActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);//同步true或异步false 压缩

    }

    @Override
    public void success(String data) {
        // Maps the fetched record into the form. Loading reads the BigDecimal amounts and
        // loadImgUrlList, while unloading reads the string amounts and ticketImageUrlList.
        LoadUnloadBean.DataBean mDataBean=JsonUtils.GsonToBean(data,LoadUnloadBean.class).getData();
        if (mType==0){
            List<String> mImages=mDataBean.getLoadImgUrlList();
            // Zero shows as "0". Other amounts lose trailing zeros and exponent form, e.g. 12.500
            // becomes "12.5" and 1.00E+2 becomes "100".
            boolean isZero=mDataBean.getLoadQuantity().compareTo(BigDecimal.ZERO)==0;
            et_quantity.setText(isZero?"0":mDataBean.getLoadQuantity().stripTrailingZeros().toPlainString());
            boolean isZero1=mDataBean.getLoadWeight().compareTo(BigDecimal.ZERO)==0;
            et_weight.setText(isZero1?"0":mDataBean.getLoadWeight().stripTrailingZeros().toPlainString());
            // An empty server list keeps the default blank slots. Otherwise both lists are
            // replaced, and mList gets the add slot back at its end.
            if (!mImages.isEmpty()) {
                mList.clear();
                images.clear();
                for (int i = 0; i < mImages.size(); i++) {
                    mList.add(mImages.get(i));
                    images.add(mImages.get(i));
                }
                mList.add("");
            }
        }else {
            List<String> mImages=mDataBean.getTicketImageUrlList();
            String loadQuantity = mDataBean.getUnloadQuantity();
            String loadWeight = mDataBean.getUnloadWeight();
            et_weight.setText(loadWeight);
            et_quantity.setText(loadQuantity);
            if (!mImages.isEmpty()) {
                mList.clear();
                images.clear();
                for (int i = 0; i < mImages.size(); i++) {
                    mList.add(mImages.get(i));
                    images.add(mImages.get(i));
                }
                mList.add("");
            }
        }
        // Nine images is the cap. At the cap the grid shows images, with no add slot and with
        // delete buttons enabled; below it the grid shows mList.
        if (images.size() == 9) {
            mImgListAdapter.setNewData(images);
            mImgListAdapter.setShowDelete(true);
        } else {
            mImgListAdapter.setNewData(mList);
        }
        hideDialogCancelable();
    }

    @Override
    public void refresh(String data) {
        // Shows the response message and closes the screen.
        hideDialogCancelable();
        toastShow(JsonUtils.GsonToBean(data,BaseBean.class).msg);
        finish();
    }

    @Override
    public void loadMore(String data) {
        hideDialog();
        AuthorizationBean mAuthorizationBean = JsonUtils.GsonToBean(data, AuthorizationBean.class);
        // The response data is parsed as a URI and opened with ACTION_VIEW.
        Uri uri = Uri.parse(mAuthorizationBean.getData());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void failed(String msg) {
        hideDialogCancelable();
        toastShow(msg);
    }

    @Override
    public void others(String data, int requestCode) {
        hideDialogCancelable();
        // Deletes the watermarked temp file saved in onActivityResult as soon as a response
        // arrives, before any parsing.
        ImageUtil.deleteFile(getFilesDir() + "/uploadImages/" + mTime + ".jpg");
        UploadBean mUploadBean;
        String heardImgUrl;
        try {
            mUploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
            heardImgUrl = mUploadBean.getData();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (TextUtils.isEmpty(heardImgUrl)) {
            toastShow(mUploadBean.getMsg());
            return;
        }
        // requestCode is the tapped grid position. A filled slot or a fixed slot (0 or 1) is
        // replaced in place, while the add slot inserts the URL before the trailing blank. For
        // example, mList ["a","b",""] tapped at 2 with URL c becomes ["a","b","c",""], and images
        // becomes ["a","b","c"].
        if (!TextUtils.isEmpty(mList.get(requestCode)) || requestCode <= 1) {
            mList.set(requestCode, heardImgUrl);
            images.set(requestCode, heardImgUrl);
        } else {
            mList.add(mList.size() - 1, heardImgUrl);
            images.add(heardImgUrl);
        }

        // Same cap handling as in success, so the ninth upload hides the add slot.
        if (images.size() == 9) {
            mImgListAdapter.setNewData(images);
            mImgListAdapter.setShowDelete(true);
        } else {
            mImgListAdapter.setNewData(mList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is treated as a picker result. A cancelled pick does nothing.
        if (resultCode == RESULT_OK) {
            try {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                showDialogCancelable();
                //压缩后的图片路径
                Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(0).getCompressPath());
                // The same timestamp names the saved file and is printed on the image, which lets
                // others delete the file by name.
                mTime=System.currentTimeMillis();
                Date date = new Date(mTime);
                // A file that cannot be decoded gives a null bitmap. That null fails inside
                // drawTextToRightBottom, and the catch below then shows the format toast.
                Bitmap bitmap1 = drawTextToRightBottom(bitmap, mAddress, getTimeSecond(date), getResources().getColor(R.color.x_blue));
                ImageUtil.saveBitmap(mTime + ".jpg",bitmap1,this);
                File file = new File(getFilesDir() + "/uploadImages/" +mTime+ ".jpg");
                mParams.clear();
                mParams.put("file", file);
                // Passes the slot position as the request code, and others uses it as the grid
                // index.
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL,mParams,mHeaders,requestCode);
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
        }
    }

    /**
     * 图片上绘制文字
     *
     * @param bitmap 原图，绘制后回收
     * @param address 地址
     * @param text 时间文字
     * @param textColor 文字颜色
     * @return 绘制文字后的新图
     */
    public static Bitmap drawTextToRightBottom( Bitmap bitmap,  String address,  String text,  int textColor) {
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // Falls back to ARGB_8888 when the source reports no config, so the copy always has one.
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // A mutable copy is needed because a Canvas can only draw into a mutable bitmap.
        Bitmap newBitmap = bitmap.copy(bitmapConfig, true);
        TextPaint paint = new TextPaint();
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // Text size steps with image size: 10 px when either side is below 300, 30 from 300 on
        // both sides, and 50 when both sides are at least 1000. For example, 1200x800 gives 30.
        int textSize = 10;
        if (bitmapWidth >= 300 && bitmapHeight >= 300) {
            textSize = 30;
            if (bitmapWidth >= 1000 && bitmapHeight >= 1000) {
                textSize = 50;
            }
        }
        paint.setTextSize(textSize);
        Canvas canvas = new Canvas(newBitmap);
        // On images at least 600 tall the text starts 300 px above the bottom edge. Shorter images
        // get the text from the top edge.
        int y = 0;
        if (bitmapHeight >= 600) {
            y = bitmapHeight - 300;
        }

        canvas.save();
        canvas.translate(0, y);
        // Draws three lines (time, address, coordinates), wrapped to the canvas width and
        // left-aligned. Because the method is static, mLongitude and mLatitude here are static
        // fields.
        StaticLayout staticLayout = new StaticLayout(text + "\n" + address+ "\n"+ "经纬度："+mLongitude + "  " + mLatitude, paint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        staticLayout.draw(canvas);
        canvas.restore();
        // The source bitmap is recycled here, so the caller must use only the returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return newBitmap;
    }

    @Override
    protected void onDestroy() {
        // Stops location before the base class tears the activity down.
        stopLocation();
        super.onDestroy();
    }
}
