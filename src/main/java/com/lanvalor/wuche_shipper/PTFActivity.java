/*
 * Shows a PDF from a local file whose path arrives in the "url" intent extra, under a fixed
 * app-bar title, using the PDFView bound to R.id.pdfView.
 */
package com.lanvalor.wuche_shipper;

import android.net.Uri;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class PTFActivity extends WCBaseActivity {

    @BindView(R.id.pdfView)
    PDFView mPDFView;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_ptf;
    }

    @Override
    protected void initView() {
        appBar("保单详情");

        String filePath = getIntent().getStringExtra("url");
        Uri path = Uri.fromFile(new File(filePath));

        File pdfFile = new File(filePath);

        // The extra is used as a filesystem path, not a web address, and a missing extra makes the
        // File constructor throw.
        mPDFView.fromFile(pdfFile)
                .load();

    }
}
