/*
 * Configures bn from the activity in init, then forwards tag and user-ID changes to static bn
 * calls, each posted to the UI thread. init must run first, because every other method posts
 * through the stored activity.
 */
package org.cocos2dx.javascript;

import com.onesignal.bn;

public class OneSignalWrapper {
    private static AppActivity app;

    public static void init(AppActivity context) {
        // OneSignal Initialization
        bn.b(context)
                .a(bn.o.None)
                .a(true)
                .a();
        app = context;
    }

    private static void runOnUiThread(Runnable r) {
        app.runOnUiThread(r);
    }

    /**
     * The key and value pass through unchanged; removeTag takes only the key.
     */
    public static void setTag(final String key, final String value) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bn.a(key, value);
            }
        });
    }

    public static void removeTag(final String key) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bn.c(key);
            }
        });
    }

    public static void setUserId(final String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bn.b(userId);
            }
        });
    }

    public static void removeUserId() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bn.k();
            }
        });
    }
}
