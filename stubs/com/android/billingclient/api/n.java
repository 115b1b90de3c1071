// Stand-in for Play billing's sku details parameters: the skus and their type.
package com.android.billingclient.api;

import java.util.List;

public class n {
   final List<String> a;
   final String b;

   private n(List<String> skus, String type) {
      a = skus;
      b = type;
   }

   public static a_2 c() {
      return new a_2();
   }

   public static class a_2 {
      private List<String> a;
      private String b;

      public a_2 a(List<String> skus) {
         a = skus;
         return this;
      }

      public a_2 a(String type) {
         b = type;
         return this;
      }

      public n a() {
         return new n(a, b);
      }
   }
}
