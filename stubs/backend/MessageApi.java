/*
 * 服务端替身的通知消息部分：平台发给用户的消息（种子数据 messages.json），
 * 用户按页取自己的消息（新的在前），点开未读的一条标为已读。
 * 平台发出一条消息是 WucheServer.sendMessage，测试调用它；它同时给出推送的附加字段，
 * 测试以广播把推送送到 App（见 stubs/cn/jpush 的 JPushMessageReceiver）。
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import backend.AccountApi.Ok;
import backend.WucheServer.ApiError;
import backend.WucheServer.Handler;
import backend.WucheServer.Req;

class MessageApi {

    static void install(final WucheServer s) {
        s.messages.addAll(WucheServer.loadList("messages.json"));
        // 用户自己的消息，新的在前
        s.route("GET message", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Object userCode = req.user().get("code");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> m : s.messages) {
                    if (userCode.equals(m.get("userCode"))) {
                        list.add(m);
                    }
                }
                Collections.reverse(list);
                // 先按推送时间，同一时间的后发的在前
                list.sort((a, b) -> String.valueOf(b.get("pushTime")).compareTo(String.valueOf(a.get("pushTime"))));
                return WucheServer.page(list, req);
            }
        });
        // 标为已读
        s.route("PUT message", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Object userCode = req.user().get("code");
                String code = req.need("code", "消息编码");
                for (Map<String, Object> m : s.messages) {
                    if (code.equals(m.get("code")) && userCode.equals(m.get("userCode"))) {
                        m.put("havaRead", "1");
                        throw new Ok("已读");
                    }
                }
                throw new ApiError(1, "消息不存在");
            }
        });
    }

    /** 平台给用户发一条消息：记下未读的消息，返回它（extras 即推送的附加字段） */
    static Map<String, Object> send(WucheServer s, String userCode, String isSystem, String type, String params,
                                    String content) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Map<String, Object> extras = AccountApi.map("isSystem", isSystem, "type", type, "params", params,
                "pushTime", time, "content", content);
        Map<String, Object> message = AccountApi.map("code", "XX" + (100001 + s.messages.size()), "userCode", userCode,
                "alert", content, "extras", WucheServer.GSON.toJson(extras), "havaRead", "0", "pushTime", time);
        s.messages.add(message);
        return message;
    }
}
