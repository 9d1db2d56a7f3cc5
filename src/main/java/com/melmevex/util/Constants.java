package com.melmevex.util;

/**
 * Shared mutable state read and written across screens.
 */
public class Constants {

    /**
     * Nepali (BS) month, 1-based, and year shown by the money manager. MoneyManagerActivity sets
     * them to today's date, and Util.getNextDate/getPrevDate move them.
     */
    public static int MONTH;
    public static int YEAR;

    /**
     * Currency of the open credit profile, set from the profile when its screen opens. Until then
     * it holds the same default as SessionManager.getCurrency.
     */
    public static String CURRENCY = "NRS";

    /** Set when the notice filter changed, so the notice list reloads. */
    public static boolean ISCHANGED = false;

    /** Set when the notice list must be fetched again on resume. */
    public static boolean REFRESH_NOTICELIST = false;

    /** Set when an item was added to the favourites. */
    public static boolean FAVORITE_ADDED = false;

    /** Set when the institution filter data changed, so the profile refetches it. */
    public static boolean CHANGED_INSTDATA = false;

    /** Set when the user's profile changed, so the profile screen refetches it. */
    public static boolean isChangedProfile = false;

    /** Name of the radio station last chosen. */
    public static String RADIONAME = "";
}
