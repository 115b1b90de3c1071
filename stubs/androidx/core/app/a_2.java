// Stand-in for AndroidX's permission request: asks the activity for the permissions.
package androidx.core.app;

import android.app.Activity;

public class a_2 {
   public static void a(Activity activity, String[] permissions, int requestCode) {
      activity.requestPermissions(permissions, requestCode);
   }
}
