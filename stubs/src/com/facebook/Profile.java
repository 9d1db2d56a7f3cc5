// Stand-in for the Facebook SDK's user profile (com.facebook.Profile), which can't be had here.
// No one signs in here, so there is no current profile.
package com.facebook;

public class Profile {

    private final String id;

    private Profile(String id) {
        this.id = id;
    }

    public static Profile getCurrentProfile() {
        return null;
    }

    public String getId() {
        return id;
    }
}
