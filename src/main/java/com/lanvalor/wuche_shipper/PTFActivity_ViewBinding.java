/*
 * Puts the PDFView with id pdfView into PTFActivity's mPDFView when constructed; unbind() clears
 * that field and drops the activity reference.
 */
package com.lanvalor.wuche_shipper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

public class PTFActivity_ViewBinding<T extends PTFActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PTFActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type, naming the
        // field in its message.
        target.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPDFView'", PDFView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPDFView = null;

        this.target = null;
    }
}
