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

    public static class Data extends NoticeListResponse.Datum {
    }
}
