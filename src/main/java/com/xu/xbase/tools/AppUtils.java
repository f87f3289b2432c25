/*
 * Checks whether a process with exactly the given name is in the running app processes that
 * ActivityManager reports.
 */
package com.xu.xbase.tools;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 应用状态
 */
public class AppUtils {

    /**
     * 包名为 packageName 的应用进程是否在运行
     */
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or a null process list counts as not running.
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Matches the whole process name, so a sub-process such as pkg:remote does not count.
            if (packageName.equals(info.processName)) return true;
        }
        return false;
    }
}
