// Stand-in for the Facebook SDK's login result (com.facebook.login.LoginResult), which can't be
// had here. No login succeeds here, so none is ever made.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    private LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
