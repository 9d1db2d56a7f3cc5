/*
 * Static helpers for an Android app, grouped by concern: UI feedback and keyboard control, text
 * and clock-time formatting, screen and list geometry, converting dates for display with
 * Devanagari digits, Realm persistence, and stepping a month/year cursor. The Realm helpers share
 * one pattern: open a write transaction unless one is already open, give new objects the table's
 * maximum id plus one, write, then commit. The month helpers and getNepaliDate share state through
 * the static fields Constants.MONTH and Constants.YEAR. Callers read those fields back to learn
 * which month the last call moved to, so the order of calls decides what those fields hold.
 */
package com.melmevex.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.MelmeVexApplication;
import com.melmevex.model.Category;
import com.melmevex.model.Expenses;
import com.melmevex.model.Income;
import com.melmevex.model.NoteModel;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;

import io.realm.Realm;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Util {


    /**
     * Uses the long display duration; Toast needs a thread with a Looper, normally the main
     * thread.
     */
    public static void toast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns false when there is no active network at all (null info), and otherwise reports
     * whether that network is currently connected rather than merely available.
     */
    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }


    /**
     * Chooses the two-argument Html.fromHtml with legacy mode on API 24 and above, and the
     * single-argument form below that; the annotation silences the warning for the older call.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(final String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }

    }

    /**
     * Appends a red asterisk after the given text, e.g. "Amount" becomes "Amount*" with the colour
     * span covering only offsets 6 to 7.
     */
    public static SpannableStringBuilder setCompulsoryAsterisk(String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(text);
        int start = ssb.length();
        ssb.append("*");
        int end = ssb.length();
        // The exclusive-exclusive flag keeps characters inserted later at either edge of the
        // asterisk from taking on the red colour.
        ssb.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Keeps only the date part of a "yyyy-MM-dd hh:mm:ss" string by parsing it and reformatting as
     * "yyyy-MM-dd", both with the default locale.
     */
    public static String formatDate(String createdDate) {
        //original format
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date date = null;
        try {
            date = inputFormat.parse(createdDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //new format
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        String outputText = outputFormat.format(date);
        return outputText;
    }

    /**
     * Null or empty input is rejected before matching, and the whole sequence must match the
     * platform email pattern, not just a substring of it.
     */
    public static final boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


    /**
     * Returns the app-private files directory as a string; it reads
     * MelmeVexApplication.appContext, so that field must be set before this is called.
     */
    public static String getStoragePath() {
        File file = new File(MelmeVexApplication.appContext.getFilesDir().toString());
        String path = file.toString();
        // Creates the directory, with any parents, if it is missing, so callers can write into the
        // returned path straight away.
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * Returns the shared public Downloads directory without checking that it exists or creating
     * it.
     */
    public static File getDownloadsPath() {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return file;
    }

    /**
     * Asks the input method manager to hide the soft keyboard using the window token of the
     * focused view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        // With nothing focused, a fresh View stands in so there is still an object to take a
        // window token from.
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    /**
     * Whether the field's trimmed text reads as a number: with whole set, as Integer.valueOf reads
     * it, else as Double.valueOf does.
     */
    public static boolean isNumber(EditText field, boolean whole) {
        // Empty or blank text throws NumberFormatException in both parsers and so gives false;
        // with whole set, digits beyond int range such as "3000000000" also give false.
        try {
            if (whole) Integer.valueOf(field.getText().toString().trim());
            else Double.valueOf(field.getText().toString().trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Requests the soft keyboard for the focused view, or for a new View when nothing has focus;
     * SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
     */
    public static void showKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputMethodManager.showSoftInput(currentFocusedView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Builds the view's bounds in screen coordinates, or returns null for a null view.
     */
    public static Rect locateView(View view) {
        if (view == null)
            return null;
        int location[] = new int[2];
        // A NullPointerException while reading the screen location is treated like a null view and
        // gives null.
        try {
            view.getLocationOnScreen(location);
        } catch (NullPointerException e) {
            return null;
        }
        //Initialize the Rect with the view's position
        Rect rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        // Right and bottom come from the left/top plus the view's size, e.g. location (40, 200)
        // with size 100x50 gives the rect (40, 200, 140, 250).
        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();
        return rect;
    }

    /**
     * Turns a clock string into "HH:mm:ss". Any "am"/"pm" marker forces the 12-hour parsing path,
     * whatever withSeconds was.
     */
    public static String convertTo24HoursFormat(String oldTime, boolean withSeconds) {

        // The check is case-insensitive because the string is lowercased first.
        if (oldTime.toLowerCase().contains("am") || oldTime.toLowerCase().contains("pm")) {
            withSeconds = true;
        }

        if (withSeconds) {
            oldTime = oldTime.trim();
            // Fixed offsets expect a zero-padded "hh:mm AM" shape: hour at 0–1, minutes at 3–4,
            // marker at 6–7; a shorter or unpadded string throws from substring or parseInt.
            String hour = oldTime.substring(0, 2);
            String minute = oldTime.substring(3, 5);
            String status = oldTime.substring(6, 8);
            String hourToConvert = hour;

            if (status.toLowerCase().contains("pm")) {
                // PM adds 12 after taking the hour mod 12, so "02:30 PM" gives 14 and "12:05 PM"
                // gives 12 rather than 24.
                hourToConvert = String.valueOf(Integer.parseInt(hour) % 12 + 12);
            } else if (hour.equals("12")) {
                hourToConvert = "00";
            }
            return hourToConvert + ":" + minute + ":00";

        } else {
            oldTime = oldTime.trim();

            if (oldTime.toLowerCase().contains("am") || oldTime.toLowerCase().contains("pm")) {
                return oldTime.substring(0, 2) + ":" + oldTime.substring(3, 5) + ":00";
            } else if (oldTime.length() > 7) {
                return oldTime;
            }

            // Shorter strings get seconds appended and any spaces removed, so "14: 30" becomes
            // "14:30:00".
            String convertedHour = oldTime + ":00";
            if (convertedHour.contains(" ")) {
                convertedHour = convertedHour.replace(" ", "");
            }
            convertedHour = convertedHour.trim();
            return convertedHour;
        }
    }

    /**
     * Like convertTo24HoursFormat but yields "HH:mm" with no seconds; the same zero-padded "hh:mm
     * AM" offsets apply when an am/pm marker is present.
     */
    public static String convertTo24HoursMinuteFormat(String oldTime) {

        if (oldTime.toLowerCase().contains("am") || oldTime.toLowerCase().contains("pm")) {

            oldTime = oldTime.trim();

            String hour = oldTime.substring(0, 2);
            String minute = oldTime.substring(3, 5);
            String status = oldTime.substring(6, 8);
            String hourToConvert = hour;

            if (status.toLowerCase().contains("pm")) {
                hourToConvert = String.valueOf(Integer.parseInt(hour) % 12 + 12);
            } else if (hour.equals("12")) {
                hourToConvert = "00";
            }

            // For example "09:45 pm" gives "21:45" and "12:10 am" gives "00:10".
            return hourToConvert + ":" + minute;

        } else {

            oldTime = oldTime.trim();

            // Without a marker, spaces are stripped and the first five characters are rebuilt
            // around the colon, so "14:30:00" gives "14:30"; input must have at least five
            // characters.
            if (oldTime.contains(" ")) {
                oldTime = oldTime.replace(" ", "");
            }
            oldTime = oldTime.trim();
            return oldTime.substring(0, 2) + ":" + oldTime.substring(3, 5);
        }
    }

    /**
     * True only when the adapter has items and item 0 is completely visible; an empty list gives
     * false. The layout manager must be a LinearLayoutManager or the cast throws.
     */
    public static boolean isFirstItemDisplaying(RecyclerView rView) {
        int firstVisibleItemPosition = 0;
        if (rView.getAdapter().getItemCount() != 0) {
            firstVisibleItemPosition = ((LinearLayoutManager) rView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            if (firstVisibleItemPosition == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the last adapter position is completely visible; an empty list gives false,
     * and the same LinearLayoutManager cast applies.
     */
    public static boolean isLastItemDisplaying(RecyclerView rView) {
        if (rView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) rView.getLayoutManager())
                    .findLastCompletelyVisibleItemPosition();
            // NO_POSITION is returned when no item is completely visible; it is ruled out before
            // the comparison with count - 1.
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == rView.getAdapter().getItemCount() - 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rewrites a "year/month/day, Weekday" string as "day month year, weekday", where the day and
     * year are written with Devanagari digits and the weekday with the label chosen from the
     * English name.
     */
    public static String getConvertedNepaliDate(String nepaliDate) {

        // Input is "year/month/day, dayName"
        String[] array = nepaliDate.split("/");
        String year = array[0].trim();
        String month = array[1].trim();
        String dayPart = array[2].trim();

        String[] dayArray = dayPart.split(",");
        // For a day part of "15, Sunday", splitting on the comma gives dayNo 15 and dayName
        // "Sunday"; a non-numeric day throws NumberFormatException.
        int dayNo = Integer.valueOf(dayArray[0].trim());

        String date, day;

        // Each day number from 1 to 32 maps to its string of Devanagari digits.
        switch (dayNo) {
            case 1:
                date = "१";
                break;
            case 2:
                date = "२";
                break;
            case 3:
                date = "३";
                break;
            case 4:
                date = "४";
                break;
            case 5:
                date = "५";
                break;
            case 6:
                date = "६";
                break;
            case 7:
                date = "७";
                break;
            case 8:
                date = "८";
                break;
            case 9:
                date = "९";
                break;
            case 10:
                date = "१०";
                break;
            case 11:
                date = "११";
                break;
            case 12:
                date = "१२";
                break;
            case 13:
                date = "१३";
                break;
            case 14:
                date = "१४";
                break;
            case 15:
                date = "१५";
                break;
            case 16:
                date = "१६";
                break;
            case 17:
                date = "१७";
                break;
            case 18:
                date = "१८";
                break;
            case 19:
                date = "१९";
                break;
            case 20:
                date = "२०";
                break;
            case 21:
                date = "२१";
                break;
            case 22:
                date = "२२";
                break;
            case 23:
                date = "२३";
                break;
            case 24:
                date = "२४";
                break;
            case 25:
                date = "२५";
                break;
            case 26:
                date = "२६";
                break;
            case 27:
                date = "२७";
                break;
            case 28:
                date = "२८";
                break;
            case 29:
                date = "२९";
                break;
            case 30:
                date = "३०";
                break;
            case 31:
                date = "३१";
                break;
            case 32:
                date = "३२";
                break;
            // A day outside 1–32 falls back to the label used for 1.
            default:
                date = "१";
                break;
        }
        String dayName = dayArray[1].trim();
        // The English name must match exactly after trimming; "Sunday" and any unrecognised name
        // share the last label.
        switch (dayName) {
            case "Monday":
                day = "सोमबार";
                break;
            case "Tuesday":
                day = "मंगलबार";
                break;
            case "Wednesday":
                day = "बुधबार";
                break;
            case "Thursday":
                day = "बिहिबार";
                break;
            case "Friday":
                day = "शुक्रबार";
                break;
            case "Saturday":
                day = "शनिबार";
                break;
            case "Sunday":
            default:
                day = "आइतबार";
                break;
        }

        char[] yearDate = year.toCharArray();
        String nepaliYear = "";
        String one = "";
        // Exactly the first four characters of the year are converted one digit at a time and each
        // is logged, so the year needs at least four characters or the array index throws.
        for (int i = 0; i < 4; i++) {
            char c = yearDate[i];
            Log.d("TEXT", "" + c);
            switch (c) {
                case '1':
                    one = "१";
                    break;
                case '2':
                    one = "२";
                    break;
                case '3':
                    one = "३";
                    break;
                case '4':
                    one = "४";
                    break;
                case '5':
                    one = "५";
                    break;
                case '6':
                    one = "६";
                    break;
                case '7':
                    one = "७";
                    break;
                case '8':
                    one = "८";
                    break;
                case '9':
                    one = "९";
                    break;
                case '0':
                    one = "०";
                    break;
            }
            nepaliYear = nepaliYear.concat(one);
        }
        // The month is passed through as given, e.g. "7", while the day and year use the converted
        // digit strings.
        return date + " " + month + " " + nepaliYear + ", " + day;
    }

    /**
     * Saves a new Income under the next free id and commits at once.
     */
    public static void saveIncome(Income income) {
        Realm realm = MelmeVexApplication.getRealm();
        // A transaction is opened only if none is open, but the commit below runs either way, so
        // it also ends a transaction the caller had begun.
        if (!realm.isInTransaction())
            realm.beginTransaction();
        // The id is read after the write transaction begins, so no other write can slip in between
        // reading the max and inserting; an empty table gives null and so id 1, and a max of 7
        // gives 8.
        Number currentIdNum = realm.where(Income.class).max("id");
        int nextId;
        if (currentIdNum == null) {
            nextId = 1;
        } else {
            nextId = currentIdNum.intValue() + 1;
        }
        income.setId(nextId);
        // insertOrUpdate writes the object or overwrites the row with the same primary key, and
        // does not return a managed copy.
        realm.insertOrUpdate(income);
        // Committing makes the write visible; the following print re-queries all Income rows for
        // the log.
        realm.commitTransaction();
        System.out.println("Realm result =" + realm.where(Income.class).findAll());
    }

    /**
     * Same id-and-commit flow as saveIncome, but copyToRealm stores a managed copy of the Expenses
     * object.
     */
    public static void saveExpenses(Expenses expenses) {
        Realm realm = MelmeVexApplication.getRealm();
        if (!realm.isInTransaction())
            realm.beginTransaction();
        Number currentIdNum = realm.where(Expenses.class).max("id");
        int nextId;
        if (currentIdNum == null) {
            nextId = 1;
        } else {
            nextId = currentIdNum.intValue() + 1;
        }
        expenses.setId(nextId);
        realm.copyToRealm(expenses);
        realm.commitTransaction();
        System.out.println("Realm result =" + realm.where(Expenses.class).findAll());
    }


    /**
     * Writes the given Expenses as is, creating or replacing the row with its primary key; no new
     * id is assigned, so the object must already carry the id to update.
     */
    public static void updateExp(Expenses expenses, String predict) {
        Realm realm = MelmeVexApplication.getRealm();
        if (!realm.isInTransaction())
            realm.beginTransaction();
        realm.copyToRealmOrUpdate(expenses);
        realm.commitTransaction();
    }


    /**
     * Assigns the next Category id with the same max-plus-one rule, copies the object in and
     * commits.
     */
    public static void saveCategory(Category category) {
        Realm realm = MelmeVexApplication.getRealm();
        if (!realm.isInTransaction())
            realm.beginTransaction();
        Number currentIdNum = realm.where(Category.class).max("id");
        int nextId;
        if (currentIdNum == null) {
            nextId = 1;
        } else {
            nextId = currentIdNum.intValue() + 1;
        }
        category.setId(nextId);
        realm.copyToRealm(category);
        realm.commitTransaction();
        System.out.println("Realm result =" + realm.where(Expenses.class).findAll());
    }

    /**
     * Assigns the next NoteModel id with the same max-plus-one rule, copies it in and commits.
     */
    public static void saveNotes(NoteModel noteModel) {
        Realm realm = MelmeVexApplication.getRealm();
        if (!realm.isInTransaction())
            realm.beginTransaction();
        Number currentIdNum = realm.where(NoteModel.class).max("id");
        int nextId;
        if (currentIdNum == null) {
            nextId = 1;
        } else {
            nextId = currentIdNum.intValue() + 1;
        }
        noteModel.setId(nextId);
        realm.copyToRealm(noteModel);
        realm.commitTransaction();
        System.out.println("Realm result =" + realm.where(NoteModel.class).findAll());
    }

    /**
     * Creates or replaces the note by its primary key without changing its id, then commits and
     * logs all notes.
     */
    public static void updateNote(NoteModel noteModel) {
        Realm realm = MelmeVexApplication.getRealm();
        if (!realm.isInTransaction())
            realm.beginTransaction();
        realm.copyToRealmOrUpdate(noteModel);
        realm.commitTransaction();
        System.out.println("Realm result =" + realm.where(NoteModel.class).findAll());
    }


    /**
     * Creates or replaces the category by its primary key without changing its id, then commits
     * and logs all categories.
     */
    public static void updateCategory(Category category) {
        Realm realm = MelmeVexApplication.getRealm();
        if (!realm.isInTransaction())
            realm.beginTransaction();
        realm.copyToRealmOrUpdate(category);
        realm.commitTransaction();
        System.out.println("Realm result =" + realm.where(Category.class).findAll());
    }

    /**
     * Returns the label of the month after the given one and moves Constants.MONTH forward by one;
     * a month outside 1–12 returns "" and changes nothing.
     */
    public static String getNextDate(int month, int year) {
        String dateList = "";
        System.out.println("next date>>" + month + ", year>>" + year);
        switch (month) {
            case 1:
                dateList = "JESTHA -" + year;
                Constants.MONTH = 2;
                break;
            case 2:
                dateList = "ASHADH -" + year;
                Constants.MONTH = 3;
                break;

            case 3:
                dateList = "SHRAWAN -" + year;
                Constants.MONTH = 4;
                break;
            case 4:
                dateList = "BHADRA -" + year;
                Constants.MONTH = 5;
                break;
            case 5:
                dateList = "ASOJ -" + year;
                Constants.MONTH = 6;
                break;
            case 6:
                dateList = "KARTIK -" + year;
                Constants.MONTH = 7;
                break;
            case 7:
                dateList = "MANGSIR -" + year;
                Constants.MONTH = 8;
                break;
            case 8:
                dateList = "PAUSH -" + year;
                Constants.MONTH = 9;
                break;
            case 9:
                dateList = "MAGH -" + year;
                Constants.MONTH = 10;
                break;
            case 10:
                dateList = "FALGUN -" + year;
                Constants.MONTH = 11;
                break;
            case 11:
                dateList = "CHAITRA -" + year;
                Constants.MONTH = 12;
                break;
            case 12:
                // December wraps around: MONTH becomes 1 and YEAR becomes year + 1, e.g. (12, Y)
                // yields "BAISHAKH -" followed by Y+1. No other case writes YEAR.
                Constants.MONTH = 1;
                Constants.YEAR = year + 1;
                dateList = "BAISHAKH -" + Constants.YEAR;
                break;
        }
        return dateList;
    }

    /**
     * Sets the cursor to the given month and year and returns that month's label.
     */
    public static String getTodayDate(int month, int year) {
        String dateList = "";
        System.out.println("today date>>" + month + ", year>>" + year);
        dateList = "JESTHA -" + year;
        // Both fields are written before the switch, so even a month outside 1–12 is stored; in
        // that case the "JESTHA" label set above is returned.
        Constants.MONTH = month;
        Constants.YEAR = year;
        switch (month) {
            case 1:
                dateList = "Baisakh -" + year;
                break;
            case 2:
                dateList = "Jestha -" + year;
                break;
            case 3:
                dateList = "Ashadh -" + year;
                break;
            case 4:
                dateList = "Shrawan -" + year;
                break;
            case 5:
                dateList = "Bhadra -" + year;
                break;

            case 6:
                dateList = "Asoj -" + year;
                break;
            case 7:
                dateList = "Kartik -" + year;
                break;
            case 8:
                dateList = "Mangsir -" + year;
                break;
            case 9:
                dateList = "Paush -" + year;
                break;
            case 10:
                dateList = "Magh -" + year;
                break;
            case 11:
                dateList = "Falgun -" + year;
                break;
            case 12:
                dateList = "Chaitra -" + year;
                break;

        }
        return dateList;
    }

    /**
     * Mirror of getNextDate: returns the label for the month before the given one and moves
     * Constants.MONTH back.
     */
    public static String getPrevDate(int month, int year) {
        String dateList = "";
        System.out.println("prev date>>" + month + ", year>>" + year);
        int preYear = year - 1;
        // This label is preset for months outside 1–12, which return it without touching
        // Constants.
        dateList = "Chaitra -" + preYear;
        switch (month) {
            // January wraps back to month 12 of year - 1 and is the only case that writes
            // Constants.YEAR.
            case 1:
                dateList = "Chaitra -" + preYear;
                Constants.MONTH = 12;
                Constants.YEAR = preYear;
                break;
            case 2:
                dateList = "Baishakh -" + year;
                Constants.MONTH = 1;
                break;
            case 3:
                dateList = "Jestha -" + year;
                Constants.MONTH = 2;
                break;

            case 4:
                dateList = "Ashadh -" + year;
                Constants.MONTH = 3;
                break;
            case 5:
                dateList = "Shrawan -" + year;
                Constants.MONTH = 4;
                break;
            case 6:
                dateList = "Bhadra -" + year;
                Constants.MONTH = 5;
                break;
            case 7:
                dateList = "Asoj -" + year;
                Constants.MONTH = 6;
                break;
            case 8:
                dateList = "Kartik -" + year;
                Constants.MONTH = 7;
                break;
            case 9:
                dateList = "Mansir -" + year;
                Constants.MONTH = 8;
                break;
            case 10:
                dateList = "Paush -" + year;
                Constants.MONTH = 9;
                break;
            case 11:

                dateList = "Magh -" + year;
                Constants.MONTH = 10;
                break;
            case 12:
                Constants.MONTH = 11;
                dateList = "Falgun -" + year;
                break;

        }
        return dateList;
    }


    /**
     * Parses a "yyyy-MM-dd" string to a Date at midnight in the default time zone.
     */
    public static Date convertedDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Starting from the current moment means a string that fails to parse returns now rather
        // than null.
        Date convertedDate = new Date();
        try {
            convertedDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }


    /**
     * Formats the date as "yyyy-MM-dd" and logs it.
     */
    public static String getConvertedDate(Date userDate) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = "";
        try {
            formattedDate = df.format(userDate);

            System.out.println("Current Date Time : " + formattedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }


    /**
     * Converts today's device-calendar date with DateConverter and syncs the month/year cursor in
     * Constants to the result.
     */
    public static Model getNepaliDate() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH); // Note: zero based!
        int day = now.get(Calendar.DAY_OF_MONTH);
        DateConverter dateConverter = new DateConverter();
        Model nepaliDate = null;
        try {
            // Calendar months run from zero, so one is added to get the 1–12 month passed to the
            // converter.
            nepaliDate = dateConverter.getNepaliDate(year, (month + 1), day);
            // The converted model's month is stored plus one, and its year is stored unchanged.
            Constants.MONTH = nepaliDate.getMonth() + 1;
            Constants.YEAR = nepaliDate.getYear();

            System.out.println("month user visibility>>{{" + Constants.MONTH);
        } catch (Exception e) {

        }
        return nepaliDate;
    }
}
