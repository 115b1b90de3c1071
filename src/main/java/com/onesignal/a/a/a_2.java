package com.onesignal.a.a;

import java.util.List;

/**
 * An influence: the notification ids that an outcome is attributed to.
 */
public class a_2 {
   private final List<String> a;

   public a_2(List<String> notificationIds) {
      a = notificationIds;
   }

   public List<String> a() {
      return a;
   }
}
