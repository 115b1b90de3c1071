// Stand-in for Play billing's purchases listener.
package com.android.billingclient.api;

import java.util.List;

public interface l {
   void a(f result, List<j> purchases);
}
