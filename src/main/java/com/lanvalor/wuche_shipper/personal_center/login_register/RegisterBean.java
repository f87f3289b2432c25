package com.lanvalor.wuche_shipper.personal_center.login_register;

import com.xu.xbase.bases.BaseBean;

/**
 * 注册
 */
public class RegisterBean extends BaseBean {
}
