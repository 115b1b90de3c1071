// Stand-in for Firebase Auth's user, signed in through one provider.
package com.google.firebase.auth;

import com.google.android.gms.f.h;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class FirebaseUser {
    private final UserInfo info;

    FirebaseUser(UserInfo info) {
        this.info = info;
    }

    public List<UserInfo> getProviderData() {
        return Collections.singletonList(info);
    }

    public h<GetTokenResult> getIdToken(boolean forceRefresh) {
        String token = UUID.nameUUIDFromBytes(("id:" + info.getUid()).getBytes()).toString();
        return new h<>(new GetTokenResult(token), null);
    }
}
