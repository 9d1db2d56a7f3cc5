/*
 * Plain, non-database row filled through setters. name, address and contact describe the customer,
 * and lastbalance with lastdate give the transaction's amount and date; lastbalance is an int, so
 * amounts hold whole units only.
 */
package com.melmevex.model;

/**
 * One row of the all-transactions list: the customer and the transaction's signed amount.
 */
public class AllTransactionModel {

    private String name;
    private String address;
    private String contact;
    private int lastbalance;
    private String lastdate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContact(String contact) {
        this.contact = contact;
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
