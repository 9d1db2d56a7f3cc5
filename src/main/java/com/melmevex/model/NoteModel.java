/*
 * Stores one note as a Realm row with an int primary key, a title, body text and a date string,
 * each read and written through a plain getter and setter.
 */
package com.melmevex.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm note; date is the Nepali date as "y-m-d" text.
 */
public class NoteModel extends RealmObject {

    /**
     * As the primary key, this id must be unique among stored notes, and Realm keeps it so.
     */
    @PrimaryKey
    private int id;
    private String title;
    private String notes;
    private String date;

    public NoteModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
