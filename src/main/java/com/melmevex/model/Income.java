package com.melmevex.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm income row; Util.saveIncome gives it the next free id.
 */
public class Income extends RealmObject {

    @PrimaryKey
    private int id;

    public Income() {
    }

    public void setId(int id) {
        this.id = id;
    }
}
