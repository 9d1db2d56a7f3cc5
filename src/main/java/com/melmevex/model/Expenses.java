package com.melmevex.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm money-manager entry, dated in the Nepali calendar. type is "exp" or "income" and category
 * holds the category name. The month field is queried as "month"; its accessors are
 * getMolnth/setMolnth.
 */
public class Expenses extends RealmObject {

    @PrimaryKey
    private int id;
    private int year;
    private int month;
    private int day;
    private double amount;
    private String note;
    private String category;
    private String type;

    public Expenses() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMolnth() {
        return month;
    }

    public void setMolnth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
