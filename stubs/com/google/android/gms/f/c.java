// Stand-in for Play services' task completion listener.
package com.google.android.gms.f;

public interface c<T> {
   void a(h<T> task);
}
