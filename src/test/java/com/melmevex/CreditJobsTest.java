/*
 * Drives the credit tracker through its real activities under Robolectric, starting from
 * MainActivity's tile. Tests seed Realm directly with the profile, customer and entry helpers, or
 * go through the UI, then check views, toasts, SessionManager and the stored records. Robolectric
 * does not move between activities by itself, so open builds each next screen from the intent the
 * previous one started. Results are handed back with receiveResult. Every click idles the main
 * looper so that posted work has run before the assertions.
 */
package com.melmevex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.model.CreditLogTransactionModel;
import com.melmevex.model.CreditProfileModel;
import com.melmevex.model.CustomerModel;
import com.melmevex.ui.activity.AddCustomerActivity;
import com.melmevex.ui.activity.AddProfileActivity;
import com.melmevex.ui.activity.AllTransactionActivity;
import com.melmevex.ui.activity.CreditLogProfileActivity;
import com.melmevex.ui.activity.FilterReportActivity;
import com.melmevex.ui.activity.MainActivity;
import com.melmevex.ui.activity.MainTransactionActivity;
import com.melmevex.ui.activity.PdfViewerActivity;
import com.melmevex.ui.activity.PersonalTransaction;
import com.melmevex.util.Constants;
import com.melmevex.util.SessionManager;
import com.melmevex.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Credit tracker (jobs G1-G6), from MainActivity's home tile, on the Realm stand-in.
 */
public class CreditJobsTest extends AppTest {

    @Test
    public void tileCreatesTheFirstProfileAndItIsEdited() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.ll_credittracker));
        AddProfileActivity add = open(home, AddProfileActivity.class);
        // Saving with an empty name is refused with a toast and writes no profile.
        click(add.findViewById(R.id.tv_save));
        assertEquals("Please provide personal/personal name.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, realm().where(CreditProfileModel.class).findAll().size());

        ((EditText) add.findViewById(R.id.edt_fullname)).setText(" Ram Traders ");
        click(add.findViewById(R.id.cl_business));
        ((Spinner) add.findViewById(R.id.spn_choose_currency)).setSelection(1);
        click(add.findViewById(R.id.tv_save));
        CreditProfileModel profile = realm().where(CreditProfileModel.class).findFirst();
        assertEquals("Ram Traders|business|INR", profile.getName() + "|" + profile.getType() + "|" + profile.getCurrncy());
        assertEquals(profile.getId(), SessionManager.getCreditProfileId());
        assertEquals("INR", SessionManager.getCurrency());

        // The first save goes straight on to the customer list for the new profile.
        MainTransactionActivity list = open(add, MainTransactionActivity.class);
        assertEquals("Ram Traders", text(list, R.id.tv_profileName));
        click(list.findViewById(R.id.tv_edit));
        AddProfileActivity edit = open(list, AddProfileActivity.class);
        assertEquals("Ram Traders", text(edit, R.id.edt_fullname));
        assertEquals("INR", ((Spinner) edit.findViewById(R.id.spn_choose_currency)).getSelectedItem());
        ((EditText) edit.findViewById(R.id.edt_fullname)).setText("Ram Stores");
        click(edit.findViewById(R.id.cl_personal));
        click(edit.findViewById(R.id.tv_save));
        // Editing updates the existing record in place, so the count stays at 1 and only its name
        // and type change.
        List<CreditProfileModel> all = realm().where(CreditProfileModel.class).findAll();
        assertEquals(1, all.size());
        assertEquals("Ram Stores|personal|INR", all.get(0).getName() + "|" + all.get(0).getType() + "|" + all.get(0).getCurrncy());

        // The earlier intent from this home screen was already taken by open. This one comes from
        // the second tap, and now that a profile exists the tile goes to the list instead of the
        // add screen.
        click(home.findViewById(R.id.ll_credittracker));
        assertEquals(MainTransactionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void currentProfileIsAddedAndSwitched() {
        profile(1, "Home", "personal", "NRS");
        profile(2, "Shop", "business", "USD");
        MainTransactionActivity list = openList();
        // Of the two seeded profiles, the list opens on Home.
        assertEquals("Home", text(list, R.id.tv_profileName));

        click(list.findViewById(R.id.img_switch));
        CreditLogProfileActivity profiles = open(list, CreditLogProfileActivity.class);
        RecyclerView rv = profiles.findViewById(R.id.rv_profile);
        assertEquals(2, rv.getAdapter().getItemCount());
        click(profiles.findViewById(R.id.img_add));
        // peek leaves the intent queued so open can still take it, and the test keeps a copy to
        // hand the result back below.
        Intent addIntent = shadowOf(profiles).peekNextStartedActivity();
        AddProfileActivity add = open(profiles, AddProfileActivity.class);
        ((EditText) add.findViewById(R.id.edt_fullname)).setText("Farm");
        click(add.findViewById(R.id.tv_save));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
        // The result is delivered by hand, and the profile list reloads to show Farm as a third
        // row.
        shadowOf(profiles).receiveResult(addIntent, Activity.RESULT_OK, new Intent());
        assertEquals(3, rv.getAdapter().getItemCount());

        View shop = row(rv, 1);
        assertEquals("Shop", ((TextView) shop.findViewById(R.id.tv_name)).getText().toString());
        // Checking Shop sets the session's profile id and currency, and the loop below shows that
        // only id 2 is left checked in Realm.
        click(shop.findViewById(R.id.img_check));
        assertEquals(2, SessionManager.getCreditProfileId());
        assertEquals("USD", SessionManager.getCurrency());
        for (CreditProfileModel p : realm().where(CreditProfileModel.class).findAll()) {
            assertEquals(p.getId() == 2, p.isChecked());
        }
        // OK starts a new list on the chosen profile and sets Constants.CURRENCY to its currency.
        click(profiles.findViewById(R.id.img_ok));
        MainTransactionActivity switched = open(profiles, MainTransactionActivity.class);
        assertEquals("Shop", text(switched, R.id.tv_profileName));
        assertEquals("USD", Constants.CURRENCY);
    }

    @Test
    public void customersAreAddedFilteredAndEdited() {
        profile(1, "Home", "personal", "NRS");
        MainTransactionActivity list = openList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_noTransaction).getVisibility());
        // An empty name is refused, so the add screen does not finish and addCustomer sends no
        // result. The list stays empty.
        addCustomer(list, "", "", "");
        assertEquals("Please provide customer name.", ShadowToast.getTextOfLatestToast());
        addCustomer(list, "Sita Rai", "9841000001", "Lalitpur");
        addCustomer(list, "Hari Shah", "", "");
        RecyclerView rv = list.findViewById(R.id.rv_profiles);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.tv_noTransaction).getVisibility());
        CustomerModel sita = realm().where(CustomerModel.class).equalTo("name", "Sita Rai").findFirst();
        assertEquals("9841000001|Lalitpur", sita.getContact() + "|" + sita.getAddress());
        // New customers are stored under the current profile's id, 1.
        assertEquals(1, realm().where(CustomerModel.class).equalTo("profile_id", 1).equalTo("name", "Hari Shah").findAll().size());

        EditText search = list.findViewById(R.id.editText);
        // The filter runs as the text changes, so the adapter count updates with no idling.
        search.setText("Hari");
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Hari Shah", ((TextView) row(rv, 0).findViewById(R.id.tv_title)).getText().toString());
        // "hari" matches nothing, so the match is case-sensitive; with no rows the empty message
        // shows again.
        search.setText("hari");
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_noTransaction).getVisibility());
        search.setText("");
        assertEquals(2, rv.getAdapter().getItemCount());
        // Idling lays out the RecyclerView, so child 0 is a real on-screen row with a width,
        // unlike the detached holders that row() binds.
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = rv.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("Sita Rai", shown.getText().toString());
        assertTrue(shown.getWidth() > 0);

        // Tapping a customer row opens that customer's log, with the name as the page header.
        click(row(rv, 0).findViewById(R.id.cl_main));
        PersonalTransaction log = open(list, PersonalTransaction.class);
        assertEquals("Sita Rai", text(log, R.id.tv_pageheader));
        click(log.findViewById(R.id.tv_edit));
        Intent editIntent = shadowOf(log).peekNextStartedActivity();
        AddCustomerActivity edit = open(log, AddCustomerActivity.class);
        assertEquals("9841000001", text(edit, R.id.edt_customer_contact));
        ((EditText) edit.findViewById(R.id.edt_customer_name)).setText("Sita Shrestha");
        click(edit.findViewById(R.id.tv_save));
        // The edit result comes back with no data. The log then reloads its header, and the same
        // id now holds the new name without a third customer.
        shadowOf(log).receiveResult(editIntent, Activity.RESULT_OK, null);
        assertEquals("Sita Shrestha", text(log, R.id.tv_pageheader));
        assertEquals(2, realm().where(CustomerModel.class).findAll().size());
        assertEquals("Sita Shrestha", realm().where(CustomerModel.class).equalTo("id", sita.getId()).findFirst().getName());
    }

    @Test
    public void listEmptiesWhenItsLastCustomerIsGone() {
        profile(1, "Home", "personal", "NRS");
        customer(1, "Sita", "");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.ll_credittracker));
        // An ActivityController is kept here instead of using open, so the list can be paused and
        // resumed later.
        ActivityController<MainTransactionActivity> list = Robolectric.buildActivity(MainTransactionActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // The last customer is removed directly in Realm, behind the list's back.
        realm().beginTransaction();
        realm().where(CustomerModel.class).findFirst().deleteFromRealm();
        realm().commitTransaction();
        // Resuming makes the list reload, so the adapter ends up empty and the empty message is
        // visible.
        list.pause().resume();
        assertEquals(0, ((RecyclerView) list.get().findViewById(R.id.rv_profiles)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.tv_noTransaction).getVisibility());
    }

    /** G4 and the balance rules: per customer Σ(payment − credit), tag, own last date; the profile's totals. */
    @Test
    public void balancesDatesAndTheProfileTotalsFollowTheTransactions() {
        profile(1, "Home", "personal", "NRS");
        customer(1, "Asha", "");
        customer(2, "Bikash", "");
        customer(3, "Chandra", "");
        // Entries go in out of date order: ids 1 to 4 are Bikash 01-05, Asha 02-01, Asha 03-15 and
        // Bikash 02-20.
        entry(2, "2081-01-05", 0, 500);
        entry(1, "2081-02-01", 700, 0);
        entry(1, "2081-03-15", 0, 200);
        entry(2, "2081-02-20", 200, 0);
        MainTransactionActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.rv_profiles);
        // Asha: payment 700 minus credit 200 = 500, shown as Advance with her latest date
        // 2081-03-15. Bikash: 200 − 500 = −300, shown as 300 due. Chandra has no entries, so the
        // amount is 0 and the tag and date are blank.
        assertEquals("Asha NRS 500 Advance 2081-03-15", describe(row(rv, 0)));
        assertEquals("Bikash NRS 300 due 2081-02-20", describe(row(rv, 1)));
        assertEquals("Chandra NRS 0  ", describe(row(rv, 2)));
        CustomerModel bikash = realm().where(CustomerModel.class).equalTo("id", 2).findFirst();
        // The stored balance keeps the sign, −300, while the row shows its magnitude with the due
        // tag.
        assertEquals(-300, bikash.getLastbalance());
        assertEquals("2081-02-20", bikash.getLastdate());

        click(list.findViewById(R.id.img_transaction));
        AllTransactionActivity all = open(list, AllTransactionActivity.class);
        RecyclerView rows = all.findViewById(R.id.rv_transaction);
        // One row per transaction across all customers of the profile; a credit row is tagged due
        // and a payment row Advance.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("Bikash NRS 500 due 2081-01-05", describe(row(rows, 0)));
        assertEquals("Asha NRS 700 Advance 2081-02-01", describe(row(rows, 1)));
        // Payments total 700 + 200 = 900, and credits 500 + 200 = 700.
        assertEquals("2 Payments NRS 900", text(all, R.id.tv_payments) + " " + text(all, R.id.tv_totalAmount));
        assertEquals("2 Credits NRS 700", text(all, R.id.tv_credit) + " " + text(all, R.id.tv_creditAmount));
        // Profile net is 900 − 700 = 200; a positive net is tagged Advance.
        assertEquals("NRS 200 Advance", text(all, R.id.tv_amount) + " " + text(all, R.id.tv_type));
    }

    @Test
    public void customerLogAcceptsGivesEditsAndDeletes() {
        profile(1, "Home", "personal", "NRS");
        customer(1, "Sita", "9841000001");
        MainTransactionActivity list = openList();
        click(row(list.findViewById(R.id.rv_profiles), 0).findViewById(R.id.cl_main));
        PersonalTransaction log = open(list, PersonalTransaction.class);

        click(log.findViewById(R.id.tv_acceptPayment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_save));
        // Saving the payment dialog with no amount shows the amount_required toast and keeps the
        // dialog open for the fill below.
        assertEquals(log.getString(R.string.amount_required), ShadowToast.getTextOfLatestToast());
        // The trailing space in "500 " is accepted, and it counts as a 500 payment.
        fill(dialog, "2081-05-10", "500 ", "cash");
        click(log.findViewById(R.id.tv_give_credit));
        fill(ShadowDialog.getLatestDialog(), "2081-05-12", "800", "rice");
        assertEquals("1 Payments NRS 500", text(log, R.id.tv_payments) + " " + text(log, R.id.tv_totalAmount));
        assertEquals("1 Credits NRS 800", text(log, R.id.tv_credit) + " " + text(log, R.id.tv_creditAmount));
        // 500 paid − 800 credit = −300, shown as 300 Due; this screen capitalises the tag, unlike
        // the list.
        assertEquals("NRS 300 Due", text(log, R.id.tv_amount) + " " + text(log, R.id.tv_type));

        RecyclerView rv = log.findViewById(R.id.rv_transaction);
        // Row 0 is the 2081-05-12 credit: 800 in the credit column and "-" for payment.
        assertEquals("2081-05-12 NRS 800 -", describeEntry(row(rv, 0)));
        // Row 0 is edited twice, 800 to 900 and then 900 to 700. Each pass reopens the update
        // dialog from a freshly bound row.
        for (String amount : new String[]{"900", "700"}) {
            click(row(rv, 0).findViewById(R.id.rl_itemClick));
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals(log.getString(R.string.update), ((TextView) update.findViewById(R.id.tv_header)).getText().toString());
            ((EditText) update.findViewById(R.id.edt_amount)).setText(amount);
            click(update.findViewById(R.id.btn_save));
        }
        CreditLogTransactionModel credit = realm().where(CreditLogTransactionModel.class).equalTo("credit", 700).findFirst();
        // The edits change only the amount; type, note and date survive. Util.getConvertedDate
        // turns the stored date back into text.
        assertEquals("credit rice 2081-05-12", credit.getType() + " " + credit.getNotes() + " " + Util.getConvertedDate(credit.getDate()));
        // 500 − 700 = −200, shown as 200 Due.
        assertEquals("NRS 200 Due", text(log, R.id.tv_amount) + " " + text(log, R.id.tv_type));

        // Row 1 is the payment. Deleting it leaves one record, zero payments and a balance of 0 −
        // 700, shown as 700 Due.
        click(row(rv, 1).findViewById(R.id.rl_itemClick));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.img_delete));
        assertEquals(1, realm().where(CreditLogTransactionModel.class).findAll().size());
        assertEquals("0 Payments NRS 0", text(log, R.id.tv_payments) + " " + text(log, R.id.tv_totalAmount));
        assertEquals("NRS 700 Due", text(log, R.id.tv_amount) + " " + text(log, R.id.tv_type));

        // The call icon dials the customer's stored contact with a tel: URI.
        click(log.findViewById(R.id.img_call));
        Intent dial = shadowOf(log).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:9841000001", dial.getAction() + " " + dial.getData());
    }

    @Test
    public void customerReportPdfHasItsTotalRowAndOpens() throws Exception {
        profile(1, "Home", "personal", "NRS");
        customer(1, "Sita", "9841000001");
        // The credit is inserted before the earlier-dated payment, yet the PDF numbers the
        // 2081-05-10 row first.
        entry(1, "2081-05-12", 0, 800);
        entry(1, "2081-05-10", 500, 0);
        MainTransactionActivity list = openList();
        click(row(list.findViewById(R.id.rv_profiles), 0).findViewById(R.id.cl_main));
        PersonalTransaction log = open(list, PersonalTransaction.class);
        click(log.findViewById(R.id.img_download));
        FilterReportActivity report = open(log, FilterReportActivity.class);
        click(report.findViewById(R.id.tv_pdf));

        Intent viewer = shadowOf(report).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the PDF's file path in the "url" extra, and the file name starts with
        // the customer's name.
        File pdf = new File(viewer.getStringExtra("url"));
        assertTrue(pdf.getName().startsWith("Sita"));
        PdfViewerActivity shown = Robolectric.buildActivity(PdfViewerActivity.class, viewer).setup().get();
        // The viewer puts each page's text in a TextView under ll_pages; only the first page is
        // read.
        String text = ((TextView) ((ViewGroup) shown.findViewById(R.id.ll_pages)).getChildAt(0)).getText().toString();
        assertTrue(text, text.contains("Phone: 9841000001"));
        assertTrue(text, text.contains("1 2081-05-10 500 0"));
        assertTrue(text, text.contains("2 2081-05-12 0 800"));
        // The total row sums each column: payments 500 and credits 800.
        assertTrue(text, text.contains("Total 500 800"));

        // A second report over days with no entries has no balance of its own.
        report.findViewById(R.id.chk_applydateFilter).performClick();
        click(report.findViewById(R.id.tv_dateFrom));
        // The picker takes a 1-based month, so this range is 2081-01-01 to 2081-01-05, before
        // either entry.
        pickDate(report, 2081, 1, 1);
        click(report.findViewById(R.id.tv_toDate));
        pickDate(report, 2081, 1, 5);
        click(report.findViewById(R.id.tv_pdf));
        shown = Robolectric.buildActivity(PdfViewerActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        text = ((TextView) ((ViewGroup) shown.findViewById(R.id.ll_pages)).getChildAt(0)).getText().toString();
        // The unfiltered balance, 500 − 800 = −300, must not show up in a report with no entries.
        assertFalse(text, text.contains("-300"));
    }

    // ---- helpers ----

    private static Realm realm() {
        // Every helper and test uses the application's single Realm, so seeded data is visible to
        // the activities.
        return MelmeVexApplication.getRealm();
    }

    private static void click(View view) {
        // performClick returns true only when a click listener ran, so a missing listener fails
        // here. The idle then runs anything the handler posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so each started intent can be
        // opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume with the started intent.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** MainActivity's credit tracker tile with a stored profile opens the customer list. */
    private static MainTransactionActivity openList() {
        // This needs a stored profile; without one the tile goes to AddProfileActivity and the
        // class check in open fails.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.ll_credittracker));
        return open(home, MainTransactionActivity.class);
    }

    /** A bound row of the list, as the RecyclerView would show it. */
    private static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // The holder is bound but never attached or laid out, so its text can be read while its
        // sizes stay zero.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String describe(View row) {
        TextView type = row.findViewById(R.id.tv_type);
        // A hidden tag and an empty date become empty strings, which leaves double spaces, as in
        // "Chandra NRS 0  ".
        return ((TextView) row.findViewById(R.id.tv_title)).getText() + " " + ((TextView) row.findViewById(R.id.tv_amount)).getText()
                + " " + (type.getVisibility() == View.VISIBLE ? type.getText() : "") + " " + ((TextView) row.findViewById(R.id.tv_date)).getText();
    }

    private static String describeEntry(View row) {
        // Gives date, credit column and payment column, as in "2081-05-12 NRS 800 -".
        return ((TextView) row.findViewById(R.id.tv_date)).getText() + " " + ((TextView) row.findViewById(R.id.tv_credit)).getText()
                + " " + ((TextView) row.findViewById(R.id.tv_payment)).getText();
    }

    private static void fill(Dialog dialog, String date, String amount, String note) {
        ((EditText) dialog.findViewById(R.id.edt_date)).setText(date);
        ((EditText) dialog.findViewById(R.id.edt_amount)).setText(amount);
        ((EditText) dialog.findViewById(R.id.edt_note)).setText(note);
        click(dialog.findViewById(R.id.btn_save));
        // A closed dialog shows that the save was accepted and not refused with a toast.
        assertFalse(dialog.isShowing());
    }

    private static void addCustomer(MainTransactionActivity list, String name, String contact, String address) {
        click(list.findViewById(R.id.fab_add));
        // The intent is peeked so that open can still take it and the result can be matched to it.
        Intent intent = shadowOf(list).peekNextStartedActivity();
        AddCustomerActivity add = open(list, AddCustomerActivity.class);
        ((EditText) add.findViewById(R.id.edt_customer_name)).setText(name);
        ((EditText) add.findViewById(R.id.edt_customer_contact)).setText(contact);
        ((EditText) add.findViewById(R.id.edt_customer_address)).setText(address);
        click(add.findViewById(R.id.tv_save));
        // The add screen finishes only after a valid save, so a refused save sends no result back
        // to the list.
        if (add.isFinishing()) {
            shadowOf(list).receiveResult(intent, shadowOf(add).getResultCode(), null);
        }
    }

    private static void profile(int id, String name, String type, String currency) {
        CreditProfileModel model = new CreditProfileModel(type, name, currency);
        model.setId(id);
        // Profiles are written straight to Realm with a fixed id, skipping the add screen and the
        // session.
        write(model);
    }

    private static void customer(int id, String name, String contact) {
        CustomerModel model = new CustomerModel();
        model.setId(id);
        // Every seeded customer belongs to profile 1, the id the tests give their first profile.
        model.setProfile_id(1);
        model.setName(name);
        model.setContact(contact);
        write(model);
    }

    private static void entry(int customerId, String date, int payment, int credit) {
        CreditLogTransactionModel model = new CreditLogTransactionModel();
        // The record count plus one gives ids 1, 2, 3… in the order the test calls entry.
        model.setId((int) realm().where(CreditLogTransactionModel.class).findAll().size() + 1);
        model.setCustomerId(customerId);
        model.setProfile_id(1);
        // The date is stored in converted form and read back with Util.getConvertedDate.
        model.setDate(Util.convertedDate(date));
        model.setPayment(payment);
        model.setCredit(credit);
        // Any entry with a positive payment is typed payment and all others credit, so a 0/0 entry
        // would count as credit.
        model.setType(payment > 0 ? "payment" : "credit");
        write(model);
    }

    private static void write(io.realm.RealmModel model) {
        // Realm allows writes only inside a transaction; copyToRealm stores the plain model
        // object.
        realm().beginTransaction();
        realm().copyToRealm(model);
        realm().commitTransaction();
    }
}
