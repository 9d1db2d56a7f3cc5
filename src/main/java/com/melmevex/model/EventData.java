/*
 * Message object passed between screens. The first constructor fills only from and status; the
 * second fills the profile fields and from but leaves status false. A receiver should check
 * getFrom before reading other fields, which stay null for the form not used.
 */
package com.melmevex.model;

/**
 * EventBus payload. from names the event (login, logout, refreshNotice, active4, facebook); the
 * Facebook form also carries the user's profile data.
 */
public class EventData {

    private String from;
    private boolean status;
    private String name;
    private String fbid;
    private String image;
    private String fbToken;
    private String email;

    public EventData(String from, boolean status) {
        this.from = from;
        this.status = status;
    }

    public EventData(String name, String fbid, String image, String fbToken, String email, String from) {
        this.name = name;
        this.fbid = fbid;
        this.image = image;
        this.fbToken = fbToken;
        this.email = email;
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public boolean isStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getFbid() {
        return fbid;
    }

    public String getImage() {
        return image;
    }

    public String getEmail() {
        return email;
    }
}
