/*
 * Parsed answer of the news list: a success text and Datum rows, one per item, with publisher,
 * heading, date and three links. Every field is a string with a getter only.
 */
package com.melmevex.http.model;

import java.util.List;

/**
 * Answer of allNews. The list is cached as JSON in the session.
 */
public class NewsResponse {

    private String success;
    private List<Datum> data;

    public String getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        private String publisher;
        private String heading;
        private String pubdate;
        private String imglink;
        /**
         * Separate from imglink, so one row can carry both a picture and a publisher logo.
         */
        private String logolink;
        private String link;

        public String getPublisher() {
            return publisher;
        }

        public String getHeading() {
            return heading;
        }

        public String getPubdate() {
            return pubdate;
        }

        public String getImglink() {
            return imglink;
        }

        public String getLogolink() {
            return logolink;
        }

        public String getLink() {
            return link;
        }
    }
}
