/*
 * Keeps the application and a list of its live activities, fed by the lifecycle callbacks
 * registered in init. Each create or resume moves the activity to the end and destroy removes it.
 * The top-activity lookup and the finish methods read that list. getApplication returns null until
 * init runs; calling init again moves the registration to the new application and empties the
 * list.
 */
package com.bravavan.lwmorelink.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application and its open activities, newest (last resumed) on top.
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        mActivities.clear();
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return mApplication;
    }

    /** The last resumed activity that is not finishing (else the last one, or null). */
    public Activity getTopActivity() {
        // Skips finishing activities, so while B finishes in [A, B], A is returned; if all are
        // finishing, the newest is returned.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            if (!mActivities.get(i).isFinishing()) {
                return mActivities.get(i);
            }
        }
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /** Finishes every open activity. */
    public void finishAllActivities() {
        // Iterates over a copy, so removals from mActivities during the loop cannot disturb it.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    /** Finishes every open activity of the given class. */
    public void finishAllActivity(Class<? extends Activity> clazz) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Exact class match only; subclasses of clazz keep running.
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing before adding keeps each activity listed once and moves it to the end.
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume reorders the same way, so the end of the list is the latest created or resumed.
        onActivityCreated(activity, null);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
