/*
 * Realm record of one credit-tracker profile with an int primary key, a type, a name, a currency
 * code and a checked flag.
 */
package com.melmevex.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm credit-tracker profile; type is "personal" or "business", currncy the currency code.
 * checked marks the profile in use.
 */
public class CreditProfileModel extends RealmObject {

    @PrimaryKey
    private int id;
    private String type;
    private String name;
    private String currncy;
    private boolean checked;

    public CreditProfileModel() {
    }

    /**
     * id stays 0 and checked false; setId and setChecked are the only ways to change them, so a
     * key must be set before storing.
     */
    public CreditProfileModel(String type, String name, String currncy) {
        this.type = type;
        this.name = name;
        this.currncy = currncy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCurrncy() {
        return currncy;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
