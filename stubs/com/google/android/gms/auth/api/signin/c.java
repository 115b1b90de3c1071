// Stand-in for Google Sign-In's client: a() is the sign-in screen's Intent, b() signs out.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.f.h;

public class c {
   private final GoogleSignInOptions a;

   c(GoogleSignInOptions options) {
      a = options;
   }

   public Intent a() {
      return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
            .putExtra("client_id", a.a)
            .putExtra("request_email", a.b);
   }

   public h<Void> b() {
      return new h<>(null, null);
   }
}
