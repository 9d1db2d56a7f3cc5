/*
 * Checks the notes screen, the EMI calculator and the share calculator by clicking real views and
 * reading the texts they show. Each screen is reached from MainActivity's tiles or built directly.
 * start() follows the intent a click started, idling the main looper before and after. Lists are
 * read by measuring and laying out the RecyclerView and taking the child at a position.
 * Share-calculator pages are fragments in a ViewPager, reached through sharePage().
 */
package com.melmevex;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;
import com.melmevex.model.NoteModel;
import com.melmevex.ui.activity.EMICalculatorActivity;
import com.melmevex.ui.activity.EMIDetailsActivity;
import com.melmevex.ui.activity.MainActivity;
import com.melmevex.ui.activity.NotesActivity;
import com.melmevex.ui.activity.NotesDetails;
import com.melmevex.ui.activity.ShareCalculator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs I1, J1 and J2: notes, the EMI calculator and the share calculator. */
public class ToolJobsTest extends AppTest {

    @Test
    public void notesAreListedAddedAndOpened() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_note).performClick();
        start(main, NotesActivity.class).finish();
        // Opened a second time, as after going back.
        main.findViewById(R.id.ll_note).performClick();
        NotesActivity notes = start(main, NotesActivity.class);
        // With no notes stored, the empty-list label is visible.
        assertEquals(View.VISIBLE, notes.findViewById(R.id.tv_note).getVisibility());

        notes.findViewById(R.id.img_btnAdd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Saving with no title, text or date is refused with a toast.
        dialog.findViewById(R.id.btn_save).performClick();
        assertEquals(notes.getString(R.string.please_add_notes), ShadowToast.getTextOfLatestToast());
        Calendar now = Calendar.getInstance();
        // Converts today's Gregorian date to the Nepali calendar. Picking day 1 of that Nepali
        // month keeps the test independent of the day it runs. The Model month plus one is used
        // both to pick the date and to build the expected text.
        Model today = new DateConverter().getNepaliDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.tv_date).performClick();
        pickDate(notes, today.getYear(), today.getMonth() + 1, 1);
        // Month and day are not zero-padded, so a single-digit month appears as one digit.
        String date = today.getYear() + "-" + (today.getMonth() + 1) + "-1";
        ((EditText) dialog.findViewById(R.id.edt_title)).setText("Groceries");
        ((EditText) dialog.findViewById(R.id.edt_notes)).setText("Milk and rice");
        dialog.findViewById(R.id.btn_save).performClick();

        NoteModel saved = MelmeVexApplication.getRealm().where(NoteModel.class).findFirst();
        // The first note gets id 1. Joining id, title, text and date lets one assertion cover all
        // four.
        assertEquals("1 Groceries Milk and rice " + date,
                saved.getId() + " " + saved.getTitle() + " " + saved.getNotes() + " " + saved.getDate());
        // Once a note exists, the empty label is hidden and row 0 shows the note's title and text.
        assertEquals(View.GONE, notes.findViewById(R.id.tv_note).getVisibility());
        View row = row(notes.findViewById(R.id.rv_note), 0);
        assertEquals("Groceries", text(row, R.id.tv_title));
        assertEquals("Milk and rice", text(row, R.id.tv_details));

        row.findViewById(R.id.view_foreground).performClick();
        // Clicking the row's foreground view starts NotesDetails, whose three texts repeat the
        // saved note.
        NotesDetails details = start(notes, NotesDetails.class);
        View screen = details.getWindow().getDecorView();
        assertEquals("Groceries", text(screen, R.id.tv_note_title));
        assertEquals(date, text(screen, R.id.tv_note_date));
        assertEquals("Milk and rice", text(screen, R.id.tv_note_body));
    }

    @Test
    public void emiFormRefusesEachBadFieldAndShowsTheSchedule() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_emicalculator).performClick();
        EMICalculatorActivity form = start(main, EMICalculatorActivity.class);

        // The fields are refused in order: amount, interest, term, then payments per year. Each
        // field is filled only after its error is seen, so every click reports the first empty
        // field and starts no schedule.
        assertRefused(form, R.id.edt_amount, "Amount required!");
        ((EditText) form.findViewById(R.id.edt_amount)).setText("100000");
        assertRefused(form, R.id.edt_interest, "Interest required!");
        ((EditText) form.findViewById(R.id.edt_interest)).setText("12");
        assertRefused(form, R.id.edt_tenure, "Term required!");
        ((EditText) form.findViewById(R.id.edt_tenure)).setText("1");
        assertRefused(form, R.id.edt_payment_peryear, "Number of payments required!");
        String outOfRange = "Please enter less than or equal to 12 or grater than 0 on number of payment.";
        ((EditText) form.findViewById(R.id.edt_payment_peryear)).setText("0");
        // 0 and 13 fall outside 1 to 12. 99999999999 exceeds the int range (2,147,483,647) yet
        // gets the same message, with no failure on the click.
        assertRefused(form, R.id.edt_payment_peryear, outOfRange);
        ((EditText) form.findViewById(R.id.edt_payment_peryear)).setText("13");
        assertRefused(form, R.id.edt_payment_peryear, outOfRange);
        ((EditText) form.findViewById(R.id.edt_payment_peryear)).setText("99999999999");
        assertRefused(form, R.id.edt_payment_peryear, outOfRange);

        ((EditText) form.findViewById(R.id.edt_payment_peryear)).setText("12");
        ((EditText) form.findViewById(R.id.edt_amount)).setText(".");
        // A lone decimal point counts as a missing amount.
        assertRefused(form, R.id.edt_amount, "Amount required!");
        ((EditText) form.findViewById(R.id.edt_amount)).setText("100000");
        View screen = schedule(form);
        RecyclerView rows = screen.findViewById(R.id.rv_emi);
        assertEquals(12, rows.getAdapter().getItemCount());
        // 12% a year over 12 payments is 1% each: EMI = 100000 × 0.01 × 1.01^12 / (1.01^12 − 1) =
        // 8,884.88. The first interest is 1,000.00, so principal is 7,884.88 and the balance
        // 92,115.12.
        assertEquals("1 8884.88 1000.00 7884.88 92115.12", rowText(row(rows, 0)));
        assertEquals("12 8884.88 87.97 8796.91 0.00", rowText(row(rows, 11)));
        // The total uses the unrounded EMI: 12 × 8,884.8789 − 100,000 = 6,618.55, one cent under
        // 12 × 8,884.88 − 100,000.
        assertEquals("6618.55", text(screen, R.id.tv_totalInterest));
        assertEquals("100000.00", text(screen, R.id.tv_totalPrinciple));
    }

    @Test
    public void emiScheduleKeepsPaymentsPerYearThatDoNotDivideTwelve() {
        EMICalculatorActivity form = Robolectric.buildActivity(EMICalculatorActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.edt_amount)).setText("100000");
        ((EditText) form.findViewById(R.id.edt_interest)).setText("10");
        ((EditText) form.findViewById(R.id.edt_tenure)).setText("1");
        ((EditText) form.findViewById(R.id.edt_payment_peryear)).setText("5");
        RecyclerView rows = schedule(form).findViewById(R.id.rv_emi);
        // Five payments a year at 2% each.
        assertEquals(5, rows.getAdapter().getItemCount());
        // EMI = 100000 × 0.02 × 1.02^5 / (1.02^5 − 1) = 21,215.84. The first interest is 2,000.00
        // and the balance 80,784.16.
        assertEquals("1 21215.84 2000.00 19215.84 80784.16", rowText(row(rows, 0)));
    }

    @Test
    public void emiScheduleAtZeroInterestRepaysEqualParts() {
        EMICalculatorActivity form = Robolectric.buildActivity(EMICalculatorActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.edt_amount)).setText("1200");
        ((EditText) form.findViewById(R.id.edt_interest)).setText("0");
        ((EditText) form.findViewById(R.id.edt_tenure)).setText("1");
        ((EditText) form.findViewById(R.id.edt_payment_peryear)).setText("12");
        View screen = schedule(form);
        // At 0% the annuity formula's denominator (1 + r)^n − 1 is zero. The row instead shows
        // 1,200 / 12 = 100.00 principal, no interest, and 1,100.00 left.
        assertEquals("1 100.00 0.00 100.00 1100.00", rowText(row(screen.findViewById(R.id.rv_emi), 0)));
        assertEquals("0.00", text(screen, R.id.tv_totalInterest));
    }

    @Test
    public void shareCalculatorComputesBuyingSellingAndIpoAmounts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tile with id ll_emiCalculator shows "Share Calculator" as its second child's text,
        // and clicking it starts ShareCalculator.
        assertEquals("Share Calculator", ((TextView) ((ViewGroup) main.findViewById(R.id.ll_emiCalculator)).getChildAt(1)).getText().toString());
        main.findViewById(R.id.ll_emiCalculator).performClick();
        ShareCalculator calculator = start(main, ShareCalculator.class);
        TabLayout tabs = calculator.findViewById(R.id.tabLayout);
        assertEquals("Secondary Market", tabs.getTabAt(0).getText());
        assertEquals("IPO", tabs.getTabAt(1).getText());

        // Page 0 is the secondary-market form, and buying is selected before any values are
        // entered.
        View secondary = sharePage(calculator, 0);
        secondary.findViewById(R.id.rb_buying).performClick();
        // A price begun with its decimal point counts as 0 until a digit follows.
        enter(secondary, "100", ".", null);
        assertEquals("Rs. 0.00", text(secondary, R.id.tv_totalAmount));
        enter(secondary, "100", "400", null);
        secondary.findViewById(R.id.btn_calculate).performClick();
        assertEquals(View.VISIBLE, secondary.findViewById(R.id.ll_result).getVisibility());
        // 40,000 bought: 0.6% commission 240, DP 25, SEBON 0.015% 6.
        assertEquals("Rs. 40,000.00 Rs. 240.00 Rs. 25.0 Rs. 6.00 Amount Payable Rs. 40,271.00 Rs. 402.71",
                results(secondary));

        secondary.findViewById(R.id.rb_selling).performClick();
        // Only the selling price changes; shares and buying price stay at 100 and 400.
        enter(secondary, null, null, "600");
        // 60,000 sold: 0.55% commission 330, SEBON 9; gain 60,000 - 40,000 - 240 - 330 - 50 - 6 - 9 = 19,365.
        assertEquals("Rs. 60,000.00 Rs. 330.00 Rs. 25.0 Rs. 9.00 Amount Receivable Rs. 58,667.75 Rs. 18,396.75",
                results(secondary));
        // An individual pays 5% of the 19,365 gain, which is 968.25. Receivable is 60,000 − 330 −
        // 25 − 9 − 968.25 = 58,667.75, and the last value is the gain after tax, 18,396.75.
        assertEquals("Rs. 968.25", text(secondary, R.id.tv_capitalGain));
        secondary.findViewById(R.id.rb_institual).performClick();
        // The institutional rate is 10%: 1,936.50 tax, 59,636 − 1,936.50 = 57,699.50 receivable,
        // and 19,365 − 1,936.50 = 17,428.50 after tax.
        assertEquals("Rs. 1,936.50", text(secondary, R.id.tv_capitalGain));
        assertEquals("Rs. 57,699.50", text(secondary, R.id.tv_amountPayable));
        assertEquals("Rs. 17,428.50", text(secondary, R.id.tv_perShareValue));

        View ipo = sharePage(calculator, 1);
        // The IPO page first gets the same lone-point input. Then 10 shares at 100 give 1,000 with
        // no fees added, and the secondary-market rows are hidden.
        enter(ipo, "10", ".", null);
        enter(ipo, "10", "100", null);
        ipo.findViewById(R.id.btn_calculate).performClick();
        assertEquals(View.GONE, ipo.findViewById(R.id.ll_secondaryView).getVisibility());
        assertEquals("Rs. 1,000.00", text(ipo, R.id.tv_totalAmount));
        assertEquals("Rs. 1,000.00", text(ipo, R.id.tv_amountPayable));
        assertEquals("Rs. 100.00", text(ipo, R.id.tv_perShareValue));
    }

    @Test
    public void noCapitalGainsTaxWhenFeesTurnARiseIntoALoss() {
        ShareCalculator calculator = Robolectric.buildActivity(ShareCalculator.class).setup().get();
        View secondary = sharePage(calculator, 0);
        enter(secondary, "10", "100", "102");
        secondary.findViewById(R.id.btn_calculate).performClick();
        // 1,020 - 1,000 - 6 - 6.12 - 50 - 0.15 - 0.153 = -42.423, untaxed.
        assertEquals(View.GONE, secondary.findViewById(R.id.ll_capitalGain).getVisibility());
        // The loss appears per share, rounded to −42.42. Receivable is 1,020 − 6.12 − 25 − 0.153 =
        // 988.727, shown as 988.73. Commission here is 0.6% on each side, against 0.55% at 60,000.
        assertEquals("Rs. -42.42", text(secondary, R.id.tv_perShareValue));
        assertEquals("Rs. 988.73", text(secondary, R.id.tv_amountPayable));
    }

    private static void assertRefused(EMICalculatorActivity form, int field, String error) {
        form.findViewById(R.id.btn_calculate).performClick();
        // Clicking must set exactly this error on the field. A null error becomes "null" through
        // String.valueOf, so a missing error is reported as a mismatch.
        assertEquals(error, String.valueOf(((EditText) form.findViewById(field)).getError()));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    private static View schedule(EMICalculatorActivity form) {
        form.findViewById(R.id.btn_calculate).performClick();
        EMIDetailsActivity details = start(form, EMIDetailsActivity.class);
        RecyclerView rows = details.findViewById(R.id.rv_emi);
        // The schedule is read only after EMIDetailsActivity has set its adapter.
        idleUntil(() -> rows.getAdapter() != null);
        return details.getWindow().getDecorView();
    }

    private static String rowText(View row) {
        // Joins the columns in this order: serial, EMI, interest, principal, balance.
        return text(row, R.id.tv_sn) + " " + text(row, R.id.tv_emi) + " " + text(row, R.id.tv_interest) + " "
                + text(row, R.id.tv_priciple) + " " + text(row, R.id.tv_balance);
    }

    private static View sharePage(ShareCalculator calculator, int index) {
        ViewPager pager = calculator.findViewById(R.id.vp_mainpage);
        // Jumps without smooth scrolling, then idles so the pager can attach the page's fragment.
        // The returned view is non-null only if getItem hands back that attached fragment.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static void enter(View page, String shares, String buyingPrice, String sellingPrice) {
        // A null argument leaves its field as it is, so one price can change while the other
        // values stay.
        if (shares != null) ((EditText) page.findViewById(R.id.edt_noOfShares)).setText(shares);
        if (buyingPrice != null) ((EditText) page.findViewById(R.id.edt_buyingPrice)).setText(buyingPrice);
        if (sellingPrice != null) ((EditText) page.findViewById(R.id.edt_sellingPrice)).setText(sellingPrice);
    }

    private static String results(View page) {
        return text(page, R.id.tv_totalAmount) + " " + text(page, R.id.tv_brokerCommission) + " "
                + text(page, R.id.tv_dmatFee) + " " + text(page, R.id.tv_sebonFee) + " "
                + text(page, R.id.tv_amount_payreceive) + " " + text(page, R.id.tv_amountPayable) + " "
                + text(page, R.id.tv_perShareValue);
    }

    private static <T extends android.app.Activity> T start(android.app.Activity from, Class<T> cls) {
        // Idling first runs the work posted by the click that started the intent. Idling after
        // setup runs what the new activity posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(RecyclerView list, int index) {
        // Measuring at 1080 × 8000 px and laying out makes the layout manager create child views.
        // findViewByPosition returns null for any position not laid out within that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.getLayoutManager().findViewByPosition(index);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
