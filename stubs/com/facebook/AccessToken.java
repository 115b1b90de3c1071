// Stand-in for the Facebook SDK's access token.
package com.facebook;

public class AccessToken {
    private static AccessToken current;
    private final String token;

    AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * Here the token is only stored; the Facebook SDK's setter also caches it and broadcasts the
     * change.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
