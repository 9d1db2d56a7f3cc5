/*
 * Plain, non-Realm holder of one money-manager entry: id, date text, amount, note, type and
 * category, all set through setters. amount is a double, as in Expenses, so values keep their
 * fractions.
 */
package com.melmevex.model;

/**
 * Unmanaged copy of an Expenses row for the report, with its date as "y-m-d" text.
 */
public class Expenses1 {

    private int id;
    /**
     * Kept as text, so comparing dates as strings misorders unpadded parts: "1-1-10" sorts before
     * "1-1-9".
     */
    private String date;
    private double amount;
    private String note;
    private String type;
    private String category;

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
