/*
 * Parsed answer of the event list: a success text and a list of Data rows naming each event, its
 * institution, date and location. Every field is a read-only string set only by parsing, and
 * nothing here converts or checks it.
 */
package com.melmevex.http.model;

import java.util.List;

/**
 * Answer of getEvent.
 */
public class EventsModel {

    private String success;
    private List<Data> data;

    public String getSuccess() {
        return success;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String eventName;
        private String insName;
        private String eventDate;
        private String eventLocation;

        public String getEventName() {
            return eventName;
        }

        public String getInsName() {
            return insName;
        }

        public String getEventDate() {
            return eventDate;
        }

        public String getEventLocation() {
            return eventLocation;
        }
    }
}
