// Stand-in for Google Sign-In's options: f are the defaults; the builder a_2 asks for an id token
// for a client id (a), the e-mail (b) and builds (d).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
   public static final GoogleSignInOptions f = new GoogleSignInOptions(null, false);

   final String a;
   final boolean b;

   GoogleSignInOptions(String clientId, boolean email) {
      a = clientId;
      b = email;
   }

   public static class a_2 {
      private String a;
      private boolean b;

      public a_2(GoogleSignInOptions options) {
         a = options.a;
         b = options.b;
      }

      public a_2 a(String clientId) {
         a = clientId;
         return this;
      }

      public a_2 b() {
         b = true;
         return this;
      }

      public GoogleSignInOptions d() {
         return new GoogleSignInOptions(a, b);
      }
   }
}
