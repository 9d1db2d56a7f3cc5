/*
 * Parsed answer of the video list: a success text and Datum rows, each with a title, imghd and
 * videoid, all strings with getters only; nothing here builds a link from them.
 */
package com.melmevex.http.model;

import java.util.List;

/**
 * Answer of allVideos. The list is cached as JSON in the session.
 */
public class VideoResponse {

    private String success;
    private List<Datum> data;

    public String getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        private String title;
        private String imghd;
        private String videoid;

        public String getTitle() {
            return title;
        }

        public String getImghd() {
            return imghd;
        }

        public String getVideoid() {
            return videoid;
        }
    }
}
