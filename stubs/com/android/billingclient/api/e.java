// Stand-in for Play billing's flow parameters: the sku details to buy.
package com.android.billingclient.api;

public class e {
   final m a;

   private e(m skuDetails) {
      a = skuDetails;
   }

   public static b k() {
      return new b();
   }

   public static class b {
      private m a;

      public b a(m skuDetails) {
         a = skuDetails;
         return this;
      }

      public e a() {
         return new e(a);
      }
   }
}
