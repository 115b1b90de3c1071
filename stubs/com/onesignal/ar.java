// Stand-in for the push SDK's logger: errors go to the log under the tag "OneSignal".
package com.onesignal;

import android.util.Log;

public class ar {
   public void a(String message, Throwable error) {
      Log.e("OneSignal", message, error);
   }
}
