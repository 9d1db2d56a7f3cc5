/*
 * Parsed answer of the audio notice list: a success text and a list of Datum rows, each with a
 * notice's title, text, publisher and date. The server fields have getters only, so they are set
 * only when the answer is parsed.
 */
package com.melmevex.http.model;

import java.util.List;

/**
 * Answer of getaudiolist. selected is a screen flag (the notice being read aloud).
 */
public class AudioModel {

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
        private String notice;
        private String publisher;
        private String publishedDate;
        /**
         * Defaults to false like any unset boolean; setSelected is the only method that changes
         * it.
         */
        private boolean selected;

        public String getTitle() {
            return title;
        }

        public String getNotice() {
            return notice;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getPublishedDate() {
            return publishedDate;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
