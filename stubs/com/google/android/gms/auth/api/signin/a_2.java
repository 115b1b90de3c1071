// Stand-in for Google Sign-In's entry point. The sign-in screen's answer carries an "id_token" extra
// on success; without one the sign-in was cancelled (status 12501).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.f.h;

public class a_2 {
   private static final int SIGN_IN_CANCELLED = 12501;

   public static c a(Activity activity, GoogleSignInOptions options) {
      return new c(options);
   }

   public static h<GoogleSignInAccount> a(Intent data) {
      String idToken = data == null ? null : data.getStringExtra("id_token");
      if (idToken == null) {
         return new h<>(null, new b_2(SIGN_IN_CANCELLED));
      }
      return new h<>(new GoogleSignInAccount(idToken), null);
   }
}
