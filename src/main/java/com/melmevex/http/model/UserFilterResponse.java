package com.melmevex.http.model;

/**
 * Answer of getUserFilters: the user's notice types and followed institutions, as csv id lists.
 */
public class UserFilterResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String noticeTypes;
        private String insNames;

        public String getNoticeTypes() {
            return noticeTypes;
        }

        public String getInsNames() {
            return insNames;
        }
    }
}
