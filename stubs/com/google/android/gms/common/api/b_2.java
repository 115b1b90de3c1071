// Stand-in for Play services' API exception, with its status code.
package com.google.android.gms.common.api;

public class b_2 extends Exception {
   private final int a;

   public b_2(int statusCode) {
      super("status " + statusCode);
      a = statusCode;
   }

   public int a() {
      return a;
   }
}
