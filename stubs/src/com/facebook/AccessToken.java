// Stand-in for the Facebook SDK's access token (com.facebook.AccessToken), which can't be had here.
// No sign-in happens here, so no token is ever made.
package com.facebook;

public class AccessToken {

    private AccessToken() {
    }
}
