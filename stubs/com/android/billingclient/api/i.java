// Stand-in for Play billing's consume listener.
package com.android.billingclient.api;

public interface i {
   void a(f result, String purchaseToken);
}
