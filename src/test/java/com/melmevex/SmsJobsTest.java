/*
 * Drives the banking-SMS screens through Robolectric. A fake inbox provider is registered under
 * the "sms" authority. The home tile asks for READ_SMS and then opens the sender list, which
 * imports inbox rows into Realm. From there the tests open one sender's messages and one message's
 * details to save notes. A second, empty provider registered as "com.android.contacts" records
 * each contact lookup, so the tests can check that every cursor was closed. Incoming SMS reach
 * SmsListener as hand-built GSM PDUs whose timestamps line up with T0.
 */
package com.melmevex;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.model.SmsModel;
import com.melmevex.ui.activity.MainActivity;
import com.melmevex.ui.activity.SMSActivity;
import com.melmevex.ui.activity.SMSCategoryActivity;
import com.melmevex.ui.activity.SmsDetailsActivity;
import com.melmevex.util.SmsListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Banking SMS (jobs H1-H3): the home tile, the inbox import, one sender's messages, one message,
 * and an incoming SMS.
 */
public class SmsJobsTest extends AppTest {

    /** 2024-12-30 12:00 UTC: in the week-year 2025 in every time zone. */
    private static final long T0 = 1735560000000L;
    /**
     * One day in milliseconds. Inbox dates are laid out in whole days before T0, and five of them
     * (432,000,000 ms) appear in the re-import selection.
     */
    private static final long DAY = 86400000L;

    /** The SMS inbox the app queries (content://sms/inbox): rows filtered by a "date>=N" selection. */
    public static class Inbox extends ContentProvider {
        /**
         * Rows are kept in insertion order as positional arrays. query copies them into a
         * MatrixCursor built on the caller's projection, so each row's six values fill the
         * requested columns by position.
         */
        final List<Object[]> rows = new ArrayList<>();
        /**
         * Holds every selection received, null included, so a test can read the last one to see
         * which date window the app asked for.
         */
        final List<String> selections = new ArrayList<>();
        /**
         * Holds every cursor handed out, so tests can assert that the caller closed each one.
         */
        final List<Cursor> cursors = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            selections.add(selection);
            // A null selection reads all rows. Otherwise the text after "date>=" must be a plain
            // long: "date>=1735128000000" keeps rows dated at or after that instant, and any other
            // selection makes the parse throw.
            long from = selection == null ? Long.MIN_VALUE : Long.parseLong(selection.substring("date>=".length()));
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                // Column 4 holds the date as a Long, and the bound is inclusive, so a row dated
                // exactly at the window's start is returned.
                if ((Long) row[4] >= from) cursor.addRow(row);
            }
            cursors.add(cursor);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        /**
         * The values are id, a fixed "1", address, a null column, date and body, and they reach
         * the projection's columns by this position.
         */
        void add(String id, String address, long date, String body) {
            rows.add(new Object[]{id, "1", address, null, date, body});
        }
    }

    @Test
    public void smsTileAsksThePermissionImportsTheInboxAndListsBankSenders() {
        Inbox inbox = inbox();
        // A contacts provider with no contacts: each sender is looked up and keeps its number.
        Inbox contacts = Robolectric.buildContentProvider(Inbox.class).create("com.android.contacts").get();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before READ_SMS is granted, the tile only requests it with code 3004. The one started
        // intent is the platform's permission-request action, and no sender screen follows it.
        click(home.findViewById(R.id.ll_smsTracker));
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(3004, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_SMS));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        SMSCategoryActivity senders = openSenders(home);
        // Only the two bank senders are listed, newest first: NABIL_ALERT's latest message is at
        // T0 and 32001's is a day earlier. The personal "+977…" message is neither listed nor
        // among the three stored rows.
        assertEquals(Arrays.asList("NABIL_ALERT", "32001"), titles(senders.findViewById(R.id.rv_sms)));
        assertEquals(3, MelmeVexApplication.getRealm().where(SmsModel.class).findAll().size());
        SmsModel newest = MelmeVexApplication.getRealm().where(SmsModel.class).equalTo("id", "11").findFirst();
        assertEquals("NABIL_ALERT", newest.getAddress());
        // T0 is noon UTC on the 30th, so in any zone from UTC−12 to UTC+14 the stored date text
        // falls on the 30th or 31st and starts with "2024 Dec 3".
        assertTrue(newest.getDate(), newest.getDate().startsWith("2024 Dec 3"));
        // Four lookups reached the empty contacts provider, and each cursor came back closed.
        assertEquals(4, contacts.cursors.size());
        for (Cursor lookup : contacts.cursors) assertTrue(lookup.isClosed());

        // Opened again, only the days near the newest stored message are read.
        inbox.add("13", "GIBL_ALERT", T0 + 3600000L, "Salary credited");
        SMSCategoryActivity again = openSenders(home);
        // The newest stored message is at T0, and the re-import asks from five days before it: T0
        // − 432,000,000 = 1735128000000. The new GIBL_ALERT row, an hour after T0, then heads the
        // list.
        assertEquals("date>=" + (T0 - 432000000L), inbox.selections.get(inbox.selections.size() - 1));
        assertEquals(Arrays.asList("GIBL_ALERT", "NABIL_ALERT", "32001"), titles(again.findViewById(R.id.rv_sms)));
    }

    @Test
    public void importWithNoInboxToReadLetsTheScreenGo() {
        // No "sms" provider is registered here, so the import finds nothing to read. The test
        // checks only that the latest dialog is not left showing.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        openSenders(home);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void senderMessagesAndOneMessageDetailsWithItsNotes() {
        inbox();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        SMSCategoryActivity senders = openSenders(home);
        // Row 0 is NABIL_ALERT. Clicking its foreground view starts SMSActivity with that sender
        // in the "address" extra.
        click(row(senders.findViewById(R.id.rv_sms), 0).findViewById(R.id.view_foreground));
        Intent byAddress = shadowOf(senders).getNextStartedActivity();
        assertEquals("NABIL_ALERT", byAddress.getStringExtra("address"));
        ActivityController<SMSActivity> messages = Robolectric.buildActivity(SMSActivity.class, byAddress).setup();
        RecyclerView rv = messages.get().findViewById(R.id.rv_sms);
        // NABIL_ALERT has two messages, shown newest first: id 11 at T0, then id 10 two days
        // earlier. The notes line stays hidden while no note exists.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("A/c credited NPR 900", text(row(rv, 0), R.id.tv_details));
        assertEquals("A/c debited NPR 500", text(row(rv, 1), R.id.tv_details));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tv_give_for).getVisibility());

        click(row(rv, 0).findViewById(R.id.view_foreground));
        SmsDetailsActivity details = open(messages.get(), SmsDetailsActivity.class);
        assertEquals("NABIL_ALERT", ((TextView) details.findViewById(R.id.tv_sms_address)).getText().toString());
        assertEquals("A/c credited NPR 900", ((TextView) details.findViewById(R.id.tv_sms_body)).getText().toString());
        ((EditText) details.findViewById(R.id.edt_give_for)).setText("Rent");
        ((EditText) details.findViewById(R.id.edt_give_to)).setText("Landlord");
        // Saving writes both fields onto the stored message with id 11, the one whose row was
        // clicked.
        click(details.findViewById(R.id.btn_save));
        SmsModel saved = MelmeVexApplication.getRealm().where(SmsModel.class).equalTo("id", "11").findFirst();
        assertEquals("Rent|Landlord", saved.getGiveFor() + "|" + saved.getGiveTo());

        // After a pause and a resume, row 0 shows the saved notes with their labels.
        messages.pause().resume();
        assertEquals("Notes: Rent", text(row(rv, 0), R.id.tv_give_for));
        assertEquals("Given to : Landlord", text(row(rv, 0), R.id.tv_to));
        // The noted message's highlighted row, reused for the plain one, shows the plain title color.
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder reused = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(reused, 0);
        adapter.bindViewHolder(reused, 1);
        assertEquals(0xFF212121, ((TextView) reused.itemView.findViewById(R.id.tv_title)).getCurrentTextColor());
    }

    @Test
    public void incomingSmsIsStoredEachUnderItsOwnKey() {
        SmsListener listener = new SmsListener();
        // Two PDUs come from the same number five minutes apart. Both must be stored as separate
        // rows, without the second replacing the first.
        listener.onReceive(RuntimeEnvironment.getApplication(), smsReceived(pdu("9841000001", 0, "Balance NPR 1200")));
        listener.onReceive(RuntimeEnvironment.getApplication(), smsReceived(pdu("9841000001", 5, "Debit NPR 300")));

        List<SmsModel> stored = MelmeVexApplication.getRealm().where(SmsModel.class).sort("dateMills").findAll();
        assertEquals(2, stored.size());
        assertEquals("9841000001 Balance NPR 1200", stored.get(0).getAddress() + " " + stored.get(0).getBody());
        assertEquals("9841000001 Debit NPR 300", stored.get(1).getAddress() + " " + stored.get(1).getBody());
        // Minute 5 in the PDU timestamp, with zone +00, gives 12:05 UTC on T0's day: T0 + 5 ×
        // 60,000 ms.
        assertEquals(T0 + 300000L, stored.get(1).getDateMills());
        assertTrue(stored.get(0).getDate(), stored.get(0).getDate().startsWith("2024 Dec 3"));

        // With contacts to look in, the lookup is closed.
        Inbox contacts = Robolectric.buildContentProvider(Inbox.class).create("com.android.contacts").get();
        listener.onReceive(RuntimeEnvironment.getApplication(), smsReceived(pdu("9841000002", 9, "Credit NPR 50")));
        // The first lookup cursor from the newly registered contacts provider was closed after the
        // third message.
        assertTrue(contacts.cursors.get(0).isClosed());
    }

    // ---- helpers ----

    /** An inbox of three bank messages (one sender's newest has the highest date, not the highest id text) and a personal one. */
    private static Inbox inbox() {
        Inbox inbox = Robolectric.buildContentProvider(Inbox.class).create("sms").get();
        inbox.add("9", "32001", T0 - DAY, "Your OTP is 4321");
        inbox.add("10", "NABIL_ALERT", T0 - 2 * DAY, "A/c debited NPR 500");
        inbox.add("11", "NABIL_ALERT", T0, "A/c credited NPR 900");
        inbox.add("12", "+9779841000001", T0 - 3600000L, "See you at five");
        return inbox;
    }

    /** The home tile opens SMSCategoryActivity, which imports the inbox 100 ms after it starts. */
    private static SMSCategoryActivity openSenders(MainActivity home) {
        click(home.findViewById(R.id.ll_smsTracker));
        SMSCategoryActivity senders = open(home, SMSCategoryActivity.class);
        // Idling 200 ms of looper time covers the 100 ms delayed import, so the list is filled on
        // return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return senders;
    }

    private static void click(View view) {
        // Asserting performClick's result fails the test when the view has no click listener.
        // Idling afterwards runs whatever the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Reads the next intent the source activity started, checks that it targets cls, and sets
        // cls up with that intent.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // Creates and binds a fresh holder for the position without any layout, so a row can be
        // read even from an unmeasured list. The view is never attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> titles(RecyclerView rv) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            titles.add(text(row(rv, i), R.id.tv_title));
        }
        return titles;
    }

    private static Intent smsReceived(byte[] pdu) {
        // The extras mirror the platform's SMS_RECEIVED broadcast: "pdus" holds raw PDU byte
        // arrays and "format" marks them as 3GPP.
        return new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu})
                .putExtra("format", "3gpp");
    }

    /**
     * A GSM SMS-DELIVER PDU: no SMSC, a national number, PID 0, DCS 0 (7-bit), the timestamp
     * 2024-12-30 12:mm:00 +00, and the packed text (letters, digits and spaces are the same in
     * the GSM alphabet).
     */
    private static byte[] pdu(String digits, int minute, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x04);
        // The address length byte counts digits, not octets: "9841000001" gives 10, and five
        // octets follow.
        out.write(digits.length());
        out.write(0x81);
        // An odd digit count is padded with F so the digits pair up into whole octets.
        String padded = digits.length() % 2 == 1 ? digits + "F" : digits;
        for (int i = 0; i < padded.length(); i += 2) {
            // Each pair is written low digit first: "98" becomes 0x89, and a padding F lands in
            // the high nibble.
            out.write(Character.digit(padded.charAt(i + 1), 16) << 4 | Character.digit(padded.charAt(i), 16));
        }
        out.write(0x00);
        out.write(0x00);
        // Writes year, month, day, hour, minute, second and zone, each as two swapped decimal
        // digits: 24 becomes 0x42, 30 becomes 0x03, and zone 0 means +00.
        for (int v : new int[]{24, 12, 30, 12, minute, 0, 0}) {
            out.write((v % 10) << 4 | (v / 10));
        }
        // The user-data length counts 7-bit characters, not the octets written after it.
        out.write(text.length());
        int bits = 0, buffer = 0;
        for (char c : text.toCharArray()) {
            // Each character's low seven bits go above the bits still pending. For "Ba", 'B'
            // (0x42) fills bits 0–6, then 'a' (0x61) shifted by 7 makes buffer 0x30C2.
            buffer |= (c & 0x7F) << bits;
            bits += 7;
            // An octet is flushed as soon as eight bits are pending: 0x30C2 writes 0xC2 and keeps
            // 0x30 with six bits left.
            while (bits >= 8) {
                out.write(buffer & 0xFF);
                buffer >>>= 8;
                bits -= 8;
            }
        }
        // Leftover bits form a last, partly filled octet; "Ba" ends with 0x30.
        if (bits > 0) out.write(buffer & 0xFF);
        return out.toByteArray();
    }
}
