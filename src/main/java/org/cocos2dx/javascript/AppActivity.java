package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The app's start: readies every bridge that the script calls.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AgoraWrapper.init(this);
        CopyWrapper.init(this);
        FBWrapper.init(this);
        OneSignalWrapper.init(this);
        PayWrapper.init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook and Google sign-in results come back here.
        FBWrapper.onActivityResult(requestCode, resultCode, data);
    }
}
