/*
 * Adds the app ID and device type to an event's JSON and passes the result with the callback to
 * the inherited b's a method. If building the JSON throws, the message and exception go to a.a
 * instead, nothing is sent and the callback is not used here.
 */
package com.onesignal.b;

import com.onesignal.ar;
import com.onesignal.bq;

import org.json.JSONException;
import org.json.JSONObject;

class g extends d {
   g(ar logger, a_2 store, com.onesignal.b.a.b_2 sender) {
      super(logger, store, sender);
   }

   @Override
   public void a(String appId, int deviceType, com.onesignal.b.b.b_2 event, bq callback) {
      try {
         JSONObject json = event.a();
         json.put("app_id", appId);
         json.put("device_type", deviceType);
         b.a(json, callback);
      } catch (JSONException e) {
         a.a("Generating indirect outcome:JSON Failed.", e);
      }

   }
}
