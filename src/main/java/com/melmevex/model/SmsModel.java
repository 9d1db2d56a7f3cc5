package com.melmevex.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm copy of one banking SMS, keyed by the inbox _id text. date is the formatted date and
 * dateMills the same instant in ms. giveFor and giveTo are the user's notes on the message.
 */
public class SmsModel extends RealmObject {

    @PrimaryKey
    private String id;
    private String threadId;
    private String address;
    private String person;
    private String date;
    private long dateMills;
    private String body;
    private String giveFor;
    private String giveTo;

    public SmsModel() {
    }

    public SmsModel(String id, String threadId, String address, String person, String date, long dateMills, String body) {
        this.id = id;
        this.threadId = threadId;
        this.address = address;
        this.person = person;
        this.date = date;
        this.dateMills = dateMills;
        this.body = body;
    }

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public long getDateMills() {
        return dateMills;
    }

    public String getBody() {
        return body;
    }

    public String getGiveFor() {
        return giveFor;
    }

    public void setGiveFor(String giveFor) {
        this.giveFor = giveFor;
    }

    public String getGiveTo() {
        return giveTo;
    }

    public void setGiveTo(String giveTo) {
        this.giveTo = giveTo;
    }
}
