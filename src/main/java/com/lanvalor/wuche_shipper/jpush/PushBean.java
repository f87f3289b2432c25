package com.lanvalor.wuche_shipper.jpush;

import com.xu.xbase.bases.BaseBean;

import java.io.Serializable;

/**
 * 推送的附加字段（notificationExtras）：是否系统消息（0 业务，1 系统）、业务类型、
 * 打开页面用的参数（如 code=xxx）、推送时间、内容
 */
public class PushBean extends BaseBean implements Serializable {
    private String isSystem;
    private String type;
    private String params;
    private String pushTime;
    private String content;

    public String getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(String isSystem) {
        this.isSystem = isSystem;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
