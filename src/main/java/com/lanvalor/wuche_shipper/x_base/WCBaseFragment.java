/*
 * Fragment base that forwards showDialog and hideDialog to the host page's loading dialog when the
 * host is a BasesActivity. It does nothing otherwise.
 */
package com.lanvalor.wuche_shipper.x_base;

import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.bases.BasesFragment;

/**
 * 本应用 Fragment 基类：加载框交给所在的页面
 */
public abstract class WCBaseFragment extends BasesFragment {

    public void showDialog() {
        if (mActivity instanceof BasesActivity) {
            ((BasesActivity) mActivity).showDialog();
        }
    }

    public void hideDialog() {
        if (mActivity instanceof BasesActivity) {
            ((BasesActivity) mActivity).hideDialog();
        }
    }
}
