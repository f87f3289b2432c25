/*
 * Serializable holder for a list of PushBean entries, kept in the pushJson field with plain
 * accessors.
 */
package com.lanvalor.wuche_shipper.jpush;

import java.io.Serializable;
import java.util.List;

public class PushListBean implements Serializable {

    private List<PushBean> pushJson;

    public List<PushBean> getPushJson() {
        return pushJson;
    }

    public void setPushJson(List<PushBean> pushJson) {
        this.pushJson = pushJson;
    }
}
