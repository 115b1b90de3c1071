// Stand-in for Play billing's client. The account pays for nothing: a purchase flow answers
// "user cancelled", unless a test's own call to b(sku) has said that the account pays for that sku.
// Owned purchases are kept in memory until consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class b_2 {
   private static final Set<String> c = new HashSet<>();
   private static final List<j> d = new ArrayList<>();

   private final l a;
   private boolean b;

   private b_2(l listener) {
      a = listener;
   }

   public static g a(Context context) {
      return new g();
   }

   /** Only for tests: the account pays for this sku from now on. */
   public static void b(String sku) {
      c.add(sku);
   }

   public static class g {
      private l a;

      public g a() {
         return this;
      }

      public g a(l listener) {
         a = listener;
         return this;
      }

      public b_2 b() {
         return new b_2(a);
      }
   }

   public boolean a() {
      return b;
   }

   public void a(d listener) {
      b = true;
      listener.a(new f(0, ""));
   }

   public j.a_2 a(String type) {
      List<j> owned = new ArrayList<>();
      for (j purchase : d) {
         if (purchase.i.equals(type)) {
            owned.add(purchase);
         }
      }
      return new j.a_2(0, owned);
   }

   public void a(n params, o listener) {
      List<m> details = new ArrayList<>();
      for (String sku : params.a) {
         if (sku == null || sku.isEmpty()) {
            listener.a(new f(5, "sku is empty"), null);
            return;
         }
         details.add(new m(sku, params.b));
      }
      listener.a(new f(0, ""), details);
   }

   public void a(h params, i listener) {
      for (j purchase : d) {
         if (purchase.g().equals(params.a)) {
            d.remove(purchase);
            listener.a(new f(0, ""), params.a);
            return;
         }
      }
      listener.a(new f(8, "item not owned"), params.a);
   }

   public f a(Activity activity, e params) {
      m sku = params.a;
      if (c.contains(sku.d())) {
         j purchase = new j(sku.c(), UUID.randomUUID().toString(), activity.getPackageName(), sku.d(),
               UUID.randomUUID().toString(), System.currentTimeMillis());
         d.add(purchase);
         a.a(new f(0, ""), Collections.singletonList(purchase));
      } else {
         a.a(new f(1, "user cancelled"), null);
      }
      return new f(0, "");
   }
}
