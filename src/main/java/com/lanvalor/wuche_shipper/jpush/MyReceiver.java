/*
 * Handles JPush callbacks. Custom messages only have their text and extras read. When a
 * notification arrives, its extras JSON is parsed into a PushBean and posted on RxBus. When one is
 * opened, the same parse picks a screen. If the app process runs and MainActivity.isExist is set,
 * the target activity is launched directly from the application context. Otherwise SplashActivity
 * gets the raw extras string. In both notification paths a parse failure prints the stack trace
 * and returns.
 */
package com.lanvalor.wuche_shipper.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.SplashActivity;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.personal_center.account.CertificationActivity;
import com.lanvalor.wuche_shipper.x_base.WCApplication;
import com.xu.xbase.tools.AppUtils;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.RxBus;

/**
 * 自定义接收器
 */
public class MyReceiver extends JPushMessageReceiver {
	private static final String TAG = "JIGUANG-Example";
	
	@Override
	public void onMessage(Context context, CustomMessage customMessage) {
		super.onMessage(context, customMessage);
		String messageStr = customMessage.message;// 消息内容
		String extraStr = customMessage.extra;// 消息中的附加字段
	}
	
	@Override
	public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
		super.onNotifyMessageArrived(context, notificationMessage);
		String notificationExtras = notificationMessage.notificationExtras;
		PushBean pushBean;
		try {
			// The extras JSON is parsed before posting, so a malformed payload posts nothing to
			// RxBus.
			pushBean = JsonUtils.GsonToBean(notificationExtras, PushBean.class);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		RxBus.getInstance().post(pushBean);
	}
	
	@Override
	public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
		String notificationExtras = notificationMessage.notificationExtras;
		PushBean pushBean;
		try {
			pushBean = JsonUtils.GsonToBean(notificationExtras, PushBean.class);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		if (AppUtils.isAppRunning(context, context.getPackageName())) {
			if (MainActivity.isExist) {
				//处理认证推送
				if ("3001".equals(pushBean.getType())) {
					// Type 3001 is caught here, ahead of the system-message check and the params
					// split. It opens CertificationActivity without a code extra, so the switch's
					// 3001 case is not reached from this path.
					Intent intent = new Intent(WCApplication.getContext(), CertificationActivity.class);
					// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
					// non-Activity context.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					WCApplication.getContext().startActivity(intent);
					return;
				}
				if ("1".equals(pushBean.getIsSystem())) {//如果是系统消息，跳到消息中心
					Intent intent = new Intent(WCApplication.getContext(), MessageActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					WCApplication.getContext().startActivity(intent);
					return;
				}
				// Params is read as key=value. For example, "code=W123" splits to ["code","W123"],
				// and "W123" becomes the extra. A string with no "=" gives length 1, so nothing
				// opens. "a=b=c" yields "b".
				String[] params = pushBean.getParams().split("=");
				if (params.length < 2) return;
				// Only types 2001, 2002, 2003 and 3001 open a screen. Any other type falls to
				// default and does nothing.
				switch (pushBean.getType()) {
				//是运单页面
				case "2001":
					Intent intent0 = new Intent(WCApplication.getContext(), WaybillInfoActivity.class);
					intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent0.putExtra("code", params[1]);
					WCApplication.getContext().startActivity(intent0);
					break;
				case "2002":
					Intent intent1 = new Intent(WCApplication.getContext(), WaybillListActivity.class);
					intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent1.putExtra("mainOrderCode", params[1]);
					WCApplication.getContext().startActivity(intent1);
					break;
				case "2003":
					Intent intent2 = new Intent(WCApplication.getContext(), QuoteActivity.class);
					intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent2.putExtra("code", params[1]);
					WCApplication.getContext().startActivity(intent2);
					break;
				case "3001":
					Intent intent3 = new Intent(WCApplication.getContext(), CertificationActivity.class);
					intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent3.putExtra("code", params[1]);
					WCApplication.getContext().startActivity(intent3);
					break;
				default:
					break;
				}
			} else {
				// The extras are passed on unparsed under "notificationExtras", the same as when
				// the app is not running.
				Intent intent = new Intent(context, SplashActivity.class);
				intent.putExtra("notificationExtras", notificationExtras);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		} else {
			Intent intent = new Intent(context, SplashActivity.class);
			intent.putExtra("notificationExtras", notificationExtras);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
