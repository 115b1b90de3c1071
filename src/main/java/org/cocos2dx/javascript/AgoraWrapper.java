/*
 * Static bridge between script code and the Agora voice engine. Script calls the public methods,
 * and each one posts its work to the UI thread. Engine events come back through one handler, which
 * posts to the UI thread and then evaluates a Skin.agora callback on the GL thread. The activity
 * stored by init and the engine created by initAgora are shared static state, so init must run
 * before any other call, and initAgora must run before joining, leaving or changing audio
 * settings. Errors, warnings and token requests are only logged and never reach the script.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.a.a_2;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AgoraWrapper {
    /**
     * Set by initAgora and null until then; every engine call below dereferences it without a
     * check.
     */
    private static RtcEngine rtc;
    private static AppActivity app;

    public static void init(AppActivity context) {
        app = context;
    }

    private static void runOnUiThread(Runnable r) {
        app.runOnUiThread(r);
    }

    private static void evalString(final String js) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    /**
     * This single handler is passed to RtcEngine.create, so all events from the engine arrive
     * here.
     */
    private static IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(final String channel, final int uid, int elapsed) {
            AgoraWrapper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The mask prints the uid as unsigned, e.g. an int of -1 logs as 4294967295,
                    // while the script still receives the signed value -1.
                    Log.d("agora", "Join channel success, uid: " + (uid & 0xFFFFFFFFL));
                    // The channel name is inserted between single quotes without escaping, so it
                    // must contain no quote or backslash for the script to parse.
                    evalString("Skin.agora.onJoinSuccess('"+channel+"',"+uid+")");
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            AgoraWrapper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("agora", "User offline, uid: " + (uid & 0xFFFFFFFFL));
                    evalString("Skin.agora.onUserLeave("+uid+")");
                }
            });
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            AgoraWrapper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    evalString("Skin.agora.onUserJoined("+uid+")");
                }
            });
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            AgoraWrapper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    evalString("Skin.agora.onLeaveChannel()");
                }
            });
        }

        @Override
        public void onError(int err) {
            Log.d("agora", "onError code=" + err);
        }

        @Override
        public void onWarning(int warn) {
            Log.d("agora", "onWarning code=" + warn);
        }

        @Override
        public void onRequestToken() {
            Log.d("agora", "onRequestToken");
        }
    };

    public static void initAgora(final String appId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Initializes the RtcEngine object.
                try {
                    // This runs on the UI thread, so initAgora returns before the engine exists; a
                    // joinChannel posted afterwards is queued behind it and sees the engine.
                    rtc = RtcEngine.create(app.getBaseContext(), appId, mRtcEventHandler);
                    rtc.setChannelProfile(0);
                } catch (Exception e) {
                    Log.e("agora", Log.getStackTraceString(e));

                    // A failure to create the engine is made fatal: it is rethrown on the UI
                    // thread with the stack trace in the message.
                    throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
                }

            }
        });
    }

    public static void joinChannel(final int uid, final String channelName, final String token) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // One request for both permissions is sent if any permission is missing,
                // with request code 22.
                String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                for (String p : permissions) {
                    if (a_2.a(app, p) != PackageManager.PERMISSION_GRANTED) {
                        androidx.core.app.a_2.a(app,permissions, 22);
                        break;
                    }
                }

                // The join is issued right after any permission request, without waiting for the
                // user's answer; the empty string is the optional info argument, and the returned
                // code is only logged.
                int code = rtc.joinChannel(token, channelName, "", uid);
                Log.d("agora", "joinChannel code="+code);
            }
        });
    }

    public static void leaveChannel() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Completion is reported to the script through onLeaveChannel in the handler
                // above.
                rtc.leaveChannel();
            }
        });
    }

    public static void setEnableSpeakerphone(final boolean enabled) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The engine's return code is only logged and nothing goes back to the script, as
                // with the other audio setters below.
                int res = rtc.setEnableSpeakerphone(enabled);
                Log.d("agora", "setEnableSpeakerphone "+enabled+" res="+res);
            }
        });
    }

    public static void setDefaultAudioRoutetoSpeakerphone(final boolean enabled) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int res = rtc.setDefaultAudioRoutetoSpeakerphone(enabled);
                Log.d("agora", "setDefaultAudioRoutetoSpeakerphone "+enabled+" res="+res);
            }
        });
    }

    public static void adjustRecordingSignalVolume(final int volume) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The volume is passed on unchanged, with no range check here.
                int res = rtc.adjustRecordingSignalVolume(volume);
                Log.d("agora", "adjustRecordingSignalVolume "+volume+" res="+res);
            }
        });
    }

    public static void adjustPlaybackSignalVolume(final int volume) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int res = rtc.adjustPlaybackSignalVolume(volume);
                Log.d("agora", "adjustPlaybackSignalVolume "+volume+" res="+res);
            }
        });
    }
}
