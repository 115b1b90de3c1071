/*
 * Declares eight methods that take or return com.onesignal.b.b.b_2 event objects, lists of
 * com.onesignal.a.a.a_2 values and a set of notification ID strings; no behaviour is given here.
 */
package com.onesignal.b.a;

import com.onesignal.bq;

import java.util.List;
import java.util.Set;

public interface a_2 {
   List<com.onesignal.b.b.b_2> a();

   List<com.onesignal.a.a.a_2> a(String name, List<com.onesignal.a.a.a_2> influences);

   void a(com.onesignal.b.b.b_2 event);

   void a(String appId, int deviceType, com.onesignal.b.b.b_2 event, bq callback);

   void a(Set<String> notificationIds);

   Set<String> b();

   void b(com.onesignal.b.b.b_2 event);

   void c(com.onesignal.b.b.b_2 event);
}
