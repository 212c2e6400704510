package com.mall.lxkj.common.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the open screens in start order so the app can close the current one, all of them, or
 * exit.
 */
public class ViewManager {
    private static final ViewManager INSTANCE = new ViewManager();
    private final Stack<Activity> activities = new Stack<>();

    public static ViewManager getInstance() {
        return INSTANCE;
    }

    void addActivity(Activity activity) {
        activities.add(activity);
    }

    void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes the screen on top.
     */
    public void finishActivity() {
        if (!activities.isEmpty()) {
            activities.peek().finish();
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public void exitApp(Context context) {
        finishAllActivity();
    }
}
