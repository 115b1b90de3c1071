// Stand-in for Google Sign-In's account: b() is its id token.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
   private final String a;

   GoogleSignInAccount(String idToken) {
      a = idToken;
   }

   public String b() {
      return a;
   }
}
