/*
 * Parsed answer of logging in, signing up or resetting a password: success and message texts plus
 * a Data object describing the user, with the token, id, names, contact fields and image link, all
 * as strings.
 */
package com.melmevex.http.model;

/**
 * Answer of login, signup (Facebook form) and resetPassword: the logged-in user and its token.
 */
public class LoginResponse {

    private String success;
    private String message;
    private Data data;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Stays null when the answer has no data object, so check success before reading the token or
     * id from it.
     */
    public Data getData() {
        return data;
    }

    public static class Data {

        private String token;
        private String id;
        private String fullName;
        private String email;
        private String username;
        private String phone;
        private String image;

        public String getToken() {
            return token;
        }

        public String getId() {
            return id;
        }

        public String getFullName() {
            return fullName;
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
