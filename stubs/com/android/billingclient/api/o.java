// Stand-in for Play billing's sku details listener.
package com.android.billingclient.api;

import java.util.List;

public interface o {
   void a(f result, List<m> skuDetails);
}
