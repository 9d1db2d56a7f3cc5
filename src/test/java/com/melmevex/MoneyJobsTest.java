/*
 * Robolectric tests of the money manager: its tabs, category editing, the entry screen, monthly
 * totals and PDF reports. Dates use the Nepali calendar through DateConverter, and setUp converts
 * today's Gregorian date before each test. Entries are written through Util.saveExpenses before a
 * screen opens, and the results are read back from the app's Realm, sorted by id, as strings that
 * the assertions compare. The screens keep the shown month and year in the static Constants.MONTH
 * and Constants.YEAR, which the tests read directly. The start, page, row and rowTexts helpers
 * drain the main looper around navigation and layout, so views reflect posted work before they are
 * read.
 */
package com.melmevex;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.melmevex.model.Category;
import com.melmevex.model.Expenses;
import com.melmevex.ui.activity.AddIncomeExpensesActivity;
import com.melmevex.ui.activity.FilterReportActivity;
import com.melmevex.ui.activity.MainActivity;
import com.melmevex.ui.activity.MoneyManagerActivity;
import com.melmevex.ui.activity.PdfViewerActivity;
import com.melmevex.util.Constants;
import com.melmevex.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs F1-F6: the money manager, its tabs, the entry screen and the PDF report. */
public class MoneyJobsTest extends AppTest {

    /**
     * Today's Nepali date. Wherever a month number is compared or stored, the tests use getMonth()
     * + 1.
     */
    private Model today;

    @Before
    public void setUp() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 passes a month from 1 to 12 to getNepaliDate.
        today = new DateConverter().getNepaliDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void drawerOpensTheMoneyManagerOnThisMonthWithTheDefaultCategories() {
        MoneyManagerActivity money = openMoneyManager(R.id.tv_my_moneymanager);

        TabLayout tabs = money.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Spending", tabs.getTabAt(0).getText());
        assertEquals("Transaction", tabs.getTabAt(1).getText());
        assertEquals("Categories", tabs.getTabAt(2).getText());
        // The manager opens on the current Nepali month and year, which it writes into the static
        // Constants fields.
        assertEquals(today.getMonth() + 1, Constants.MONTH);
        assertEquals(today.getYear(), Constants.YEAR);
        // Seven default categories exist on a fresh start, five of type exp and two of type
        // income, listed in id order.
        assertEquals("[Shopping/exp, Clothes/exp, Eating Out/exp, Gifts/exp, Fuel/exp, Salary/income, Other/income]",
                categories());
    }

    @Test
    public void categoriesTabAddsRenamesAndDeletesACategory() {
        MoneyManagerActivity money = openMoneyManager(R.id.tv_my_moneymanager);
        View page = page(money, 2);
        RecyclerView list = page.findViewById(R.id.rv_category);
        // The categories tab first shows the expense categories only.
        assertEquals("[Shopping, Clothes, Eating Out, Gifts, Fuel]", rowTexts(list, R.id.tv_title).toString());

        // Switching to income lists Salary and Other. A category added while this view is shown
        // gets the income type.
        page.findViewById(R.id.ll_income).performClick();
        assertEquals("[Salary, Other]", rowTexts(list, R.id.tv_title).toString());
        page.findViewById(R.id.fab).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // Saving an empty name only shows the required-field toast. Nothing is written.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals(money.getString(R.string.category_field_required), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_category)).setText("Bonus");
        add.findViewById(R.id.btn_save).performClick();
        // The new category gets the highest id, so it ends the id-sorted list.
        assertTrue(categories().endsWith("Bonus/income]"));
        assertEquals("[Salary, Other, Bonus]", rowTexts(list, R.id.tv_title).toString());

        // Tapping a category opens an action dialog. Its update button opens a second dialog with
        // the current name filled in.
        row(list, 2).findViewById(R.id.tv_title).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        assertEquals("Bonus", ((EditText) rename.findViewById(R.id.edt_category)).getText().toString());
        ((EditText) rename.findViewById(R.id.edt_category)).setText("Bonus pay");
        rename.findViewById(R.id.btn_save).performClick();
        assertTrue(categories().endsWith("Bonus pay/income]"));

        row(list, 2).findViewById(R.id.tv_title).performClick();
        // Delete removes the category from Realm and from the list, leaving the two defaults.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        assertFalse(categories().contains("Bonus"));
        assertEquals("[Salary, Other]", rowTexts(list, R.id.tv_title).toString());
    }

    @Test
    public void spendingShowsTheMonthsTotalsAndStepsToThePreviousMonth() {
        // Three entries fall on day 1 of this month and one falls in the previous month, so the
        // two months' totals differ.
        int[] previous = previousMonth();
        save(today.getYear(), today.getMonth() + 1, 1, 200, "Shopping", "exp", "shoes");
        save(today.getYear(), today.getMonth() + 1, 1, 300.5, "Fuel", "exp", "");
        save(today.getYear(), today.getMonth() + 1, 1, 5000, "Salary", "income", "");
        save(previous[0], previous[1], 3, 100, "Fuel", "exp", "");

        // MainActivity is built only after the saves, so the first load of the spending page
        // already sees them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_financialTracker).performClick();
        MoneyManagerActivity money = start(main, MoneyManagerActivity.class);
        View page = page(money, 0);
        // Expenses are 200 + 300.5 = 500.5 and income is 5000.0, so the total is 5000 - 500.5 =
        // 4499.5.
        assertEquals("500.5", text(page, R.id.tv_expenses));
        assertEquals("5000.0", text(page, R.id.tv_totalIncome));
        assertEquals("4499.5", text(page, R.id.tv_total));
        // Only expense categories with entries this month are listed. Salary is income and does
        // not appear.
        assertEquals("[Fuel, Shopping]", rowTexts(page.findViewById(R.id.rv_expenses), R.id.tv_title).toString());

        page.findViewById(R.id.img_back).performClick();
        // The clock is advanced 100 ms so the month change and the page's reload have run before
        // it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(previous[1], Constants.MONTH);
        // The previous month has only the 100 Fuel entry, so income is 0.0 and the total is
        // -100.0.
        assertEquals("100.0", text(page, R.id.tv_expenses));
        assertEquals("0.0", text(page, R.id.tv_totalIncome));
        assertEquals("-100.0", text(page, R.id.tv_total));

        // Stepping forward returns to this month and to the same 4499.5 total.
        page.findViewById(R.id.img_next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(today.getMonth() + 1, Constants.MONTH);
        assertEquals("4499.5", text(page, R.id.tv_total));
    }

    @Test
    public void anExpenseIsAddedWithAPickedDateAndANewCategory() {
        MoneyManagerActivity money = openMoneyManager(R.id.tv_my_moneymanager);
        page(money, 0).findViewById(R.id.ll_expense).performClick();
        AddIncomeExpensesActivity add = start(money, AddIncomeExpensesActivity.class);
        Spinner spinner = add.findViewById(R.id.spinner);

        add.findViewById(R.id.btn_save).performClick();
        assertEquals(add.getString(R.string.please_enter_amount), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_amount)).setText(".");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals(add.getString(R.string.please_enter_amount), ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.rl_choose).performClick();
        pickDate(add, today.getYear(), today.getMonth() + 1, 1);
        // The picked date is shown as year-month-day with no zero padding, as in "-1" for day 1.
        assertEquals(today.getYear() + "-" + (today.getMonth() + 1) + "-1", text(add.getWindow().getDecorView(), R.id.tv_date));

        // The last spinner entry opens the add-category dialog instead of naming a category.
        select(spinner, spinner.getCount() - 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_category)).setText("Rent");
        dialog.findViewById(R.id.btn_save).performClick();
        assertTrue(categories().contains("Rent/exp"));

        ((EditText) add.findViewById(R.id.edt_amount)).setText("1500");
        ((EditText) add.findViewById(R.id.edt_extraNotes)).setText("Flat");
        // The "+Add Category" entry left selected is no category.
        select(spinner, spinner.getCount() - 1);
        // The dialog opened by reselecting the add entry is dismissed without saving, which leaves
        // that entry selected.
        ShadowDialog.getLatestDialog().dismiss();
        add.findViewById(R.id.btn_save).performClick();
        assertEquals(add.getString(R.string.category_field_required), ShadowToast.getTextOfLatestToast());
        // The rejected save wrote no entry.
        assertTrue(expenses().isEmpty());

        // The new "Rent" category sits just before the add entry, so it is second from the end.
        select(spinner, spinner.getCount() - 2);
        assertEquals("Rent", spinner.getSelectedItem());
        add.findViewById(R.id.btn_save).performClick();
        // One entry is stored with the picked date, the new category, the amount 1500.0 and the
        // note. The screen then finishes.
        assertEquals("[" + today.getYear() + "-" + (today.getMonth() + 1) + "-1 Rent exp 1500.0 Flat]", expenses().toString());
        assertTrue(add.isFinishing());
    }

    @Test
    public void transactionsTabEditsAndDeletesAnEntry() {
        int month = today.getMonth() + 1;
        save(today.getYear(), month, 1, 250, "Shopping", "exp", "rent");
        save(today.getYear(), month, 2, 1000, "Salary", "income", "");
        // A controller is kept so the screen can be paused and resumed later to reload the tab.
        ActivityController<MoneyManagerActivity> controller = Robolectric.buildActivity(MoneyManagerActivity.class).setup();
        MoneyManagerActivity money = controller.get();
        View page = page(money, 1);
        RecyclerView list = page.findViewById(R.id.rv_transaction);
        // A note is shown in parentheses, and an empty note shows as empty text.
        assertEquals("[(rent), ]", rowTexts(list, R.id.tv_notes).toString());
        assertEquals("Rs.1000.0", text(page, R.id.tv_income));
        assertEquals("Rs.250.0", text(page, R.id.tv_expenses));

        row(list, 0).findViewById(R.id.rl_itemClick).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The item dialog's title names the entry's category.
        assertEquals("Category : Shopping", text(dialog.getWindow().getDecorView(), R.id.tv_title));
        dialog.findViewById(R.id.btn_update).performClick();
        // Update opens the entry screen with the stored amount, 250.0, already filled in.
        AddIncomeExpensesActivity edit = start(money, AddIncomeExpensesActivity.class);
        assertEquals("250.0", ((EditText) edit.findViewById(R.id.edt_amount)).getText().toString());
        ((EditText) edit.findViewById(R.id.edt_amount)).setText("275");
        edit.findViewById(R.id.btn_save).performClick();
        // Still two entries, in the same id order, which shows the edit changed the existing entry
        // instead of adding one.
        assertEquals("[" + today.getYear() + "-" + month + "-1 Shopping exp 275.0 rent, "
                + today.getYear() + "-" + month + "-2 Salary income 1000.0 ]", expenses().toString());
        // Pause and resume make the tab reload, so the expense total shows 275.0.
        controller.pause().resume();
        assertEquals("Rs.275.0", text(page, R.id.tv_expenses));

        row(list, 0).findViewById(R.id.rl_itemClick).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        // Deleting leaves only the Salary entry, so the expense total drops to Rs.0.0.
        assertEquals(1, expenses().size());
        assertEquals("[Salary]", rowTexts(list, R.id.tv_title).toString());
        assertEquals("", text(row(list, 0), R.id.tv_notes));
        assertEquals("Rs.0.0", text(page, R.id.tv_expenses));
    }

    @Test
    public void reportForThisMonthIsWrittenAsPdfAndOpened() throws Exception {
        int[] previous = previousMonth();
        save(today.getYear(), today.getMonth() + 1, 1, 200.25, "Shopping", "exp", "shoes");
        save(today.getYear(), today.getMonth() + 1, 1, 5000, "Salary", "income", "pay");
        save(previous[0], previous[1], 25, 100, "Fuel", "exp", "oldfuel");
        MoneyManagerActivity money = openMoneyManager(R.id.tv_my_moneymanager);
        money.findViewById(R.id.tv_download).performClick();
        FilterReportActivity report = start(money, FilterReportActivity.class);
        Spinner period = report.findViewById(R.id.spn_choose_type);
        // Position 4 of the period spinner is "This Month".
        period.setSelection(4);
        assertEquals("This Month", period.getSelectedItem());

        // The PDF button writes the report, then starts PdfViewerActivity with the file path in
        // the "url" extra.
        report.findViewById(R.id.tv_pdf).performClick();
        Intent viewer = shadowOf(report).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        File pdf = new File(viewer.getStringExtra("url"));
        // Reports are written to the Report folder under the app's files directory.
        assertEquals(new File(report.getFilesDir(), "Report"), pdf.getParentFile());
        PdfViewerActivity shown = Robolectric.buildActivity(PdfViewerActivity.class, viewer).setup().get();
        // The viewer shows each page's text in a child of ll_pages. The first child holds page 1.
        String text = ((TextView) ((ViewGroup) shown.findViewById(R.id.ll_pages)).getChildAt(0)).getText().toString();
        assertTrue(text, text.contains("My Finance Tracker"));
        // This month has 5000 income and 200.25 expense, so the final balance is 5000 - 200.25 =
        // 4799.75. The previous month's "oldfuel" entry is left out.
        assertTrue(text, text.contains("Final balance: 4799.75"));
        assertTrue(text, text.contains("shoes") && text.contains("pay"));
        assertFalse(text, text.contains("oldfuel"));
    }

    @Test
    public void reportForPickedDatesSpansAMonthBoundary() throws Exception {
        // The four Fuel entries fall before, inside and after a range that runs from the end of
        // month 4 into month 5 of 2080.
        save(2080, 4, 20, 10, "Fuel", "exp", "before");
        save(2080, 4, 30, 20, "Fuel", "exp", "endofshrawan");
        save(2080, 5, 3, 30, "Fuel", "exp", "startofbhadra");
        save(2080, 5, 10, 40, "Fuel", "exp", "after");
        // The report screen is started directly, with the same "from" extra the money manager
        // passes.
        FilterReportActivity report = Robolectric.buildActivity(FilterReportActivity.class,
                new Intent().putExtra("from", "money_manager")).setup().get();
        // The checkbox must be on for the picked dates to filter the entries.
        report.findViewById(R.id.chk_applydateFilter).performClick();
        report.findViewById(R.id.tv_dateFrom).performClick();
        pickDate(report, 2080, 4, 28);
        report.findViewById(R.id.tv_toDate).performClick();
        pickDate(report, 2080, 5, 5);
        assertEquals("2080-4-28", text(report.getWindow().getDecorView(), R.id.tv_dateFrom));

        report.findViewById(R.id.tv_pdf).performClick();
        String text = pdfText(new File(shadowOf(report).getNextStartedActivity().getStringExtra("url")));
        assertTrue(text, text.contains("endofshrawan") && text.contains("startofbhadra"));
        assertFalse(text, text.contains("before") || text.contains("after"));
        // Only the 20 and 30 entries fall in 2080-4-28 to 2080-5-5. With no income, the balance is
        // -(20 + 30) = -50.
        assertTrue(text, text.contains("Final balance: -50"));
    }

    private MoneyManagerActivity openMoneyManager(int drawerItem) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(drawerItem).performClick();
        return start(main, MoneyManagerActivity.class);
    }

    private static <T extends android.app.Activity> T start(android.app.Activity from, Class<T> cls) {
        // Drains the looper before reading the intent, so a start posted by the click has
        // happened.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Drains the looper again after setup so fragments and loaders have filled the new screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View page(MoneyManagerActivity money, int index) {
        ViewPager pager = money.findViewById(R.id.vp_mainpage);
        // Moves to the page without animation, then drains the looper so the fragment's view
        // exists before it is returned.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return fragment.getView();
    }

    /**
     * Unlike InstitutionJobsTest.row, this does not scroll, so a position outside the 4000-pixel
     * layout gives null.
     */
    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(index);
    }

    private static List<String> rowTexts(RecyclerView list, int id) {
        // Drains the looper first so adapter updates from a preceding click are bound before the
        // rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Extracts the text of page 1 only. The reader is closed even when extraction throws.
     */
    private static String pdfText(File pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf.getPath());
        try {
            return new PdfTextExtractor(reader).getTextFromPage(1);
        } finally {
            reader.close();
        }
    }

    /**
     * January wraps to month 12 of the year before. For example, month 1 of 2081 gives {2080, 12}.
     */
    private int[] previousMonth() {
        int month = today.getMonth() + 1;
        return month == 1 ? new int[]{today.getYear() - 1, 12} : new int[]{today.getYear(), month - 1};
    }

    private static void save(int year, int month, int day, double amount, String category, String type, String note) {
        Expenses expense = new Expenses();
        expense.setYear(year);
        expense.setMolnth(month);
        expense.setDay(day);
        expense.setAmount(amount);
        expense.setCategory(category);
        expense.setType(type);
        expense.setNote(note);
        // The entry is written through the same Util.saveExpenses path the app uses, so the
        // screens read it as a normal entry.
        Util.saveExpenses(expense);
    }

    private static List<String> expenses() {
        List<String> rows = new ArrayList<>();
        // Sorting by id keeps the string's order fixed, so the assertions can compare whole lists.
        for (Expenses e : MelmeVexApplication.getRealm().where(Expenses.class).sort("id").findAll()) {
            rows.add(e.getYear() + "-" + e.getMolnth() + "-" + e.getDay() + " " + e.getCategory() + " "
                    + e.getType() + " " + e.getAmount() + " " + e.getNote());
        }
        return rows;
    }

    private static String categories() {
        List<String> rows = new ArrayList<>();
        for (Category c : MelmeVexApplication.getRealm().where(Category.class).sort("id").findAll()) {
            // Each category is shown as name/type, as in "Salary/income".
            rows.add(c.getCatname() + "/" + c.getType());
        }
        return rows.toString();
    }
}
