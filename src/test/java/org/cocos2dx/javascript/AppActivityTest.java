/*
 * Starts AppActivity under Robolectric and calls each wrapper's static methods as the script
 * would. Results are read back from lines logged under the JS tag, which stand for calls into the
 * script, from the SDK classes' own log tags, and from the permission requests and activities the
 * app starts.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.b_2;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/** Each job as the script calls it, from the started app. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static AppActivity start() {
        // setup() runs create through resume, so onCreate has readied every wrapper before a test
        // calls one.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What reached the script. */
    private static List<String> script() {
        return logs("JS");
    }

    /** Plays the sign-in screen that the app started for a result. */
    private static void answer(AppActivity app, int resultCode, Intent data) {
        ShadowActivity activity = shadowOf(app);
        // Takes the next started-for-result request off the queue; receiveResult finds that
        // intent's request code, so each answer reaches the login just started.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, resultCode, data);
    }

    private static String loginSuccess(int type) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String token = user.getIdToken(false).d().getToken();
        // Reads the current user, so it must run while the expected user is signed in; for example
        // uid u and token t give Skin.firebase.onLoginSuccess(1,'u','t').
        return "Skin.firebase.onLoginSuccess(" + type + ",'" + user.getProviderData().get(0).getUid() + "','" + token + "')";
    }

    @Test
    public void startsAndCopiesToClipboard() {
        AppActivity app = start();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        CopyWrapper.Copy("first");
        assertEquals("first", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        CopyWrapper.Copy("second");
        assertEquals("second", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void voiceChatAsksPermissionsAndReportsChannelEvents() throws Exception {
        AppActivity app = start();
        AgoraWrapper.initAgora("app-id");
        AgoraWrapper.joinChannel(7, "room", "tok");
        ShadowActivity.PermissionsRequest request = shadowOf(app).getLastRequestedPermission();
        assertEquals(22, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);

        // A second engine in the same channel plays another player; the expected lines show the
        // wrapper hearing its join and leave as user 8.
        RtcEngine otherPlayer = RtcEngine.create(app, "app-id", new IRtcEngineEventHandler() {
        });
        otherPlayer.joinChannel("tok", "room", "", 8);
        otherPlayer.leaveChannel();
        AgoraWrapper.leaveChannel();
        // Join still succeeds while the permission request is unanswered, and the events arrive in
        // the order they happened.
        assertEquals(Arrays.asList("Skin.agora.onJoinSuccess('room',7)", "Skin.agora.onUserJoined(8)",
                "Skin.agora.onUserLeave(8)", "Skin.agora.onLeaveChannel()"), script());
    }

    @Test
    public void voiceChatWithPermissionsGrantedAsksNothing() {
        AppActivity app = start();
        shadowOf(app.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AgoraWrapper.initAgora("app-id");
        AgoraWrapper.joinChannel(3, "granted", "tok");
        AgoraWrapper.leaveChannel();
        assertNull(shadowOf(app).getLastRequestedPermission());
        assertEquals("Skin.agora.onJoinSuccess('granted',3)", script().get(0));
    }

    @Test
    public void voiceChatWithoutAppIdFailsToStart() {
        start();
        assertThrows(RuntimeException.class, () -> AgoraWrapper.initAgora(""));
    }

    @Test
    public void audioSettingsAreLogged() {
        start();
        AgoraWrapper.initAgora("app-id");
        AgoraWrapper.setEnableSpeakerphone(true);
        AgoraWrapper.setDefaultAudioRoutetoSpeakerphone(false);
        AgoraWrapper.adjustRecordingSignalVolume(100);
        AgoraWrapper.adjustPlaybackSignalVolume(500);
        List<String> logs = logs("agora");
        assertTrue(logs.contains("setEnableSpeakerphone true res=0"));
        assertTrue(logs.contains("setDefaultAudioRoutetoSpeakerphone false res=0"));
        assertTrue(logs.contains("adjustRecordingSignalVolume 100 res=0"));
        // Playback volume 500 is expected to be refused with some negative res, so only the prefix
        // is matched.
        assertTrue(logs.stream().anyMatch(line -> line.startsWith("adjustPlaybackSignalVolume 500 res=-")));
    }

    @Test
    public void facebookLogin() {
        AppActivity app = start();
        FBWrapper.login(1);
        answer(app, Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-token"));
        String success = loginSuccess(1);
        FBWrapper.login(1);
        answer(app, Activity.RESULT_CANCELED, null);
        FBWrapper.login(1);
        // CallbackManager passes an empty access_token with RESULT_OK on as a success, so this
        // onLoginFail is expected from what the wrapper does next.
        answer(app, Activity.RESULT_OK, new Intent().putExtra("access_token", ""));
        assertEquals(Arrays.asList(success, "Skin.firebase.onLoginFail(1)", "Skin.firebase.onLoginFail(1)"), script());
    }

    @Test
    public void googleLogin() {
        AppActivity app = start();
        FBWrapper.login(2);
        assertEquals(9001, shadowOf(app).peekNextStartedActivityForResult().requestCode);
        answer(app, Activity.RESULT_OK, new Intent().putExtra("id_token", "google-token"));
        String success = loginSuccess(2);
        FBWrapper.login(2);
        // An answer without id_token comes back from sign-in as status 12501, which reaches the
        // script as onLoginFail(2).
        answer(app, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(success, "Skin.firebase.onLoginFail(2)"), script());
    }

    @Test
    public void checkLoginAndUnknownLoginType() {
        AppActivity app = start();
        FBWrapper.login(1);
        answer(app, Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-token"));
        FBWrapper.checkLogin();
        // Built before the clock moves, so it holds the token from before the refresh and must
        // match the first two lines.
        String success = loginSuccess(1);
        // An hour on, the id token is refreshed before it is sent.
        ShadowSystemClock.advanceBy(Duration.ofHours(2));
        FBWrapper.checkLogin();
        // Idles the main looper so the queued refresh and its script call run before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        FBWrapper.login(5);
        // loginSuccess(1) is evaluated here, after the refresh, so it carries the new token; type
        // 5 matches neither login and gets onLoginFail(5).
        assertEquals(Arrays.asList(success, success, loginSuccess(1), "Skin.firebase.onLoginFail(5)"), script());
    }

    @Test
    public void logoutEndsTheSession() {
        AppActivity app = start();
        FBWrapper.login(2);
        answer(app, Activity.RESULT_OK, new Intent().putExtra("id_token", "google-token"));
        FBWrapper.logout();
        FBWrapper.checkLogin();
        assertEquals("Skin.firebase.onLoginFail(0)", script().get(1));
    }

    @Test
    public void pushTagsAndUserIdReachTheSdk() {
        start();
        OneSignalWrapper.setTag("level", "3");
        OneSignalWrapper.setTag("vip", "1");
        OneSignalWrapper.removeTag("level");
        OneSignalWrapper.setUserId("u1");
        OneSignalWrapper.removeUserId();
        List<String> sdk = logs("OneSignal");
        // The first OneSignal line is the SDK's init from app start; after it come exactly the
        // wrapper's calls, in call order.
        assertTrue(sdk.get(0).startsWith("init"));
        assertEquals(Arrays.asList("sendTag level=3", "sendTag vip=1", "deleteTag level", "setExternalUserId u1",
                "removeExternalUserId"), sdk.subList(1, sdk.size()));
    }

    @Test
    public void unpaidPurchaseReachesNothingAndEmptySkuFails() {
        start();
        PayWrapper.checkOrder();
        PayWrapper.purchase("gem_1");
        // checkOrder with nothing owned sends nothing, and the unpaid sku's code 1 is only logged,
        // never sent to the script.
        assertTrue(logs("GooglePay").contains("onPurchasesUpdated code = 1"));
        PayWrapper.purchase("");
        // The sku details query refuses an empty sku with code 5, the only line that reaches the
        // script.
        assertEquals(Arrays.asList("Skin.pay.onFail(5)"), script());
    }

    @Test
    public void paidPurchaseIsOwnedUntilConsumed() {
        start();
        // The billing client keeps gem_2 in its static set of paid skus.
        b_2.b("gem_2");
        PayWrapper.checkOrder();
        PayWrapper.purchase("gem_2");
        PayWrapper.checkOrder();
        List<String> paid = script();
        assertEquals(2, paid.size());
        // The first checkOrder saw nothing owned; the purchase result and the second checkOrder
        // then produce the same line.
        assertEquals(paid.get(0), paid.get(1));
        String[] args = paid.get(0).split("'");
        // Splitting a('x','y') on single quotes gives a(, x, the comma, y and ), so quoted
        // arguments sit at odd indexes: 5 is the third, the sku, and 7 the fourth, the token.
        assertEquals("gem_2", args[5]);
        String token = args[7];

        PayWrapper.consume("unknown", "p");
        // An unknown token gets code 8; the real one removes the purchase, so the final checkOrder
        // reports nothing.
        PayWrapper.consume(token, "p");
        PayWrapper.checkOrder();
        assertEquals(Arrays.asList(paid.get(0), paid.get(0), "Skin.pay.onFail(8)",
                "Skin.pay.onConsumeSuccess('" + token + "')"), script());
    }
}
