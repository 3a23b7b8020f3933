/*
 * Stand-in for Firebase's crash-reporting service, which no registry reachable here serves. It
 * holds only the members this library calls and hands both on to android.util.Log.
 */
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

    public static void logcat(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public static void report(Throwable throwable) {
        Log.e(FirebaseCrash.class.getSimpleName(), "Reported", throwable);
    }
}
