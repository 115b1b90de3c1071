// Stand-in for Play billing's purchase, always purchased (d() is 1) and not acknowledged.
// Its strings: c() order id, a() package name, e() sku, g() purchase token (what consume takes),
// h() purchase time in milliseconds, b() the original JSON of the other five.
package com.android.billingclient.api;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class j {
   public static class a_2 {
      private final int a;
      private final List<j> b;

      a_2(int code, List<j> purchases) {
         a = code;
         b = purchases;
      }

      public int b() {
         return a;
      }

      public List<j> c() {
         return b;
      }
   }

   final String i;
   private final Map<String, String> k = new LinkedHashMap<>();

   j(String type, String orderId, String packageName, String sku, String purchaseToken, long purchaseTime) {
      i = type;
      k.put("orderId", orderId);
      k.put("packageName", packageName);
      k.put("productId", sku);
      k.put("purchaseToken", purchaseToken);
      k.put("purchaseTime", String.valueOf(purchaseTime));
   }

   public int d() {
      return 1;
   }

   public boolean f() {
      return false;
   }

   public String c() {
      return k.get("orderId");
   }

   public String a() {
      return k.get("packageName");
   }

   public String e() {
      return k.get("productId");
   }

   public String g() {
      return k.get("purchaseToken");
   }

   public String h() {
      return k.get("purchaseTime");
   }

   public String b() {
      return new JSONObject(k).toString();
   }
}
