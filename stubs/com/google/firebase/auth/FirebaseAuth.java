// Stand-in for Firebase Auth: signs in, in memory, whoever brings a credential with a token;
// the user's uid is derived from that token.
package com.google.firebase.auth;

import com.google.android.gms.f.h;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public h<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.token == null || credential.token.isEmpty()) {
            return new h<>(null, new IllegalArgumentException("credential has no token"));
        }
        String uid = UUID.nameUUIDFromBytes(credential.token.getBytes()).toString();
        currentUser = new FirebaseUser(new UserInfo(credential.providerId, uid));
        return new h<>(new AuthResult(), null);
    }

    public void signOut() {
        currentUser = null;
    }
}
