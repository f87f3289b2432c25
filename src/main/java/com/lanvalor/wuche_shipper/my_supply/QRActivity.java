package com.lanvalor.wuche_shipper.my_supply;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

public class QRActivity extends WCBaseActivity{
    private String mUrl;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @Override
    protected void initView() {
        mUrl=getIntent().getStringExtra("url");
        glide(mUrl,iv_image,mOptions);
    }
    @Override
    protected int getContentViewX() {
        return R.layout.activity_q_r;
    }
    @Override
    @OnClick({R.id.tv_save,R.id.cl_layout})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_save:
                showDialogCancelable();
                OkGo.<File>get(mUrl)
                        .execute(new FileCallback() {
                            @Override
                            public void onSuccess(Response<File> response) {
                                hideDialogCancelable();
                                toastShow("图片已保存至本地");
                                String path  =  response.body().getPath();
                                // 这是发广播通知系统图库刷新去查找图片，这样才能立即在图库的对应文件夹中看到保存的图片
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.fromFile(new File(path))));

                            }

                            @Override
                            public void onError(Response<File> response) {
                                super.onError(response);
                                hideDialogCancelable();
                                toastShow("保存失败");
                            }
                        });
                break;
            case R.id.cl_layout:
                finish();
                break;
            default:
                break;
        }
    }
}
