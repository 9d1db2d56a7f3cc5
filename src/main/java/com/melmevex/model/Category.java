/*
 * Realm record of one money-manager category: an int primary key, a name and a type.
 */
package com.melmevex.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm money-manager category; type is "exp" or "income".
 */
public class Category extends RealmObject {

    @PrimaryKey
    private int id;
    private String catname;
    private String type;

    public Category() {
    }

    /**
     * Leaves id at 0, so setId must assign a distinct key before storing, or rows would share
     * primary key 0.
     */
    public Category(String catname, String type) {
        this.catname = catname;
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getType() {
        return type;
    }
}
