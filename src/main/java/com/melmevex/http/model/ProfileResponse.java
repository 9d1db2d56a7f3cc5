/*
 * Parsed answer of the profile request: a success text and Datum records with full name, email,
 * username, phone and image link. Unlike LoginResponse, the name field is fullname rather than
 * fullName and there is no id or token.
 */
package com.melmevex.http.model;

import java.util.List;

/**
 * Answer of userById: a one-element list with the user's record.
 */
public class ProfileResponse {

    private String success;
    private List<Datum> data;

    public String getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        private String fullname;
        private String email;
        private String username;
        private String phone;
        private String image;

        public String getFullname() {
            return fullname;
        }

        public String getEmail() {
            return email;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getImage() {
            return image;
        }
    }
}
