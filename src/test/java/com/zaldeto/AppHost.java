package com.zaldeto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.NativeModule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does and runs the activities that it starts, handing results back. */
public final class AppHost {
    private static ActivityController<MainActivity> main;
    private static final List<Activity> activities = new ArrayList<>();

    public static MainActivity start() {
        // Activities from an earlier start are forgotten so launch picks its caller only from this
        // run.
        activities.clear();
        // setup drives create, start and resume, as a real launch would.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activities.add(main.get());
        return main.get();
    }

    public static void stop() {
        // Settles before teardown so pending work runs while the activity lives, and again for
        // what teardown posts.
        settle();
        main.pause().stop().destroy();
        settle();
    }

    @SuppressWarnings("unchecked")
    public static <T extends NativeModule> T module(String name) {
        // Unchecked cast: T must match the module registered under the name, or the caller gets a
        // ClassCastException.
        return (T) ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getModules().get(name);
    }

    /** Runs what waits on the main thread and launches the app's started activities, until none is left. */
    public static List<Intent> settle() {
        List<Intent> started = new ArrayList<>();
        // Idles the looper first so startActivity calls it had queued show up as started intents.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        // Repeats until no started intent is left, since a launched activity may start others.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(intent);
            Class<?> type = null;
            try {
                // An implicit intent such as Settings, or a class not on the classpath, is
                // recorded but not launched.
                type = intent.getComponent() == null ? null : Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                // another app's screen, such as system settings
            }
            if (type != null) {
                launch(type.asSubclass(Activity.class), intent);
            }
            // Idles after each launch so what the new activity posts runs before the next intent
            // is taken.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return started;
    }

    private static void launch(Class<? extends Activity> type, Intent intent) {
        Activity caller = null;
        // The caller is the most recently added activity that is not finishing.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                caller = activity;
            }
        }
        ShadowActivity.IntentForResult forResult = shadowOf(caller).peekNextStartedActivityForResult();
        // A result goes back only if the caller's pending for-result intent matches by
        // filterEquals, which ignores extras.
        boolean wantsResult = forResult != null && forResult.intent.filterEquals(intent);
        if (wantsResult) {
            // Consumes that entry so it cannot match a later launch.
            shadowOf(caller).getNextStartedActivityForResult();
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        activities.add(activity);
        // Only an activity that finished during setup hands its result back; one still open
        // returns nothing.
        if (wantsResult && activity.isFinishing()) {
            shadowOf(caller).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        }
    }
}
