/*
 * Holds one selectable row of the filter screen as an int id, a title and a checked flag; only the
 * flag can change after construction.
 */
package com.melmevex.model;

/**
 * Holder of the rows of the filter screen.
 */
public class FilterModel {

    public static class Datum {

        private int id;
        private String title;
        private boolean check;

        public Datum(int id, String title, boolean check) {
            this.id = id;
            this.title = title;
            this.check = check;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean getCheck() {
            return check;
        }

        /**
         * The only mutator, so the screen can tick or untick a row in place without rebuilding it.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
