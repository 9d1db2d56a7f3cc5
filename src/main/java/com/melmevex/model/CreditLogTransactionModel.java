/*
 * Realm record of one credit-tracker transaction, tied to its customer and profile by plain int
 * ids, not Realm links. It holds a date, a credit amount, a payment amount, notes and a type, with
 * both amounts as whole ints. The no-argument constructor leaves every field at its default, so
 * each value comes through its setter.
 */
package com.melmevex.model;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm credit-tracker transaction of one customer (customerId) in one profile (profile_id).
 * type is "payment" or "credit", and the matching amount field holds the sum.
 */
public class CreditLogTransactionModel extends RealmObject {

    @PrimaryKey
    private int id;
    private int customerId;
    private int profile_id;
    private Date date;
    /**
     * credit and payment are separate fields; the one not matching type stays 0 unless a caller
     * sets it, so a reader picks the field by type instead of adding both.
     */
    private int credit;
    private int payment;
    private String notes;
    private String type;

    public CreditLogTransactionModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setProfile_id(int profile_id) {
        this.profile_id = profile_id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
