/*
 * Holds the outcome state that the base class d forwards its calls to, in memory and with no
 * locking. Saved events and unattributed names come back as copies, so callers cannot change the
 * store through them, and each outcome's sent ids only grow.
 */
package com.onesignal.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The outcome store, kept in memory: saved events, the notifications already sent for each unique
 * outcome, and the unattributed unique outcomes already sent.
 */
class a_2 {
   private final List<com.onesignal.b.b.b_2> a = new ArrayList<>();
   private final Map<String, Set<String>> b = new HashMap<>();
   private final Set<String> c = new HashSet<>();

   List<com.onesignal.b.b.b_2> a() {
      return new ArrayList<>(a);
   }

   void a(com.onesignal.b.b.b_2 event) {
      a.add(event);
   }

   void b(com.onesignal.b.b.b_2 event) {
      // Removes the first match by identity, since b_2 defines no equals; an event never added is
      // ignored.
      a.remove(event);
   }

   void c(com.onesignal.b.b.b_2 event) {
      Set<String> sent = b.computeIfAbsent(event.b(), name -> new HashSet<>());
      for (com.onesignal.a.a.a_2 influence : event.c()) {
         sent.addAll(influence.a());
      }
   }

   List<com.onesignal.a.a.a_2> a(String name, List<com.onesignal.a.a.a_2> influences) {
      Set<String> sent = b.getOrDefault(name, new HashSet<>());
      List<com.onesignal.a.a.a_2> unsent = new ArrayList<>();
      for (com.onesignal.a.a.a_2 influence : influences) {
         // An influence stays unsent unless all its ids were already sent under this name: with n1
         // sent, [n1] is dropped and [n1, n2] kept, and an unknown name keeps every influence.
         if (!sent.containsAll(influence.a())) {
            unsent.add(influence);
         }
      }
      return unsent;
   }

   void a(Set<String> names) {
      c.clear();
      c.addAll(names);
   }

   Set<String> b() {
      return new HashSet<>(c);
   }
}
