// Stand-in for Play services' task: finished with a result or an exception, or still running
// until c() finishes it; listeners added while it runs are called when it finishes.
package com.google.android.gms.f;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class h<T> {
   private T a;
   private Exception b;
   private boolean c;
   private final List<c<T>> d = new ArrayList<>();

   public h() {
   }

   public h(T result, Exception exception) {
      c(result, exception);
   }

   public void c(T result, Exception exception) {
      a = result;
      b = exception;
      c = true;
      for (c<T> listener : d) {
         listener.a(this);
      }
      d.clear();
   }

   public boolean a() {
      return c;
   }

   public boolean b() {
      return c && b == null;
   }

   public T d() {
      if (!c) {
         throw new IllegalStateException("Task is not yet complete");
      }
      if (b != null) {
         throw new IllegalStateException(b);
      }
      return a;
   }

   public Exception e() {
      return b;
   }

   public <X extends Throwable> T a(Class<X> type) throws X {
      if (type.isInstance(b)) {
         throw type.cast(b);
      }
      return d();
   }

   public h<T> a(Activity activity, c<T> listener) {
      if (c) {
         listener.a(this);
      } else {
         d.add(listener);
      }
      return this;
   }
}
