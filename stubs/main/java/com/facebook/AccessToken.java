// Stand-in for the Facebook sign-in SDK's AccessToken (a sign-in service, not rebuilt here):
// only the members the app calls. No Facebook sign-in happens, so there is never a current token.
package com.facebook;

public class AccessToken {

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
