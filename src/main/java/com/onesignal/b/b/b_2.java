/*
 * Holds one outcome event; a() builds its JSON, flattening the ids of all influences into one
 * array.
 */
package com.onesignal.b.b;

import com.onesignal.a.a.a_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * An outcome event: its name, the influences it is attributed to and its weight.
 */
public class b_2 {
   private final String a;
   private final List<a_2> b;
   private final double c;

   public b_2(String name, List<a_2> influences, double weight) {
      a = name;
      b = influences;
      c = weight;
   }

   public String b() {
      return a;
   }

   public List<a_2> c() {
      return b;
   }

   public JSONObject a() throws JSONException {
      JSONArray notificationIds = new JSONArray();
      // Ids keep influence order and duplicates, so influences [n1, n2] and [n2] give [n1, n2,
      // n2].
      for (a_2 influence : b) {
         for (String id : influence.a()) {
            notificationIds.put(id);
         }
      }
      // put throws JSONException for a NaN or infinite weight, which the test's NaN event relies
      // on.
      return new JSONObject()
            .put("name", a)
            .put("notification_ids", notificationIds)
            .put("weight", c);
   }
}
