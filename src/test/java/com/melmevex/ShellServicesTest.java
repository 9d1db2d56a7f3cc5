/*
 * Robolectric tests for services around MainActivity: the rating prompt counted in the "apprater"
 * SharedPreferences, the daily reminder alarm and its notification, the contact form, push
 * messages turned into notifications, clearing the login token after a refused request, and two
 * Util helpers. The start, page and tap helpers work like those in ShellJobsTest, but tap returns
 * nothing. launchPrompt tells a new rating dialog from an old one by identity. assertAlarmAt
 * requires a single daily wake-up alarm at a given local hour and minute, and onlyNotification
 * requires exactly one posted notification.
 */
package com.melmevex;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.melmevex.firebase.MyFirebaseMessagingService;
import com.melmevex.http.FNApi;
import com.melmevex.http.ServiceGenerator;
import com.melmevex.reminder.AlarmReceiver;
import com.melmevex.reminder.LocalData;
import com.melmevex.ui.activity.ContactActivity;
import com.melmevex.ui.activity.DetailsActivity;
import com.melmevex.ui.activity.MainActivity;
import com.melmevex.ui.activity.WebviewActivity;
import com.melmevex.ui.fragment.MenuFragment;
import com.melmevex.util.SessionManager;
import com.melmevex.util.Util;
import com.melmevex.view.CustomProgressbarDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A7-A10: rating prompt, daily reminder, contact form, push message; and the login token rule. */
public class ShellServicesTest extends AppTest {

    /**
     * 24 * 60 * 60 = 86,400 as an int, times 1000L gives 86,400,000 ms as a long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void ratingPromptComesAfterFourLaunchesAndThirtyDaysUntilNoThanks() {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
        long now = System.currentTimeMillis();
        // Seeds two launches with the first launch 31 days ago. Each launch adds one, so the next
        // launch makes three, and per the assert that is too few even after 31 days.
        prefs.edit().putLong("launch_count", 2).putLong("date_firstlaunch", now - 31 * DAY).commit();
        assertNull(launchPrompt());                      // third launch: too few
        // The fourth launch is only 29 days after the first, so no prompt appears; count 4
        // confirms the launch was counted.
        prefs.edit().putLong("date_firstlaunch", now - 29 * DAY).commit();
        assertNull(launchPrompt());                      // fourth launch: too soon
        assertEquals(4, prefs.getLong("launch_count", 0));

        prefs.edit().putLong("date_firstlaunch", now - 31 * DAY).commit();
        // The fifth launch at 31 days opens the prompt, and opening it moves date_firstlaunch to
        // the present.
        AlertDialog prompt = launchPrompt();             // fifth launch, 31 days
        assertTrue(prompt.isShowing());
        assertTrue(prefs.getLong("date_firstlaunch", 0) >= now);
        // The negative button stores dontshowagain, which the next block depends on.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertTrue(prefs.getBoolean("dontshowagain", false));

        // Even after 31 days, dontshowagain blocks the prompt, and the count stays at 5, so
        // launches stop being counted too.
        prefs.edit().putLong("date_firstlaunch", now - 31 * DAY).commit();
        assertNull(launchPrompt());
        assertEquals(5, prefs.getLong("launch_count", 0));
    }

    @Test
    public void reminderSwitchAndTimeSetADailyAlarmThatPostsTheNotification() {
        MainActivity a = start();
        View menu = page(a, MenuFragment.class);
        ShadowAlarmManager alarms = shadowOf(a.getSystemService(AlarmManager.class));
        // Kept so that "no new dialog" can be checked by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(menu, R.id.ll_set_time);                     // off: no time picker
        assertSame(before, ShadowDialog.getLatestDialog());
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Turning the switch on schedules the default time, 20:00.
        tap(menu, R.id.timerSwitch);
        assertAlarmAt(alarms, 20, 0);

        tap(menu, R.id.ll_set_time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker is set to 07:30 and confirmed; the alarm is then rescheduled and the time is
        // saved.
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = assertAlarmAt(alarms, 7, 30);
        // A fresh LocalData reads the stored values, so they must already be saved.
        LocalData saved = new LocalData(a);
        assertTrue(saved.getReminderStatus());
        assertEquals(7, saved.get_hour());
        assertEquals(30, saved.get_min());

        // Firing the alarm delivers its PendingIntent to AlarmReceiver, which must post the
        // reminder notification.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = onlyNotification(a);
        assertEquals(a.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your daily reminder: check today's updates.", n.extras.getString(Notification.EXTRA_TEXT));
        // The notification's content Intent opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // Switching off cancels the alarm and saves the off status.
        tap(menu, R.id.timerSwitch);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(saved.getReminderStatus());
    }

    @Test
    public void contactFormRefusesEachEmptyFieldThenHandsOnAMail() {
        MainActivity a = start();
        page(a, MenuFragment.class).findViewById(R.id.tv_contactUs).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        // The contact screen is built from the Intent the menu started, so its "title" extra sets
        // the header.
        ContactActivity c = Robolectric.buildActivity(ContactActivity.class, open).setup().get();
        assertEquals("Contact Us", ((TextView) c.findViewById(R.id.tv_pageheader)).getText().toString());

        // The decor view is used as the root so tap can find the submit button.
        View form = c.getWindow().getDecorView();
        int[] fields = {R.id.edt_yourName, R.id.edt_email, R.id.edt_contactNo, R.id.edt_message};
        int[] refusals = {R.string.full_name_required, R.string.email_required, R.string.contact_required,
                R.string.message_required};
        String[] values = {"Ram Thapa", "ram@example.com", "9800000000", "Please add more banks"};
        // The fields are checked in order: in round i, the earlier fields are already filled and
        // field i holds only spaces, so refusal i must be the one shown. Whitespace-only input
        // counts as empty.
        for (int i = 0; i < fields.length; i++) {
            EditText field = c.findViewById(fields[i]);
            field.setText("   ");
            tap(form, R.id.btn_submit);
            assertNull(shadowOf(c).getNextStartedActivity());
            assertEquals(c.getString(refusals[i]), ShadowToast.getTextOfLatestToast());
            assertEquals(c.getString(refusals[i]), field.getError().toString());
            // The padding is added on purpose: the mail body below expects each value trimmed.
            field.setText(" " + values[i] + " ");
        }
        tap(form, R.id.btn_submit);
        Intent mail = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail goes to the fixed recipient that the screen builds.
        assertEquals("mailto:default@recipient.com", mail.getDataString());
        assertEquals("Full Name: Ram Thapa\n Email: ram@example.com\n Contact: 9800000000\n Message: Please add more banks",
                mail.getStringExtra(Intent.EXTRA_TEXT));

        // With no email app on the device, the form stays and says so.
        shadowOf(c.getApplication()).checkActivities(true);
        tap(form, R.id.btn_submit);
        assertEquals(c.getString(R.string.no_email_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushMessageBecomesANotificationThatOpensTheNoticeOrThePage() {
        Context app = RuntimeEnvironment.getApplication();
        // setupService creates the service and runs onCreate.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        String image = System.getProperty("melmevex.server.url") + "images/notice.png";
        // A message with a detail must lead to DetailsActivity, and its extras must carry the
        // title, image, link and detail unchanged.
        service.onMessageReceived(new RemoteMessage(data("title", "AGM notice", "imglink", image,
                "link", "https://www.noticeportal.example/n/1", "detail", "The AGM is on Friday.")));
        Notification n = onlyNotification(app);
        String channel = app.getString(R.string.default_notification_channel_id);
        // The notification must use the default channel, which is created with high importance.
        assertEquals(channel, n.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                app.getSystemService(NotificationManager.class).getNotificationChannel(channel).getImportance());
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
        // The detail becomes the big text; the notification's title is the app name, not the
        // message title.
        assertEquals("The AGM is on Friday.", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(DetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("AGM notice", open.getStringExtra("title"));
        assertEquals(image, open.getStringExtra("imageLink"));
        assertEquals("https://www.noticeportal.example/n/1", open.getStringExtra("url"));
        assertEquals("The AGM is on Friday.", open.getStringExtra("detail"));
        assertEquals("fcm", open.getStringExtra("from"));
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // The notice opens in a fresh task: NEW_TASK and CLEAR_TASK must both be set.
        assertEquals(flags, open.getFlags() & flags);

        // Cleared so onlyNotification sees only the second message's notification.
        app.getSystemService(NotificationManager.class).cancelAll();
        service.onMessageReceived(new RemoteMessage(data("title", "Rates updated", "imglink", "",
                "link", "https://www.noticeportal.example/rates")));
        n = onlyNotification(app);
        // With no detail, the message title becomes the notification text and no big text is set.
        assertEquals("Rates updated", n.extras.getString(Notification.EXTRA_TEXT));
        assertNull(n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(WebviewActivity.class.getName(), open.getComponent().getClassName());
        // Building WebviewActivity from the content Intent shows that its "title" extra carries
        // the message title.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, open).setup().get();
        assertEquals("Rates updated", ((TextView) page.findViewById(R.id.tv_pageheader)).getText().toString());
    }

    @Test
    public void refusedRequestClearsTheLoginTokenSoNoAuthorizationFollows() throws Exception {
        MainActivity a = start();
        List<String> authorizations = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port. Each request's Authorization header is
        // recorded, and String.valueOf turns a missing header into "null".
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            authorizations.add(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            // Replies 401 with length -1, meaning no response body.
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
        });
        refusing.start();
        try {
            SessionManager.saveLoginToken("t0ken");
            // The constructor fills the static progressDialog, which is shown before any request
            // is made.
            new CustomProgressbarDialog(a, a);
            CustomProgressbarDialog.progressDialog.show();
            // createService fills the static ServiceGenerator.retrofit, whose call factory is cast
            // to OkHttpClient.
            ServiceGenerator.createService(FNApi.class, a, a);
            OkHttpClient client = (OkHttpClient) ServiceGenerator.retrofit.callFactory();
            Request request = new Request.Builder().url("http://127.0.0.1:" + refusing.getAddress().getPort() + "/").build();
            // Runs synchronously, so the 401 has been handled before the asserts below; the
            // response is closed to free the connection.
            client.newCall(request).execute().close();
            assertEquals("Bearer t0ken", authorizations.get(0));
            // A later service's logger sees the header that an earlier auth interceptor added.
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains("t0ken"));
            // After the refusal, the stored token is the empty string.
            assertEquals("", SessionManager.getLoginToken());
            // The same client, sent again, must carry no Authorization header.
            client.newCall(request).execute().close();
            assertEquals("null", authorizations.get(1));
        } finally {
            // Stops with no delay, even when an assert above fails.
            refusing.stop(0);
        }
    }

    @Test
    public void twelveOClockBecomesNoonOrMidnight() {
        // 12 PM stays 12 and 12 AM becomes 00; with false, seconds ":00" are appended, and the
        // minute form has no seconds.
        assertEquals("12:30:00", Util.convertTo24HoursFormat("12:30 PM", false));
        assertEquals("00:15:00", Util.convertTo24HoursFormat("12:15 AM", false));
        assertEquals("12:30", Util.convertTo24HoursMinuteFormat("12:30 PM"));
        assertEquals("00:15", Util.convertTo24HoursMinuteFormat("12:15 AM"));
    }

    @Test
    public void showKeyboardOpensTheSoftInput() {
        MainActivity a = start();
        Util.showKeyboard(a);
        // The shadow InputMethodManager records whether the soft input was shown.
        assertTrue(shadowOf(a.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    /** Launches MainActivity; returns the rating prompt it opened, or null. */
    private static AlertDialog launchPrompt() {
        // Compared by identity: if starting the activity opened no alert dialog, the latest one is
        // still the same object and null is returned.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        start();
        AlertDialog after = ShadowAlertDialog.getLatestAlertDialog();
        return after == before ? null : after;
    }

    private static ShadowAlarmManager.ScheduledAlarm assertAlarmAt(ShadowAlarmManager alarms, int hour, int min) {
        // Exactly one alarm may be scheduled, so switching or rescheduling must replace the
        // earlier one and not add a second.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm must repeat once a day and wake the device.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        long now = System.currentTimeMillis();
        // The trigger must lie within the next 24 hours. For example, if the test runs at 21:00, a
        // 20:00 reminder is set for the next day.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + DAY);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Hour and minute are read in the default time zone, the same one the alarm time is set
        // in.
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(min, at.get(Calendar.MINUTE));
        return alarm;
    }

    private static Notification onlyNotification(Context context) {
        ShadowNotificationManager manager = shadowOf(context.getSystemService(NotificationManager.class));
        // Requires exactly one notification, so callers cancel earlier notifications first.
        assertEquals(1, manager.getAllNotifications().size());
        return manager.getAllNotifications().get(0);
    }

    private static Map<String, String> data(String... pairs) {
        Map<String, String> map = new HashMap<>();
        // Keys and values alternate; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View page(MainActivity a, Class<?> cls) {
        // Returns the view of the first top-level fragment of type cls, or fails with the class
        // name.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError(cls.getSimpleName());
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Idles so the work posted by the click runs before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
