package com.melmevex.http.model;

import java.util.List;

/**
 * Answer of getRashifal: one entry for the asked period, holding its validity text and the
 * list of signs. The sign lists are cached as JSON in the session.
 */
public class RashifalResponse {

    private String success;
    private List<Datum> data;

    public String getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        private String validity;
        private List<Rashi> rashi;

        public String getValidity() {
            return validity;
        }

        public List<Rashi> getRashi() {
            return rashi;
        }
    }

    public static class Rashi {

        private String title;
        private String desc;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImage() {
            return image;
        }
    }
}
