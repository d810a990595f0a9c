/*
 * Keeps a process-wide list of live screens, guarded by the instance's lock. add and remove are
 * called from the base screen's onCreate and onDestroy, and finishAll empties the list and
 * finishes what it held.
 */
package com.BrilaRia.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, oldest first. Every Ac321CommonActivity adds itself when created and
 * removes itself when destroyed.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Activity activity) {
        // A screen registered twice is stored once, so a single remove always takes it out.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Closes every open screen, newest first (used on logout and forced logout).
     */
    public void finishAll() {
        List<Activity> open;
        // The copy is made and the list cleared under the lock, and finish is called outside it.
        // The removes later triggered by those screens' onDestroy find nothing left.
        synchronized (this) {
            open = new ArrayList<>(activities);
            activities.clear();
        }
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            // Screens already finishing are skipped rather than finished a second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
