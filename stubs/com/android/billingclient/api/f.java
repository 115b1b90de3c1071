// Stand-in for Play billing's result: a() the response code (0 OK, 1 user cancelled,
// 5 developer error, 8 item not owned), b() the debug message.
package com.android.billingclient.api;

public class f {
   private final int a;
   private final String b;

   f(int code, String message) {
      a = code;
      b = message;
   }

   public int a() {
      return a;
   }

   public String b() {
      return b;
   }
}
