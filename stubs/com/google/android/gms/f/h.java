// Stand-in for Play services' task: a task that has already finished, with a result or an exception.
package com.google.android.gms.f;

import android.app.Activity;

public class h<T> {
   private final T a;
   private final Exception b;

   public h(T result, Exception exception) {
      a = result;
      b = exception;
   }

   public boolean b() {
      return b == null;
   }

   public T d() {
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
      listener.a(this);
      return this;
   }
}
