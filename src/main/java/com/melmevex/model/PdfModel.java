package com.melmevex.model;

/**
 * One exported report file in the PDF list.
 */
public class PdfModel {

    private String title;
    private String date;
    private String size;
    private String uri;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getSize() {
        return size;
    }

    public String getUri() {
        return uri;
    }
}
