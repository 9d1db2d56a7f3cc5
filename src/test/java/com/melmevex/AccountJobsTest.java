/*
 * Robolectric tests that drive the account screens reached from MainActivity's profile tab:
 * log-in, sign-up, profile edit, password change and reset, log-out and the filter pages. Each
 * test makes a fresh account named from System.nanoTime so that runs don't collide. The test sends
 * taps and text, then pumps the main looper with idle or idleUntil. It checks results both in
 * SessionManager and by posting forms straight to the HTTP server found at the melmevex.server.url
 * property. Every activity is created through build, which records it in started so that
 * stopActivities can pause and stop it after the test.
 */
package com.melmevex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmevex.http.ServiceGenerator;
import com.melmevex.ui.activity.CodeToLoginActivity;
import com.melmevex.ui.activity.FacebookActivity;
import com.melmevex.ui.activity.FilterActivity;
import com.melmevex.ui.activity.FilterAdapter;
import com.melmevex.ui.activity.ForgotPasswordActivity;
import com.melmevex.ui.activity.MainActivity;
import com.melmevex.ui.activity.SignupActivity;
import com.melmevex.ui.fragment.FragmentLogin;
import com.melmevex.ui.fragment.FragmentProfile;
import com.melmevex.util.ImageSelectorActivity;
import com.melmevex.util.SessionManager;
import com.melmevex.view.CustomProgressbar;
import com.melmevex.view.CustomProgressbarDialog;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs B1-B10: the account and its filters, from MainActivity's profile page, against the server stand-in. */
public class AccountJobsTest extends AppTest {

    /**
     * Every controller made by build, in creation order. A test that stops a controller itself
     * removes it from this list so it is not stopped twice.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Stops the test's activities, so their screens leave the EventBus. */
    @After
    public void stopActivities() {
        // Controllers are only paused and stopped, not destroyed.
        for (ActivityController<?> controller : started) {
            controller.pause().stop();
        }
    }

    /**
     * Base64 PNG that pickPhoto writes to disk as the chosen picture. Its bytes are only compared
     * with what the server returns.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    @Test
    public void b1LogInWithUsernameAndPasswordShowsTheProfile() {
        String name = newAccount("secret1");
        MainActivity main = openProfilePage().get();
        logIn(main, name, "secret1");

        // Two separate session readings, and both must report a logged-in user.
        assertTrue(SessionManager.isLoggedIn() && SessionManager.getLoginStatus());
        // The token must be "Bearer ", a space, then exactly 32 lowercase hex digits.
        assertTrue(SessionManager.getLoginToken().matches("Bearer [0-9a-f]{32}"));
        assertEquals(name + "@mail.example", SessionManager.getEmail());
        // The header sits outside the fragment, so this checks that MainActivity itself switched
        // to the profile title.
        assertEquals(main.getString(R.string.profile), text(main.getWindow().getDecorView(), R.id.tv_pageheader));
        // newAccount sets the full name to "Full " plus the username, so this text can only have
        // come from the server.
        assertEquals("Full " + name, text(child(main).getView(), R.id.tv_name));
    }

    @Test
    public void b2SignUpWithAPhotoStoresTheUserOnTheServer() throws Exception {
        // A new name each run, so sign-up never takes the already-registered path.
        String name = "s" + System.nanoTime();
        MainActivity main = openProfilePage().get();
        click(child(main).getView().findViewById(R.id.rl_createAccount));
        SignupActivity signup = start(SignupActivity.class, main);
        fill(signup, R.id.edt_fullname, "New " + name, R.id.edt_email, name + "@mail.example", R.id.edt_mobile, "9811111111",
                R.id.edt_password, "pw2", R.id.edt_repassword, "pw2");
        File photo = pickPhoto(signup, R.id.fl_image);
        click(signup.findViewById(R.id.ll_signup));
        // The sign-up screen finishing is the sign that the server accepted the form.
        idleUntil(signup::isFinishing);

        // Logging in with the e-mail as username reads the stored user back from the server,
        // independent of the app.
        JsonObject user = post("api", "login", "username", name + "@mail.example", "password", "pw2").getAsJsonObject("data");
        assertEquals("New " + name, user.get("fullName").getAsString());
        assertEquals("9811111111", user.get("phone").getAsString());
        // The image field is a URL. Its bytes must equal the picked file, so the upload carried
        // the photo unchanged.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), get(user.get("image").getAsString()));
        // Sign-up does not log the user in.
        assertFalse(SessionManager.isLoggedIn());
    }

    @Test
    public void b3ProfileShowsTheStoredUserAndFilterCounts() {
        String name = newAccount("pw3");
        // Seeds filters on the server before log-in: three notice types and four institutions, so
        // the profile's loads have data to show.
        post("api", "userFilters", "userId", userId(name, "pw3"), "noticeTypes", "1,2,5", "insNames", "101,103,111,110");
        MainActivity main = openProfilePage().get();
        logIn(main, name, "pw3");
        View profile = child(main).getView();
        // The filter counts arrive after the log-in replies, so the test waits for one of them
        // before reading the rest.
        idleUntil(() -> text(profile, R.id.tv_inscount).equals("1"));

        assertEquals("Full " + name, text(profile, R.id.tv_name));
        assertEquals(name + "@mail.example", text(profile, R.id.tv_emai));
        // The category count is the number of entries in noticeTypes: three for "1,2,5".
        assertEquals("3", text(profile, R.id.tv_catcount));
        int[] ids = {R.id.tv_acount, R.id.tv_bcount, R.id.tv_ccount, R.id.tv_dcount, R.id.tv_coorporativeCount, R.id.tv_merchantcount};
        String[] counts = {"1", "1", "0", "0", "0", "1"};
        // Each class counter is checked against the expected value at the same index.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(counts[i], text(profile, ids[i]));
        }
    }

    @Test
    public void b4EditProfileReachesTheServerAndKeepsThePassword() throws Exception {
        String name = newAccount("pw4");
        ActivityController<MainActivity> controller = openProfilePage();
        MainActivity main = controller.get();
        logIn(main, name, "pw4");
        click(child(main).getView().findViewById(R.id.tv_update));
        // Pausing and later resuming MainActivity mirrors it going behind the edit screen and
        // coming back. The renamed user is then awaited on its profile.
        controller.pause();
        SignupActivity edit = start(SignupActivity.class, main);
        // SignupActivity also serves as the edit screen. The header text and the disabled e-mail
        // field show that it opened in edit mode.
        assertEquals("Update Profile", text(edit.getWindow().getDecorView(), R.id.tv_pageheader));
        assertFalse(edit.findViewById(R.id.edt_email).isEnabled());
        fill(edit, R.id.edt_fullname, "Renamed " + name, R.id.edt_mobile, "9822222222");
        File photo = pickPhoto(edit, R.id.img_profile);
        click(edit.findViewById(R.id.ll_signup));
        idleUntil(edit::isFinishing);
        controller.resume();

        // The edit sends the e-mail as the username too, as sign-up does.
        JsonObject user = post("api", "login", "username", name + "@mail.example", "password", "pw4").getAsJsonObject("data");
        assertEquals("Renamed " + name, user.get("fullName").getAsString());
        assertEquals("9822222222", user.get("phone").getAsString());
        // The new photo replaced the server's image byte for byte.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), get(user.get("image").getAsString()));
        // Waits until the returning profile page shows the new name.
        idleUntil(() -> text(child(main).getView(), R.id.tv_name).equals("Renamed " + name));
    }

    @Test
    public void b5ChangePasswordReachesTheServer() {
        String name = newAccount("old5");
        MainActivity main = openProfilePage().get();
        logIn(main, name, "old5");
        click(child(main).getView().findViewById(R.id.tv_update));
        SignupActivity edit = start(SignupActivity.class, main);
        // The password change is reached from the edit screen and opens ForgotPasswordActivity.
        click(edit.findViewById(R.id.tv_forgetpwd));
        ForgotPasswordActivity change = start(ForgotPasswordActivity.class, edit);
        fill(change, R.id.edt_password, "new5", R.id.edt_confirmPwd, "new5");
        click(change.findViewById(R.id.btn_reset));
        idleUntil(change::isFinishing);

        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        // The new password logs in ("1") and the old one fails ("0"), so the change replaced the
        // password rather than adding one.
        assertEquals("1", post("api", "login", "username", name, "password", "new5").get("success").getAsString());
        assertEquals("0", post("api", "login", "username", name, "password", "old5").get("success").getAsString());
    }

    @Test
    public void b6ForgotPasswordCodeLogsInOnce() {
        String name = newAccount("pw6");
        String email = name + "@mail.example";
        MainActivity main = openProfilePage().get();
        click(child(main).getView().findViewById(R.id.tv_forgetpwd));
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, main);
        fill(forgot, R.id.edt_email, email);
        // The request is the reset tap. done waits until the screen has started its next activity,
        // and the code itself is read from what the server prints.
        String code = captureResetCode(email, () -> click(forgot.findViewById(R.id.btn_reset)),
                () -> shadowOf(forgot).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent that peekNextStartedActivity only looked at.
        Intent toCode = shadowOf(forgot).getNextStartedActivity();
        assertEquals(email, toCode.getStringExtra("email"));

        // The code screen is built directly from that intent, which carries the e-mail.
        CodeToLoginActivity codeScreen = build(CodeToLoginActivity.class, toCode).get();
        fill(codeScreen, R.id.edt_email, code);
        click(codeScreen.findViewById(R.id.btn_reset));
        idleUntil(codeScreen::isFinishing);
        assertTrue(SessionManager.isLoggedIn());
        assertEquals(email, SessionManager.getEmail());
        // After a code log-in, the code screen starts MainActivity with from=reset, and that
        // instance opens on the profile fragment.
        Intent back = shadowOf(codeScreen).getNextStartedActivity();
        assertEquals("reset", back.getStringExtra("from"));
        MainActivity reset = build(MainActivity.class, back).get();
        assertTrue(child(reset) instanceof FragmentProfile);

        // Reusing the same intent and code checks that the server accepts a code only once. The
        // screen stays open on the refusal.
        CodeToLoginActivity again = build(CodeToLoginActivity.class, toCode).get();
        fill(again, R.id.edt_email, code);
        click(again.findViewById(R.id.btn_reset));
        idleUntil(() -> "Invalid or used code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void b7LogOutClearsTheSessionAndShowsSignIn() {
        String name = newAccount("pw7");
        MainActivity main = openProfilePage().get();
        logIn(main, name, "pw7");
        // Log-out is local: no wait is needed before the checks.
        click(child(main).getView().findViewById(R.id.tv_logout));

        assertFalse(SessionManager.isLoggedIn() || SessionManager.getLoginStatus());
        // After log-out userId reads as "". A session that was never logged in gives null instead,
        // as loginRefusesEmptyFieldsAndAWrongPassword checks.
        assertEquals("", SessionManager.getUserDetails().get("userId"));
        assertEquals("", SessionManager.getLoginToken());
        assertTrue(child(main) instanceof FragmentLogin);
        assertEquals(main.getString(R.string.sign_in), text(main.getWindow().getDecorView(), R.id.tv_pageheader));
    }

    @Test
    public void b8FacebookButtonRunsTheSignInStandInWhichCancels() {
        MainActivity main = openProfilePage().get();
        click(child(main).getView().findViewById(R.id.rl_loginfb));
        // rl_loginfb starts FacebookActivity. Built here, it finishes by itself with
        // RESULT_CANCELED and leaves the user logged out.
        ActivityController<FacebookActivity> facebook = build(FacebookActivity.class,
                shadowOf(main).getNextStartedActivity());
        // One idle lets the started activity run through to its finish.
        idle();

        assertTrue(facebook.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(facebook.get()).getResultCode());
        assertFalse(SessionManager.isLoggedIn());
        assertTrue(child(main) instanceof FragmentLogin);
    }

    @Test
    public void b9NoticeCategoriesAreSavedAndTheUsersNoticesFollow() {
        String name = newAccount("pw9");
        MainActivity main = openProfilePage().get();
        logIn(main, name, "pw9");
        // A new account has no notice types.
        assertEquals("0", text(child(main).getView(), R.id.tv_catcount));
        click(child(main).getView().findViewById(R.id.ll_noticeCategore));
        FilterActivity filter = build(FilterActivity.class, shadowOf(main).getNextStartedActivity()).get();
        RecyclerView rows = filter.findViewById(R.id.rv_filter);
        // The list holds nine notice categories.
        assertEquals(9, rows.getAdapter().getItemCount());
        // Rows 0 and 2 are tapped, and the saved noticeTypes becomes "1,3", so row position p
        // stands for type p+1.
        tapRow(rows, 0);
        tapRow(rows, 2);
        click(filter.findViewById(R.id.tv_download));
        idleUntil(filter::isFinishing);

        assertEquals("Filters saved", ShadowToast.getTextOfLatestToast());
        assertEquals("1,3", post("api", "getUserFilters", "userId", userId(name, "pw9")).getAsJsonObject("data").get("noticeTypes").getAsString());
        // After saving, FilterActivity starts MainActivity again, and it is this new instance that
        // is checked.
        MainActivity after = build(MainActivity.class, shadowOf(filter).getNextStartedActivity()).get();
        idleUntil(() -> text(child(after).getView(), R.id.tv_catcount).equals("2"));
        // My Notices must list exactly the server's notices of type 1 or 3.
        assertMyNotices(after, notices(n -> n.get("noticeType").getAsString().matches("[13]")));
    }

    @Test
    public void b10FollowedInstitutionsOfOneClassAreSavedWithTheOtherClasses() {
        String name = newAccount("pw10");
        // Seeds types 3 and 4 and institutions 101 and 111 before log-in.
        post("api", "userFilters", "userId", userId(name, "pw10"), "noticeTypes", "3,4", "insNames", "101,111");
        MainActivity main = openProfilePage().get();
        logIn(main, name, "pw10");
        idleUntil(() -> text(child(main).getView(), R.id.tv_merchantcount).equals("1"));
        click(child(main).getView().findViewById(R.id.ll_bclass));
        FilterActivity filter = build(FilterActivity.class, shadowOf(main).getNextStartedActivity()).get();
        RecyclerView rows = filter.findViewById(R.id.rv_filter);
        // Nothing is checked on this class's page although 101 and 111 are followed. Only ids in
        // this page's list count as checked.
        assertEquals("", ((FilterAdapter) rows.getAdapter()).getCheckData());
        tapRow(rows, 0);
        assertEquals(R.drawable.ic_uncheck, drawableOf(filter.findViewById(R.id.img_check)));
        // Row 1 is tapped three times, so it ends checked, and row 0, tapped once, is checked too.
        tapRow(rows, 1);
        assertEquals(R.drawable.ic_check, drawableOf(filter.findViewById(R.id.img_check)));
        tapRow(rows, 1);
        assertEquals(R.drawable.ic_uncheck, drawableOf(filter.findViewById(R.id.img_check)));
        tapRow(rows, 1);
        click(filter.findViewById(R.id.tv_download));
        idleUntil(filter::isFinishing);

        // The saved list keeps 101 and 111 and adds the two rows checked here, 103 and 104, in
        // ascending order.
        assertEquals("101,103,104,111", post("api", "getUserFilters", "userId", userId(name, "pw10")).getAsJsonObject("data").get("insNames").getAsString());
        MainActivity after = build(MainActivity.class, shadowOf(filter).getNextStartedActivity()).get();
        // Waits until the B-class count shows the two new institutions. The A-class count is
        // checked as unchanged.
        idleUntil(() -> text(child(after).getView(), R.id.tv_bcount).equals("2"));
        assertEquals("1", text(child(after).getView(), R.id.tv_acount));
        Set<String> followed = new TreeSet<>(Arrays.asList("101", "103", "104", "111"));
        // My Notices must be exactly the server's type 3 or 4 notices from the four followed
        // institutions.
        assertMyNotices(after, notices(n -> n.get("noticeType").getAsString().matches("[34]") && followed.contains(n.get("insId").getAsString())));
    }

    @Test
    public void filterListsMatchWholeIdsAndDismissTheirOwnDialog() {
        // The ids "1" and "12" share a leading digit. With only 12 followed, the check data must
        // be "12" alone, so ids are matched whole.
        SessionManager.setINSTITUTIONS("[{\"id\":\"1\",\"value\":\"One\",\"instype\":\"9\"},{\"id\":\"12\",\"value\":\"Twelve\",\"instype\":\"9\"}]");
        SessionManager.setInstitutionNames("12");
        ActivityController<FilterActivity> controller = build(FilterActivity.class,
                new Intent().putExtra("from", "A_class"));
        RecyclerView rows = controller.get().findViewById(R.id.rv_filter);
        assertEquals("12", ((FilterAdapter) rows.getAdapter()).getCheckData());

        // EMIDetailsActivity's constructor call leaves CustomProgressbarDialog's dialog set before
        // CustomProgressbar's; FilterActivity's onStop must test the dialog it dismisses.
        CustomProgressbar.progressDialog = null;
        // Builds a dialog on this activity that is never shown, leaving CustomProgressbarDialog's
        // dialog set while CustomProgressbar's is null.
        new CustomProgressbarDialog(controller.get(), controller.get());
        try {
            // Stopping here runs FilterActivity's onStop with that mix of dialogs. Removing the
            // controller keeps stopActivities from stopping it again.
            controller.pause().stop();
        } finally {
            // Cleared in finally so the static dialog does not carry into later tests.
            CustomProgressbarDialog.progressDialog = null;
            started.remove(controller);
        }
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() {
        String name = newAccount("right");
        MainActivity main = openProfilePage().get();
        View login = child(main).getView();
        // The checks run in order: missing username first, then missing password, and only then
        // the server's refusal.
        click(login.findViewById(R.id.rl_signin));
        assertEquals(main.getString(R.string.username_required), ShadowToast.getTextOfLatestToast());
        fill(login, R.id.edt_email, name);
        click(login.findViewById(R.id.rl_signin));
        assertEquals(main.getString(R.string.password_required), ShadowToast.getTextOfLatestToast());
        fill(login, R.id.edt_password, "wrong");
        click(login.findViewById(R.id.rl_signin));
        idleUntil(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(SessionManager.isLoggedIn());
        // A session that never logged in has no userId at all (null), unlike after log-out.
        assertNull(SessionManager.getUserDetails().get("userId"));
        assertTrue(child(main) instanceof FragmentLogin);
    }

    @Test
    public void signUpRefusesEachBadFieldAndATakenEmail() {
        String taken = newAccount("pw");
        MainActivity main = openProfilePage().get();
        click(child(main).getView().findViewById(R.id.rl_createAccount));
        SignupActivity signup = start(SignupActivity.class, main);
        int[] fields = {R.id.edt_fullname, R.id.edt_email, R.id.edt_mobile, R.id.edt_password, R.id.edt_repassword};
        String[] values = {"Someone", taken + "@mail.example", "9800000001", "pw", "pw"};
        // Each pass blanks one of the five fields with a lone space. Every pass must give the same
        // all-fields toast, so a space counts as empty.
        for (int empty = 0; empty < fields.length; empty++) {
            for (int i = 0; i < fields.length; i++) {
                fill(signup, fields[i], i == empty ? " " : values[i]);
            }
            // Reset so that the assert reads a toast from this tap, not one left from the previous
            // pass.
            ShadowToast.reset();
            click(signup.findViewById(R.id.ll_signup));
            assertEquals(signup.getString(R.string.all_fileld_required), ShadowToast.getTextOfLatestToast());
        }
        // The last pass left repassword blank, so it is refilled along with an invalid e-mail.
        fill(signup, R.id.edt_email, "not-an-email", R.id.edt_repassword, "pw");
        click(signup.findViewById(R.id.ll_signup));
        assertEquals(signup.getString(R.string.email_not_valid), ShadowToast.getTextOfLatestToast());
        fill(signup, R.id.edt_email, taken + "@mail.example", R.id.edt_repassword, "other");
        click(signup.findViewById(R.id.ll_signup));
        assertEquals(signup.getString(R.string.password_not_matched), ShadowToast.getTextOfLatestToast());
        fill(signup, R.id.edt_repassword, "pw");
        click(signup.findViewById(R.id.ll_signup));
        // Only after every local check passes does the taken e-mail reach the server, which
        // refuses it.
        idleUntil(() -> "This e-mail is already registered".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(signup.isFinishing());
        // The existing account is unchanged by the refused sign-up.
        assertEquals("Full " + taken, post("api", "login", "username", taken, "password", "pw").getAsJsonObject("data").get("fullName").getAsString());
    }

    @Test
    public void passwordResetRefusesEmptyFieldsAnUnknownEmailAndAWrongCode() {
        String name = newAccount("pw");
        MainActivity main = openProfilePage().get();
        click(child(main).getView().findViewById(R.id.tv_forgetpwd));
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, main);
        click(forgot.findViewById(R.id.btn_reset));
        assertEquals(forgot.getString(R.string.email_required), ShadowToast.getTextOfLatestToast());
        // A new address each run, so no account can match it.
        fill(forgot, R.id.edt_email, "nobody" + System.nanoTime() + "@mail.example");
        click(forgot.findViewById(R.id.btn_reset));
        idleUntil(() -> "No account with this e-mail".equals(ShadowToast.getTextOfLatestToast()));
        // No code screen is started for an unknown address.
        assertNull(shadowOf(forgot).getNextStartedActivity());

        String email = name + "@mail.example";
        // Here the request goes straight to the server and done is always true, so only the
        // printed code is awaited.
        String code = captureResetCode(email, () -> post("api", "forgetPassword", "email", email), () -> true);
        CodeToLoginActivity codeScreen = build(CodeToLoginActivity.class,
                new Intent().putExtra("from", "code").putExtra("email", email)).get();
        click(codeScreen.findViewById(R.id.btn_reset));
        assertEquals(codeScreen.getString(R.string.please_enter_verification), ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code different from the real one: "000000", or "000001" when the real
        // code is "000000".
        fill(codeScreen, R.id.edt_email, code.equals("000000") ? "000001" : "000000");
        click(codeScreen.findViewById(R.id.btn_reset));
        idleUntil(() -> "Invalid or used code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SessionManager.isLoggedIn() || codeScreen.isFinishing());
    }

    // ---- helpers

    private <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        // setup takes the activity through creation to a resumed, visible state before it is
        // recorded.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    /** Makes an account on the server stand-in, as the sign-up screen does, and returns its username. */
    private static String newAccount(String password) {
        // The e-mail and the full name are derived from this username, and other tests rebuild
        // them the same way.
        String name = "u" + System.nanoTime();
        JsonObject r = post("api", "signup", "logintype", "1", "email", name + "@mail.example", "username", name,
                "fullname", "Full " + name, "phone", "9800000000", "password", password);
        assertEquals("1", r.get("success").getAsString());
        return name;
    }

    private static String userId(String name, String password) {
        // Logs in on the server only to read the account's id.
        return post("api", "login", "username", name, "password", password).getAsJsonObject("data").get("id").getAsString();
    }

    /** Starts MainActivity, waits for the institutions it caches and taps the profile tab (page 3). */
    private ActivityController<MainActivity> openProfilePage() {
        ActivityController<MainActivity> controller = build(MainActivity.class, null);
        // MainActivity caches the institution list in SessionManager, and the filter pages read
        // it, so the test waits until it is non-empty.
        idleUntil(() -> !SessionManager.getINSTITUTIONS().isEmpty());
        click(controller.get().findViewById(R.id.tl_filter));
        return controller;
    }

    /** The fragment FragmentFilter shows in fl_profile. */
    private static Fragment child(MainActivity main) {
        // Idles first so that a pending fragment change has taken effect before the lookup.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_profile);
    }

    private static void logIn(MainActivity main, String name, String password) {
        View login = child(main).getView();
        fill(login, R.id.edt_email, name, R.id.edt_password, password);
        click(login.findViewById(R.id.rl_signin));
        // Waits until the login fragment has been replaced by the profile, then for the profile's
        // own requests.
        idleUntil(() -> child(main) instanceof FragmentProfile);
        awaitReplies();
    }

    /** Runs the main looper until the app's server calls (the profile's loads) have all answered. */
    private static void awaitReplies() {
        try {
            // Reads ServiceGenerator's private static httpClient builder, then the dispatcher
            // inside OkHttpClient.Builder, by reflection. Clients built from that builder use this
            // dispatcher, so its counts cover those requests.
            Field builder = ServiceGenerator.class.getDeclaredField("httpClient");
            builder.setAccessible(true);
            Field dispatcher = OkHttpClient.Builder.class.getDeclaredField("dispatcher");
            dispatcher.setAccessible(true);
            Dispatcher calls = (Dispatcher) dispatcher.get(builder.get(null));
            // Both counts must be zero. Checking only running calls would pass while others still
            // wait in the queue.
            idleUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
            // One more idle delivers the callbacks that the last replies posted.
            idle();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the activity the caller has just started, with its Intent. */
    private <T extends Activity> T start(Class<T> type, Activity caller) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // Fails early if the caller started a different activity than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return build(type, intent).get();
    }

    /** Taps the picture on screen and answers ImageSelectorActivity with a small PNG file. */
    private static File pickPhoto(Activity screen, int id) throws Exception {
        click(screen.findViewById(id));
        // The picture tap must start ImageSelectorActivity for a result.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        File png = new File(screen.getCacheDir(), "photo" + System.nanoTime() + ".png");
        // The file is written after the answer: shown at once, the picture would be decoded through a
        // ParcelFileDescriptor, which Robolectric cannot close on this JDK without --add-opens java.base/java.io.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("image", Uri.fromFile(png)));
        // The file exists once this returns, so callers can compare its bytes with the server's
        // copy.
        Files.write(png.toPath(), Base64.decode(PNG, Base64.DEFAULT));
        return png;
    }

    /** Runs request while System.out also goes to a buffer, and reads the reset code the server logs for email. */
    private static String captureResetCode(String email, Runnable request, java.util.function.BooleanSupplier done) {
        // The real stream is kept so that output still shows and can be restored in finally.
        PrintStream original = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The e-mail is quoted so its dots match literally. Group 1 is the digits, e.g. a line
        // ending ": 482913" yields "482913".
        Pattern pattern = Pattern.compile("reset code for " + Pattern.quote(email) + ": (\\d+)");
        // Every byte goes to both the real stream and the buffer. Both write overloads forward, so
        // bulk writes pass through whole.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                original.write(b);
                log.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                original.write(b, off, len);
                log.write(b, off, len);
            }
        }, true));
        try {
            request.run();
            // The wait ends only when the caller's condition holds and the code has also appeared
            // in the log.
            idleUntil(() -> done.getAsBoolean() && pattern.matcher(log.toString()).find());
        } finally {
            // Restored in finally so a failed wait does not leave System.out redirected for later
            // tests.
            System.setOut(original);
        }
        // Searches the whole captured log again and returns the first code printed for this
        // e-mail.
        Matcher m = pattern.matcher(log.toString());
        assertTrue(m.find());
        return m.group(1);
    }

    /** Chooses "My Notices" on the notices page and checks it lists the expected notices. */
    private static void assertMyNotices(MainActivity main, Set<String> expected) {
        ((Spinner) main.findViewById(R.id.spn_filter)).setSelection(1);
        Set<String> ids = new TreeSet<>();
        idleUntil(() -> {
            ids.clear();
            // getNoticeData holds JSON arrays separated by commas. Wrapping the text in brackets
            // parses it as an array of arrays, whose notice ids are gathered.
            for (JsonElement e : new JsonParser().parse("[" + SessionManager.getNoticeData() + "]").getAsJsonArray()) {
                for (JsonElement notice : e.getAsJsonArray()) {
                    ids.add(notice.getAsJsonObject().get("id").getAsString());
                }
            }
            // The set is rebuilt on every try, so the wait ends only when the loaded ids equal
            // expected exactly.
            return ids.equals(expected);
        });
        RecyclerView list = main.findViewById(R.id.rv_notification);
        // The adapter has one extra item per seven notices once there are more than seven. For
        // example, 15 notices give 15 + 2 = 17 items, and 7 give 7.
        assertEquals(ids.size() + (ids.size() > 7 ? ids.size() / 7 : 0), list.getAdapter().getItemCount());
    }

    /** The ids of the notices in the server's data file that keep holds for. */
    private static Set<String> notices(Predicate<JsonObject> keep) {
        Set<String> ids = new TreeSet<>();
        // The path comes from the server.data property, else stubs/server/data.json relative to
        // the working directory.
        try (FileReader in = new FileReader(System.getProperty("server.data", "stubs/server/data.json"))) {
            for (JsonElement e : new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("notices")) {
                if (keep.test(e.getAsJsonObject())) {
                    ids.add(e.getAsJsonObject().get("id").getAsString());
                }
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        return ids;
    }

    private static void tapRow(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition finds only rows that are laid out. The list is measured
        // and laid out at a fixed 1080 by 4000 pixels so the tapped row has a holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        // The tap goes to the row's ll_itemwrapper view. Idling afterwards lets the adapter's
        // changes settle.
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_itemwrapper).performClick();
        idle();
    }

    private static int drawableOf(ImageView view) {
        // Drawables are compared by the resource id they were created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Sets texts by pairs of view id and text. */
    private static void fill(Object screen, Object... idsAndTexts) {
        // Reads id-text pairs in steps of two. The screen may be an Activity or a View, such as a
        // fragment's root.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            View view = screen instanceof Activity ? ((Activity) screen).findViewById((Integer) idsAndTexts[i])
                    : ((View) screen).findViewById((Integer) idsAndTexts[i]);
            ((EditText) view).setText((String) idsAndTexts[i + 1]);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view; idling lets ButterKnife take the next tap. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        // Runs everything queued on the main looper now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts a form to the server stand-in and returns its JSON answer. */
    private static JsonObject post(String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            // Builds a form body from name-value pairs joined by "&", each part URL-encoded. For
            // example, "api","login","username","a b" gives "api=login&username=a+b".
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            // Every call goes to the api/ path under the melmevex.server.url base. The first pair,
            // named "api", carries the action.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("melmevex.server.url") + "api/").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The reply body is read through get and parsed as a JSON object.
            return new JsonParser().parse(new String(get(c), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] get(Object url) throws java.io.IOException {
        // Accepts either an open connection, as post passes, or a URL string, as the image checks
        // pass.
        HttpURLConnection c = url instanceof HttpURLConnection ? (HttpURLConnection) url
                : (HttpURLConnection) new URL((String) url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
