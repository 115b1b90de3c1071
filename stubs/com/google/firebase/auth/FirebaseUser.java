// Stand-in for Firebase Auth's user, signed in through one provider. Its id token lasts an hour;
// after that getIdToken refreshes it, finishing the task later on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.f.h;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class FirebaseUser {
    private static final long TOKEN_LIFETIME_MS = 60 * 60 * 1000;
    private final UserInfo info;
    private long issuedAt;
    private GetTokenResult token;

    FirebaseUser(UserInfo info) {
        this.info = info;
        refreshToken();
    }

    private void refreshToken() {
        issuedAt = SystemClock.elapsedRealtime();
        token = new GetTokenResult(UUID.nameUUIDFromBytes(("id:" + info.getUid() + ":" + issuedAt).getBytes()).toString());
    }

    public List<UserInfo> getProviderData() {
        return Collections.singletonList(info);
    }

    public h<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (!forceRefresh && SystemClock.elapsedRealtime() - issuedAt < TOKEN_LIFETIME_MS) {
            return new h<>(token, null);
        }
        final h<GetTokenResult> task = new h<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                refreshToken();
                task.c(token, null);
            }
        });
        return task;
    }
}
