// Stand-in for Play billing's sku details: d() the sku, c() its type.
package com.android.billingclient.api;

public class m {
   private final String a;
   private final String b;

   m(String sku, String type) {
      a = sku;
      b = type;
   }

   public String d() {
      return a;
   }

   public String c() {
      return b;
   }
}
