/*
 * Keeps a process-wide list of open activities so other code can finish one page by its simple
 * class name, or finish every page at once. getInstance returns null until onCreate has stored the
 * Application.
 */
package com.app.lmaq;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存打开的 Activity，便于关闭指定页面或退出程序
 */
public class MyApp extends Application {

    private static MyApp instance;

    /**
     * Pages enter this list only through addActivity and leave it through removeActivity or
     * exitApp.
     */
    private List<Activity> activityList = new ArrayList<>();

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /** 关闭类名（getSimpleName）为 activityName 的页面 */
    public void closeOneActivity(String activityName) {
        // The loop runs over a copy, so removeActivity can be called while it runs without
        // breaking the iteration. Every match is finished, so two open instances of one class both
        // close.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity.getClass().getSimpleName().equals(activityName)) {
                activity.finish();
            }
        }
    }

    /** 关闭所有页面 */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        // The list is emptied at once instead of waiting for each page to remove itself.
        activityList.clear();
    }
}
