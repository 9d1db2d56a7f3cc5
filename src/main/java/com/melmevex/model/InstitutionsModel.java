/*
 * Groups institutions under one type for an expandable list. The outer object carries the type's
 * text and its list of InstChild entries. The shown flag is its only state that changes after
 * construction, and setShown is what changes it.
 */
package com.melmevex.model;

import java.util.List;

/**
 * One institution type with the institutions of that type; shown tells whether the group is
 * expanded.
 */
public class InstitutionsModel {

    private String id;
    private String value;
    /**
     * The list passed in is kept as is, so later changes to that list also show up through
     * getChild.
     */
    private List<InstChild> child;
    private boolean shown;

    public InstitutionsModel(String id, String value, List<InstChild> child, boolean shown) {
        this.id = id;
        this.value = value;
        this.child = child;
        this.shown = shown;
    }

    public String getValue() {
        return value;
    }

    public List<InstChild> getChild() {
        return child;
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * Flipping this opens or closes the group; nothing else in the object changes.
     */
    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public static class InstChild {

        private String id;
        private String value;
        private String instype;

        public InstChild(String id, String value, String instype) {
            this.id = id;
            this.value = value;
            this.instype = instype;
        }

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public String getInstype() {
            return instype;
        }
    }
}
