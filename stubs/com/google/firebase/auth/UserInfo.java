// Stand-in for Firebase Auth's per-provider user info.
package com.google.firebase.auth;

/**
 * A plain class with just these two fields here, whereas Firebase's UserInfo is an interface.
 */
public class UserInfo {
    private final String providerId;
    private final String uid;

    UserInfo(String providerId, String uid) {
        this.providerId = providerId;
        this.uid = uid;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getUid() {
        return uid;
    }
}
