/*
 * 替身：AndroidPdfViewer（com.github.barteksc.pdfviewer）的 PDFView。原库是靠本机库渲染页面的
 * PDF 阅读器，这里拿不到。只含本应用调用的成员 fromFile(file).load()：读进文件，
 * 把页面内容流里未压缩的文字（"(...) Tj"）按行显示出来，不画图形。
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    private static final Pattern TEXT = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)\\s*Tj");
    private final TextView mPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPage = new TextView(context);
        addView(mPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** 载入设置：load() 读文件并显示 */
    public class Configurator {
        private final File mFile;

        private Configurator(File file) {
            mFile = file;
        }

        /**
         * load() reads and parses the whole file on the calling thread and shows only Tj text
         * strings found uncompressed, one per line, with no page graphics, while the library loads
         * in the background and renders each page as an image.
         */
        public void load() {
            StringBuilder text = new StringBuilder();
            try (InputStream in = new FileInputStream(mFile)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                String pdf = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
                Matcher m = TEXT.matcher(pdf.startsWith("%PDF-") ? pdf : "");
                while (m.find()) {
                    text.append(text.length() == 0 ? "" : "\n").append(m.group(1).replaceAll("\\\\(.)", "$1"));
                }
            } catch (IOException e) {
                // 与原库一样，读不了的文件不显示页面
            }
            mPage.setText(text);
        }
    }
}
