/*
 * Realm record of one credit-tracker customer: an int primary key, the owning profile's id, name,
 * contact, address and two cached values. lastbalance and lastdate are not computed here; they
 * hold whatever a caller last stored through their setters.
 */
package com.melmevex.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm credit-tracker customer of one profile (profile_id). lastbalance and lastdate are the
 * running balance and the date of the last transaction, rewritten by the customer list screens.
 */
public class CustomerModel extends RealmObject {

    @PrimaryKey
    private int id;
    /**
     * The owning profile is a plain int id, not a Realm link, so removing a profile does not by
     * itself touch its customers.
     */
    private int profile_id;
    private String name;
    private String contact;
    private String address;
    private int lastbalance;
    private String lastdate;

    public CustomerModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProfile_id(int profile_id) {
        this.profile_id = profile_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getLastbalance() {
        return lastbalance;
    }

    public void setLastbalance(int lastbalance) {
        this.lastbalance = lastbalance;
    }

    public String getLastdate() {
        return lastdate;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }
}
