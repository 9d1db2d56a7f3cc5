// Stand-in for the Nepali date converter's date value (com.hornet.dateconverter.Model), which
// can't be had here: a Bikram Sambat date whose month is 0-based (0 = Baishakh ... 11 = Chaitra).
package com.hornet.dateconverter;

public class Model {

    private int year;
    private int month;
    private int day;

    /**
     * @param year  BS year
     * @param month BS month, 0-based
     * @param day   day of month, from 1
     */
    public Model(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    /** The BS month, 0-based: callers add 1 to show it. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
