package com.melmevex.http.model;

import java.util.List;

/**
 * Answer of allInsType. The list is cached as JSON in the session.
 */
public class InstitutionsTypeResponse {

    private String success;
    private List<Datum> data;

    public String getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
