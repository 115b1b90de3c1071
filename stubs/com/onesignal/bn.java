// Stand-in for the push SDK's entry point: keeps the tags and the external user id in memory
// and logs each change under the tag "OneSignal".
package com.onesignal;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Nothing here reaches a server: init only logs, and the tags and external user id just sit in
 * static fields, whereas the real push SDK sends them.
 */
public class bn {
   public enum o { None }

   private static final String a = "OneSignal";
   private static final Map<String, String> d = new HashMap<>();
   private static String e;

   public static class m {
      private final Context a;
      private o b;
      private boolean c;

      m(Context context) {
         a = context;
      }

      public m a(o display) {
         b = display;
         return this;
      }

      public m a(boolean unsubscribeWhenNotificationsDisabled) {
         c = unsubscribeWhenNotificationsDisabled;
         return this;
      }

      public void a() {
         Log.d(bn.a, "init " + a.getPackageName() + " inFocusDisplay=" + b + " unsubscribe=" + c);
      }
   }

   public static m b(Context context) {
      return new m(context);
   }

   public static void a(String key, String value) {
      d.put(key, value);
      Log.d(a, "sendTag " + key + "=" + value);
   }

   public static void c(String key) {
      d.remove(key);
      Log.d(a, "deleteTag " + key);
   }

   public static void b(String userId) {
      e = userId;
      Log.d(a, "setExternalUserId " + userId);
   }

   public static void k() {
      e = null;
      Log.d(a, "removeExternalUserId");
   }
}
