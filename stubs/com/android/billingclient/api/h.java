// Stand-in for Play billing's consume parameters: the purchase token and the developer payload.
package com.android.billingclient.api;

public class h {
   final String a;
   final String b;

   private h(String purchaseToken, String developerPayload) {
      a = purchaseToken;
      b = developerPayload;
   }

   public static c c() {
      return new c();
   }

   public static class c {
      private String a;
      private String b;

      public c a(String purchaseToken) {
         a = purchaseToken;
         return this;
      }

      public c b(String developerPayload) {
         b = developerPayload;
         return this;
      }

      public h a() {
         return new h(a, b);
      }
   }
}
