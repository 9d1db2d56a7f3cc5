/*
 * Keeps the app's saved key-value state behind static getters and setters: login flags and token,
 * user profile fields, cached content strings and category selections. There are two storage
 * paths. The first group of methods writes to the private preferences file opened by initSession,
 * using one shared editor. The remaining methods hand the same kind of key constants to the Prefs
 * helper. Each key is read and written through only one of these paths. logoutUser ties the login
 * pieces together by blanking the profile fields, clearing both login flags and emptying the
 * token.
 */
package com.melmevex.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.HashMap;

public class SessionManager {

    /**
     * These are the key strings under which values are saved. The string value, not the constant
     * name, is what gets stored, so changing a value leaves data saved earlier under the old key.
     * Callers can use the public keys, for example as keys into the map returned by
     * getUserDetails.
     */
    public static final String IS_LOGGEDIN = "is_login";
    public static final String COORPORATIVE = "coorporative";
    public static final String MERCHANT = "merchant";
    public static final String INSURANCE = "insurance";
    public static final String DCLASS = "D_class";
    public static final String CCLASS = "C_class";
    public static final String BCLASS = "B_class";
    public static final String ACLASS = "A_class";
    public static final String DAILY_RASHIFAL = "daily";
    public static final String WEEKLY_RASHIFAL = "weekly";
    public static final String YEARLY_RASHIFAL = "yearly";
    public static final String MONTHLY_RASHIFAL = "monthly";
    public static final String USERSTATUS = "user_status";
    public static final String IS_FIRSTTIME = "is_first_Time";
    public static final String ISCATEGORYSAVED = "isCategorySaved";


    /**
     * ACLASS_DATA and ACLASS ("A_class") are separate keys, so setAclassData and setAclass store
     * two independent values. The same split holds for the B, C and D class pairs and for the
     * insurance, merchant and cooperative pairs.
     */
    private static final String ACLASS_DATA = "ACLASS_DATA";
    public static final String BCLASS_DATA = "BCLASS_DATA";
    public static final String CCLASS_DATA = "CCLASS_DATA";
    public static final String DCLASS_DATA = "DCLASS_DATA";
    public static final String INSURANCE_DATA = "INSURANCE_DAT";
    public static final String MERCHANT_DATA = "MERCHANT_DATA";
    public static final String COORPORATIVE_DATA = "COORPORATE_DATA";
    public static final String RADIO_LIST = "radio_list";


    public static final String ADS_DATA = "ads_data";
    public static final String NEWS_DATA = "news_data";
    public static final String VIDEO_DATA = "video_data";
    public static final String LATERACY_DATA = "lateracy_data";
    public static final String FINTECH_DATA = "fintech_data";
    public static final String SHARE_BAZAR_DATA = "share_bazar_data";
    public static final String FAV_DATA = "fav_data";
    public static final String NOTICE_DATA = "notice_data";


    public static final String NAME = "name";


    /**
     * Names the private preferences file opened in initSession. Only the methods that go through
     * dataPref and dataEditor read or write it.
     */
    private static final String DATAPREF = "dataPref";
    private static Context context;
    /**
     * A single editor is shared by every dataPref setter. Each put is followed at once by commit
     * or apply, so no change is left pending between calls.
     */
    private static SharedPreferences.Editor dataEditor;
    private static SharedPreferences dataPref;
    private static String NOTICE_CATEGORIES = "notice_categories";
    private static String POSTED_DATA = "Sposted_data";
    private static String INSTITUTION_TYPES = "institution_types";
    private static String INSTITUTION_NAMES = "institution_names";
    /**
     * These keys are private, so callers reach their values only through the typed accessors here
     * or through the literal key strings in the map from getUserDetails.
     */
    private static String USERNAME = "username";
    private static final String FIRBASE_TOKEN="fbToken";
    private static String PHONENUMBER = "Phonenumber";
    private static String INS_TYPES = "InsTypes";
    private static String INSTITUTIONS = "institytions";
    private static String IMAGE_URL = "image_link";

    /**
     * Holds the whole value built by saveLoginToken, prefix included: saveLoginToken("abc") stores
     * "Bearer abc" under this key.
     */
    public static final String LOGIN_TOKEN = "prefs_lg_tk_pt";
    public static final String PREFS_LOGIN_STATUS = "prefs_Login_status";

    public static final String USERID = "userId";
    public static final String EMAIL = "email";
    public static final String CREDIT_PROFILE_ID = "profile_id";


    public static final String CURRENT_PLAYING = "current_playin";
    /**
     * A boolean flag written by setSecondTime and read by getRefreshTokenSecond. It lives in the
     * dataPref file, not behind Prefs.
     */
    private static final String REFRESH_TOKEN_SECOND = "refresh_token_seconde";
    public static final String CURRENCY = "currency";


    /**
     * Must run before any method that uses dataPref or dataEditor, or those calls throw
     * NullPointerException. A null context is ignored and leaves earlier state unchanged. The file is
     * private, so only this app can read it.
     */
    public static void initSession(Context context) {
        if (context != null) {
            dataPref = context.getSharedPreferences(DATAPREF, Context.MODE_PRIVATE);
            // The editor is created once here and reused by every dataPref setter. Calling
            // initSession again with a non-null context replaces both handles.
            dataEditor = dataPref.edit();
        }
    }

    public static void setSecondTime(boolean secondTime) {
        dataEditor.putBoolean(REFRESH_TOKEN_SECOND, secondTime);
        // apply() exists only from Gingerbread (API 9) onward, so older devices fall back to the
        // synchronous commit(). apply() updates the in-memory values at once and writes to disk in
        // the background, so a getter called right afterward already sees the new value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            dataEditor.commit();
        } else {
            dataEditor.apply();
        }

    }

    public static boolean getRefreshTokenSecond() {
        // Returns false when the flag has never been written.
        return dataPref.getBoolean(REFRESH_TOKEN_SECOND, false);

    }

    /**
     * Uses the same commit/apply choice as setSecondTime and stores the string exactly as passed.
     */
    public static void setNewsData(String data) {
        dataEditor.putString(NEWS_DATA, data);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            dataEditor.commit();
        } else {
            dataEditor.apply();
        }
    }

    public static String getNewsData() {
        // Returns "" rather than null when nothing is stored, as do the other dataPref string
        // getters. Callers should test for an empty string, not null, before parsing.
        return dataPref.getString(NEWS_DATA, "");
    }

    public static void setCurrentPlaying(String data) {
        dataEditor.putString(CURRENT_PLAYING, data);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            dataEditor.commit();
        } else {
            dataEditor.apply();
        }

    }

    public static String getCurrentPlaying() {
        return dataPref.getString(CURRENT_PLAYING, "");

    }
    /**
     * Overwrites any earlier radio list in a single put. Nothing is merged with the previous
     * value.
     */
    public static void setRadioList(String data) {
        dataEditor.putString(RADIO_LIST, data);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            dataEditor.commit();
        } else {
            dataEditor.apply();
        }

    }

    /**
     * Returns "" until setRadioList has saved something.
     */
    public static String getRadioList() {
        return dataPref.getString(RADIO_LIST, "");

    }

    public static void setVideoData(String data) {
        dataEditor.putString(VIDEO_DATA, data);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            dataEditor.commit();
        } else {
            dataEditor.apply();
        }
    }

    public static String getVideoData() {
        return dataPref.getString(VIDEO_DATA, "");
    }

    public static void setLateracyData(String data) {
        dataEditor.putString(LATERACY_DATA, data);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            dataEditor.commit();
        } else {
            dataEditor.apply();
        }
    }

    public static String getLateracyData() {
        return dataPref.getString(LATERACY_DATA, "");
    }

    public static void setFintechData(String data) {
        dataEditor.putString(FINTECH_DATA, data);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            dataEditor.commit();
        } else {
            dataEditor.apply();
        }
    }

    public static String getFintechData() {
        return dataPref.getString(FINTECH_DATA, "");
    }

    public static void setShareBazarData(String data) {
        dataEditor.putString(SHARE_BAZAR_DATA, data);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            dataEditor.commit();
        } else {
            dataEditor.apply();
        }
    }

    public static String getShareBazarData() {
        return dataPref.getString(SHARE_BAZAR_DATA, "");
    }

    public static void setFavData(String data) {
        dataEditor.putString(FAV_DATA, data);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            dataEditor.commit();
        } else {
            dataEditor.apply();
        }
    }

    public static String getFavData() {
        return dataPref.getString(FAV_DATA, "");

    }

    /**
     * Saved in the dataPref file. It is separate from NOTICE_CATEGORIES, which goes through Prefs.
     */
    public static void setNoticeData(String data) {
        dataEditor.putString(NOTICE_DATA, data);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            dataEditor.commit();
        } else {
            dataEditor.apply();
        }


    }


    public static String getNoticeData() {
        return dataPref.getString(NOTICE_DATA, "");

    }


    /**
     * IS_LOGGEDIN is a different key from PREFS_LOGIN_STATUS. Setting one leaves the other
     * unchanged, so isLoggedIn and getLoginStatus can disagree unless both are set, as logoutUser
     * does.
     */
    public static void setIsLoggedin(boolean login_status) {
        Prefs.putBoolean(IS_LOGGEDIN, login_status);
    }

    public static boolean isLoggedIn() {
        return Prefs.getBoolean(IS_LOGGEDIN, false);
    }

    public static void setAclassData(String data) {
        Prefs.putString(ACLASS_DATA, data);
    }

    public static String getAclassData() {
        return Prefs.getString(ACLASS_DATA, "");
    }

    public static void setIsFirsttime(boolean login_status) {
        Prefs.putBoolean(IS_FIRSTTIME, login_status);
    }

    public static boolean getIsFirsttime() {
        // Defaults to true, so a fresh install reports first time until setIsFirsttime(false) is
        // called.
        return Prefs.getBoolean(IS_FIRSTTIME, true);
    }

    public static void setBclassData(String data) {
        Prefs.putString(BCLASS_DATA, data);
    }

    public static String getBclassData() {
        return Prefs.getString(BCLASS_DATA, "");
    }

    public static void setAdsData(String data) {
        Prefs.putString(ADS_DATA, data);
    }

    public static String getAdsData() {
        // Unlike most string getters here, this defaults to null, so callers must null-check the
        // result before using it.
        return Prefs.getString(ADS_DATA, null);
    }

    public static void setCclassData(String data) {
        Prefs.putString(CCLASS_DATA, data);
    }

    public static void setCurrency(String data) {
        Prefs.putString(CURRENCY, data);
    }
    public static String getCurrency() {
        // Falls back to "NRS" when no currency has been saved.
        return Prefs.getString(CURRENCY, "NRS");
    }

    public static void setCreditProfileId(int data) {
        Prefs.putInt(CREDIT_PROFILE_ID, data);
    }

    public static int getCreditProfileId() {
        // Defaults to 1 when no profile id is stored, so from this getter alone an unset profile
        // looks the same as id 1.
        return Prefs.getInt(CREDIT_PROFILE_ID, 1);
    }

    public static String getCclassData() {
        return Prefs.getString(CCLASS_DATA, "");
    }

    public static void setDclassData(String data) {
        Prefs.putString(DCLASS_DATA, data);
    }

    public static String getDclassData() {
        return Prefs.getString(DCLASS_DATA, "");
    }

    public static void setInsuranceData(String data) {
        Prefs.putString(INSURANCE_DATA, data);
    }

    public static String getInsuranceData() {
        return Prefs.getString(INSURANCE_DATA, "");
    }

    public static void setMerchantData(String data) {
        Prefs.putString(MERCHANT_DATA, data);
    }

    public static String getMerchantData() {
        return Prefs.getString(MERCHANT_DATA, "");
    }

    public static void setCoorporativeData(String data) {
        Prefs.putString(COORPORATIVE_DATA, data);
    }

    public static String getCoorporativeData() {
        return Prefs.getString(COORPORATIVE_DATA, "");
    }

    public static void setAclass(String data) {
        Prefs.putString(ACLASS, data);
    }

    public static String getAclass() {
        // getAclass through getCoorporative, and getImageUrl, return null when unset, while their
        // *Data counterparts return "".
        return Prefs.getString(ACLASS, null);
    }

    public static void setBclass(String data) {
        Prefs.putString(BCLASS, data);
    }

    public static String getBclass() {
        return Prefs.getString(BCLASS, null);
    }

    public static void setCclass(String data) {
        Prefs.putString(CCLASS, data);
    }

    public static String getCclass() {
        return Prefs.getString(CCLASS, null);
    }

    public static String getDclass() {
        return Prefs.getString(DCLASS, null);
    }

    public static void setDclass(String data) {
        Prefs.putString(DCLASS, data);
    }

    public static String getInsurance() {
        return Prefs.getString(INSURANCE, null);
    }

    public static void setInsurance(String data) {
        Prefs.putString(INSURANCE, data);
    }

    public static String getMerchant() {
        return Prefs.getString(MERCHANT, null);
    }

    public static void setMerchant(String data) {
        Prefs.putString(MERCHANT, data);
    }

    public static String getCoorporative() {
        return Prefs.getString(COORPORATIVE, null);
    }

    public static void setCoorporative(String data) {
        Prefs.putString(COORPORATIVE, data);
    }

    public static String getImageUrl() {
        return Prefs.getString(IMAGE_URL, null);
    }

    public static void setImageUrl(String IMAGE_URL) {
        // The parameter shadows the private key constant. Qualifying with SessionManager makes the
        // value go under the "image_link" key rather than using the passed URL as the key.
        Prefs.putString(SessionManager.IMAGE_URL, IMAGE_URL);
    }

    /**
     * Signs the user out by writing empty strings to the profile keys instead of removing them,
     * then clearing both login flags and the token.
     */
    public static void logoutUser(Activity activity) {
        // Any exception from these writes is printed and swallowed, so logoutUser never throws.
        // Steps after a failing write are skipped.
        try {
            createUserDetails("", "", "", "", "", "");
            setIsLoggedin(false);
            setLoginStatus(false);
            // Writes "" directly instead of calling saveLoginToken, which would store "Bearer "
            // with nothing after it. getLoginToken then returns "" after logout.
            Prefs.putString(LOGIN_TOKEN, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void setNoticeCategories(String data) {
        Prefs.putString(NOTICE_CATEGORIES, data);
    }

    public static String getNoticeCategories() {
        return Prefs.getString(NOTICE_CATEGORIES, "");
    }

    public static void setPostedData(String data) {
        Prefs.putString(POSTED_DATA, data);
    }

    public static String getPostedData() {
        return Prefs.getString(POSTED_DATA, "");
    }

    public static void setInstitutionTypes(String data) {
        Prefs.putString(INSTITUTION_TYPES, data);
    }

    public static String getInstitutionTypes() {

        return Prefs.getString(INSTITUTION_TYPES, "");
    }

    public static void setInstitutionNames(String data) {
        Prefs.putString(INSTITUTION_NAMES, data);
    }

    public static String getInstitutionNames() {
        return Prefs.getString(INSTITUTION_NAMES, "");
    }

    public static void saveLoginToken(String data) {
        // The "Bearer " prefix is added here and saved with the token, so callers pass only the
        // raw token. Passing null stores "Bearer null" because of string concatenation.
        Prefs.putString(LOGIN_TOKEN, "Bearer " + data);
    }

    public static String getLoginToken() {
        return Prefs.getString(LOGIN_TOKEN, "");
    }

    public static boolean getLoginStatus() {
        return Prefs.getBoolean(PREFS_LOGIN_STATUS, false);
    }

    public static void setLoginStatus(boolean loggedin) {
        Prefs.putBoolean(PREFS_LOGIN_STATUS, loggedin);
    }

    public static void setCategorySavedStatus(boolean status) {
        Prefs.putBoolean(ISCATEGORYSAVED, status);
    }

    public static boolean getIsCategorySavedStatus() {
        return Prefs.getBoolean(ISCATEGORYSAVED, false);
    }


    /**
     * Writes all six profile fields in one call. Each single-field setter below writes one of the
     * same keys; for example, setName and createUserDetails both store under "name".
     */
    public static void createUserDetails(String id, String name, String email, String username, String phone, String image_link) {

        Prefs.putString(USERID, id);
        Prefs.putString(NAME, name);
        Prefs.putString(SessionManager.EMAIL, email);
        Prefs.putString(USERNAME, username);
        Prefs.putString(PHONENUMBER, phone);
        Prefs.putString(IMAGE_URL, image_link);
        Prefs.putString(IMAGE_URL, image_link);

    }

    /**
     * Builds a new map on every call, keyed by the same strings used for storage: "userId",
     * "name", "username", "email", "Phonenumber" and "image_link". A field that was never saved
     * maps to null, whereas the single-field getters below default to "".
     */
    public static HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();

        user.put(USERID, Prefs.getString(USERID, null));
        user.put(NAME, Prefs.getString(NAME, null));
        user.put(USERNAME, Prefs.getString(USERNAME, null));
        user.put(SessionManager.EMAIL, Prefs.getString(SessionManager.EMAIL, null));
        user.put(PHONENUMBER, Prefs.getString(PHONENUMBER, null));
        user.put(IMAGE_URL, Prefs.getString(IMAGE_URL, null));

        return user;
    }

    public static String getFirbaseToken() {
        // Returns null when no token has been saved.
        return Prefs.getString(FIRBASE_TOKEN, null);
    }

    public static void setFirbaseToken(String token) {
        Prefs.putString(FIRBASE_TOKEN, token);
    }

    public static String getInsTypes() {
        return Prefs.getString(INS_TYPES, "");
    }

    public static void setInsTypes(String _data) {
        Prefs.putString(INS_TYPES, _data);
    }

    public static String getINSTITUTIONS() {
        return Prefs.getString(INSTITUTIONS, "");
    }

    public static void setINSTITUTIONS(String _data) {
        Prefs.putString(INSTITUTIONS, _data);
    }

    /**
     * USERID is shared with createUserDetails, so setUserId overwrites the id written there, and
     * the reverse.
     */
    public static String getUserId() {
        return Prefs.getString(USERID, "");
    }

    public static void setUserId(String _data) {
        Prefs.putString(USERID, _data);
    }

    public static String getEmail() {
        return Prefs.getString(EMAIL, "");
    }

    public static void setEmail(String email) {
        Prefs.putString(EMAIL, email);
    }

    public static String getUsername() {
        return Prefs.getString(USERNAME, "");
    }

    public static void setUsername(String name) {
        Prefs.putString(USERNAME, name);
    }

    public static String getName() {
        return Prefs.getString(NAME, "");
    }

    public static void setName(String name) {
        Prefs.putString(NAME, name);
    }

    public static String getPhoneNumber() {
        return Prefs.getString(PHONENUMBER, "");
    }

    public static void setPhonenumber(String _data) {
        Prefs.putString(PHONENUMBER, _data);
    }

    /**
     * Each of the four rashifal keys ("daily", "weekly", "monthly", "yearly") holds one string and
     * returns "" when unset.
     */
    public static String getDailyRashifal() {
        return Prefs.getString(DAILY_RASHIFAL, "");
    }

    public static void setDailyRashifal(String _data) {
        Prefs.putString(DAILY_RASHIFAL, _data);
    }

    public static String getWeeklyRashifal() {
        return Prefs.getString(WEEKLY_RASHIFAL, "");
    }

    public static void setWeeklyRashifal(String _data) {
        Prefs.putString(WEEKLY_RASHIFAL, _data);
    }

    public static String getMonthlyRashifal() {
        return Prefs.getString(MONTHLY_RASHIFAL, "");
    }

    public static void setMonthlyRashifal(String _data) {
        Prefs.putString(MONTHLY_RASHIFAL, _data);
    }

    public static String getYearlyRashifal() {
        return Prefs.getString(YEARLY_RASHIFAL, "");
    }

    public static void setYearlyRashifal(String _data) {
        Prefs.putString(YEARLY_RASHIFAL, _data);
    }


}
