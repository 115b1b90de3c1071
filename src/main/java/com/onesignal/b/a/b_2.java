/*
 * Declares one method that takes a JSON object together with a bq callback.
 */
package com.onesignal.b.a;

import com.onesignal.bq;

import org.json.JSONObject;

public interface b_2 {
   void a(JSONObject json, bq callback);
}
