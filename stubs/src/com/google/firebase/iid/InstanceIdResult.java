// Stand-in for Firebase instance id's result (com.google.firebase.iid.InstanceIdResult), which
// can't be had here: it carries the token made on this device.
package com.google.firebase.iid;

public class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
