package com.melmevex.model;

import java.util.List;

/**
 * Answer of getAds. The ads list is cached as JSON in the session and read back as Datum items.
 */
public class AdsModel {

    private String success;
    private List<Datum> data;

    public String getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        // apphome, appinner or appcategory
        private String location;
        private String imagelink;

        public String getLocation() {
            return location;
        }

        public String getImagelink() {
            return imagelink;
        }
    }
}
