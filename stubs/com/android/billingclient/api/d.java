// Stand-in for Play billing's connection listener: a(result) when set up, a() when disconnected.
package com.android.billingclient.api;

public interface d {
   void a(f result);

   void a();
}
