package com.onesignal.b;

import com.onesignal.ar;

import java.util.List;
import java.util.Set;

/**
 * Base of the outcome repositories: keeps the logger (a) and the sender (b) for the subclasses'
 * send method, and serves the rest of the interface from the store.
 */
abstract class d implements com.onesignal.b.a.a_2 {
   final ar a;
   final com.onesignal.b.a.b_2 b;
   private final a_2 c;

   d(ar logger, a_2 store, com.onesignal.b.a.b_2 sender) {
      a = logger;
      c = store;
      b = sender;
   }

   @Override
   public List<com.onesignal.b.b.b_2> a() {
      return c.a();
   }

   @Override
   public void a(com.onesignal.b.b.b_2 event) {
      c.a(event);
   }

   @Override
   public void b(com.onesignal.b.b.b_2 event) {
      c.b(event);
   }

   @Override
   public void c(com.onesignal.b.b.b_2 event) {
      c.c(event);
   }

   @Override
   public List<com.onesignal.a.a.a_2> a(String name, List<com.onesignal.a.a.a_2> influences) {
      return c.a(name, influences);
   }

   @Override
   public void a(Set<String> names) {
      c.a(names);
   }

   @Override
   public Set<String> b() {
      return c.b();
   }
}
