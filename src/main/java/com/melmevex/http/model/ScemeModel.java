package com.melmevex.http.model;

import java.util.List;

/**
 * Answer of allscheme: notices of the scheme kind, with the same fields as a notice.
 */
public class ScemeModel {

    private String success;
    private List<Data> data;

    public String getSuccess() {
        return success;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String id;
        private String title;
        private String insName;
        private String insId;
        private String insType;
        private String insTypeId;
        private String publishedDate;
        private String newspaper;
        private String thumb;
        private String detailLink;
        private int fav;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getInsName() {
            return insName;
        }

        public String getInsId() {
            return insId;
        }

        public String getInsType() {
            return insType;
        }

        public String getInsTypeId() {
            return insTypeId;
        }

        public String getPublishedDate() {
            return publishedDate;
        }

        public String getNewspaper() {
            return newspaper;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDetailLink() {
            return detailLink;
        }

        public int getFav() {
            return fav;
        }

        public void setFav(int fav) {
            this.fav = fav;
        }
    }
}
