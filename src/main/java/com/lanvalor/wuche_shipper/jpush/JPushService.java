package com.lanvalor.wuche_shipper.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * New JPush Service extends JCommonService
 */
public class JPushService extends JCommonService {
}
