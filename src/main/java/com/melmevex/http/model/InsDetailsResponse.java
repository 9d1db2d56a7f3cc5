/*
 * Parsed answer for one institution: a success text, a single Data object with logo, location,
 * phone, email and website, and a separate list of Subcat rows. Data is one object rather than a
 * list, so a caller reads it without indexing.
 */
package com.melmevex.http.model;

import java.util.List;

/**
 * Answer of insData: the institution's contact data and its branch links (subcats).
 */
public class InsDetailsResponse {

    private String success;
    private Data data;
    private List<Subcat> subcats;

    public String getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public List<Subcat> getSubcats() {
        return subcats;
    }

    public static class Data {

        private String logo;
        private String location;
        private String phone;
        private String email;
        private String website;

        public String getLogo() {
            return logo;
        }

        public String getLocation() {
            return location;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getWebsite() {
            return website;
        }
    }

    /**
     * Each row pairs a target with the label shown for it, both kept as raw strings with no check
     * that link is a valid address.
     */
    public static class Subcat {

        private String link;
        private String linktext;

        public String getLink() {
            return link;
        }

        public String getLinktext() {
            return linktext;
        }
    }
}
