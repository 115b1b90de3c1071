/*
 * Puts a string on the system clipboard as plain text labelled "Label". Copy reaches the clipboard
 * service through the activity stored by init, so init must run first.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyWrapper {
    public static AppActivity app;

    public static void init(AppActivity context) {
        app = context;
    }

    public static void Copy(String text){
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", text));
    }
}
