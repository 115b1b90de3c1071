// Stand-in for the RTC SDK's engine and its channel server: channels are an in-process table,
// and the engines in one channel tell each other's handlers when they join and leave.
package io.agora.rtc;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private int channelProfile;
    private boolean speakerphone;
    private boolean defaultRouteToSpeakerphone;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new Exception("invalid app id");
        }
        return new RtcEngine(handler);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    /**
     * The token is ignored, and the callbacks run at once on the caller's thread, whereas Agora
     * checks tokens and reports events later from its own thread.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        List<RtcEngine> others = channels.computeIfAbsent(channelName, name -> new ArrayList<>());
        this.channel = channelName;
        this.uid = uid;
        handler.onJoinChannelSuccess(channelName, uid, 0);
        for (RtcEngine other : others) {
            other.handler.onUserJoined(uid, 0);
            handler.onUserJoined(other.uid, 0);
        }
        others.add(this);
        return 0;
    }

    public int leaveChannel() {
        List<RtcEngine> others = channels.getOrDefault(channel, new ArrayList<>());
        if (others.remove(this)) {
            for (RtcEngine other : others) {
                other.handler.onUserOffline(uid, 0);
            }
        }
        channel = null;
        handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        return 0;
    }

    /**
     * Only stores the flag and changes no audio routing, unlike the real engine.
     */
    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean enabled) {
        defaultRouteToSpeakerphone = enabled;
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return checkVolume(volume);
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return checkVolume(volume);
    }

    private static int checkVolume(int volume) {
        return volume < 0 || volume > 400 ? ERR_INVALID_ARGUMENT : 0;
    }
}
