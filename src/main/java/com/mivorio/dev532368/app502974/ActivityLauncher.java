package com.mivorio.dev532368.app502974;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Utility class for launching activities through the AdManager.
 * Activities can be started either directly via Intent or by class name.
 */
public final class ActivityLauncher {
    /**
     * Launches an activity with the given intent through the AdManager.
     * 
     * @param activity The activity from which the intent is launched
     * @param intent The intent to start a new activity
     */
    public static void launchIntent(Activity activity, Intent intent) {
        // prepare is always called before runAfterAd. Both launch paths keep this order.
        AdManager.prepare();
        AdManager.runAfterAd(activity, new IntentStarter(activity, intent));
    }

    /**
     * Launches an activity by class name through the AdManager.
     * This method handles both Activity classes and non-Activity classes that
     * have a runIntent method. It dynamically loads the class using reflection.
     * 
     * @param activity The activity from which to launch the new activity
     * @param className The short class name (without package) of the activity to launch
     * @param activityName The name of the activity (used in the error message)
     */
    public static void launchActivityByName(Activity activity, String className, String activityName) {
        // The short name is resolved against the app's package name. For example, "Foo" becomes
        // "<package>.Foo".
        String fullClassName = activity.getPackageName() + "." + className;
        try {
            Class<?> clazz = Class.forName(fullClassName);
            // Activity subclasses are started via an intent, with CLEAR_TOP so an existing
            // instance of that activity is brought forward instead of stacked again.
            if (Activity.class.isAssignableFrom(clazz)) {
                Intent intent = new Intent(activity, clazz);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AdManager.prepare();
                AdManager.runAfterAd(activity, new IntentStarter(activity, intent));
            } else {
                // A class that is not an Activity needs an accessible no-arg constructor. Every
                // declared method named runIntent is invoked with the activity, whatever its
                // parameter list. Exceptions thrown inside runIntent are swallowed.
                Object instance = clazz.newInstance();
                Method[] methods = clazz.getDeclaredMethods();
                for (Method method : methods) {
                    if (method.getName().equals("runIntent")) {
                        try {
                            method.invoke(instance, activity);
                        } catch (InvocationTargetException ignore) {
                            // do nothing
                        }
                    }
                }
            }
        } catch (ClassNotFoundException notFound) {
            // An unknown class starts nothing; the log tells which one.
            Log.w("ActivityLauncher", "Unknown class '" + fullClassName + "' for '" + activityName + "' activity.");
        } catch (InstantiationException | IllegalAccessException ignore) {
            // Intentionally do nothing
        }
    }
}
