package com.melmevex.http.model;

/**
 * One station of the radio.json list. playing is a screen flag, not sent by the server.
 */
public class RadioResponse {

    private String name;
    private String address;
    private String stream;
    private String logo;
    private boolean playing;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getStream() {
        return stream;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
