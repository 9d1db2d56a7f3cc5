/*
 * Named string constants for the playback states; each value is the state name prefixed with
 * "PlaybackStatus_".
 */
package com.melmevex.player;

public class PlaybackStatus
{
    public static final String PLAYING="PlaybackStatus_PLAYING";
    public static final String PAUSED="PlaybackStatus_PAUSED";
    public static final String IDLE="PlaybackStatus_IDLE";
    public static final String ERROR="PlaybackStatus_ERROR";
    public static final String LOADING="PlaybackStatus_LOADING";
    public static final String STOPPED="PlaybackStatus_STOPPED";

    public PlaybackStatus()
    {
    }
}
