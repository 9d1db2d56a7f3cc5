/*
 * Robolectric tests for browsing institutions by type, searching them by name, and an
 * institution's detail screen with the screens its buttons open. The static helpers are shared
 * with the other job tests: startMain waits until SessionManager holds the institution and type
 * lists, next and open take the intent an activity just started and build its target, and row
 * forces a layout so one adapter position has a view. collect and texts flatten rows into strings,
 * and most assertions compare those strings.
 */
package com.melmevex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.ui.activity.AudioNoticeActivity;
import com.melmevex.ui.activity.CareerActivity;
import com.melmevex.ui.activity.EventsActivity;
import com.melmevex.ui.activity.FinancialInstitutionsActivity;
import com.melmevex.ui.activity.InstitutionDetalsActivity;
import com.melmevex.ui.activity.MainActivity;
import com.melmevex.ui.activity.ScemeActivity;
import com.melmevex.ui.activity.SearchInstitutionActivity;
import com.melmevex.util.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs D1, D2 and D4: institutions browsed by type and searched by name over the lists MainActivity's
 * home page caches at start, and one institution's detail screen with its sections.
 * (D3, InstitutionCategoryActivity, is started by nothing in the program.)
 */
public class InstitutionJobsTest extends AppTest {

    /** D1: drawer item, groups in the order of the types, each with the institutions of its type. */
    @Test
    public void drawerBrowsesInstitutionsGroupedByType() {
        MainActivity main = startMain();
        main.findViewById(R.id.tv_financialinstitutions).performClick();
        FinancialInstitutionsActivity screen = open(main, FinancialInstitutionsActivity.class);
        RecyclerView groups = screen.findViewById(R.id.rv_institutions);
        // The groups are built after setup, so the loop waits until at least one group row is
        // attached.
        idleUntil(() -> groups.getChildCount() > 0);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            titles.add(text(row(groups, i), R.id.tv_title));
        }
        assertEquals(Arrays.asList("A Class Commercial Bank", "B Class Development Bank", "C Class Finance Company",
                "D Class Microfinance", "Cooperative", "Insurance", "Merchant Banker"), titles);

        // Tapping a header opens that group alone, with the institutions of its type.
        row(groups, 1).findViewById(R.id.rl_header).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the Insurance group after the second group closes the second group, as the GONE
        // check below shows. Only one group stays open at a time.
        row(groups, 5).findViewById(R.id.rl_header).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row(groups, 1).findViewById(R.id.rv_child).getVisibility());
        RecyclerView insurance = row(groups, 5).findViewById(R.id.rv_child);
        assertEquals(View.VISIBLE, insurance.getVisibility());
        assertEquals(Arrays.asList("Surakshit Life Insurance"), texts(insurance));
        assertEquals(Arrays.asList("Gandaki Development Bank", "Koshi Development Bank"),
                texts(row(groups, 1).findViewById(R.id.rv_child)));

        // Tapping an institution's title starts the detail screen. The institution id travels as
        // the string extra "instnameid" and its name as "instvalue".
        row(insurance, 0).findViewById(R.id.tv_title).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(InstitutionDetalsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("110", detail.getStringExtra("instnameid"));
        assertEquals("Surakshit Life Insurance", detail.getStringExtra("instvalue"));
    }

    /** D2: search icon; the sorted list, a case-insensitive match on the name, empty query and close. */
    @Test
    public void searchIconFindsInstitutionsByName() {
        MainActivity main = startMain();
        main.findViewById(R.id.img_search).performClick();
        SearchInstitutionActivity screen = open(main, SearchInstitutionActivity.class);
        RecyclerView results = screen.findViewById(R.id.rv_search);
        SearchView search = screen.findViewById(R.id.edt_search);
        shadowOf(Looper.getMainLooper()).idle();
        // With no query, all 11 cached institutions are listed in name order, so "Capital Merchant
        // Banking" comes first.
        assertEquals(11, results.getAdapter().getItemCount());
        assertEquals("Capital Merchant Banking", text(row(results, 0), R.id.title));

        // An upper-case "BANK" still matches "Bank" and "Banking", which shows the match ignores
        // case and looks anywhere in the name.
        search.setQuery("BANK", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Capital Merchant Banking", "Gandaki Development Bank", "Himal Commercial Bank",
                "Koshi Development Bank", "Sagarmatha Bank"), texts(results));
        // "laghu" matches inside "Mahila Laghubitta", so the match is a substring match, not a
        // prefix match.
        search.setQuery("laghu", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Mahila Laghubitta"), texts(results));

        row(results, 0).findViewById(R.id.title).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(InstitutionDetalsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("108", detail.getStringExtra("instnameid"));
        assertEquals("Mahila Laghubitta", detail.getStringExtra("instvalue"));

        // Clearing the query brings back the full list of 11.
        search.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, results.getAdapter().getItemCount());
        // Expanding and then closing the search view empties the results completely, unlike an
        // empty query.
        search.setIconified(false);
        search.setIconified(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, results.getAdapter().getItemCount());
    }

    /** D4: an institution's contacts, branches and news; its buttons open its sections. */
    @Test
    public void detailShowsTheInstitutionAndOpensItsSections() {
        MainActivity main = startMain();
        main.findViewById(R.id.img_search).performClick();
        SearchInstitutionActivity search = open(main, SearchInstitutionActivity.class);
        ((SearchView) search.findViewById(R.id.edt_search)).setQuery("surakshit", false);
        shadowOf(Looper.getMainLooper()).idle();
        row(search.findViewById(R.id.rv_search), 0).findViewById(R.id.title).performClick();
        InstitutionDetalsActivity detail = open(search, InstitutionDetalsActivity.class);

        TextView desc = detail.findViewById(R.id.tv_desc);
        RecyclerView branches = detail.findViewById(R.id.rv_branch);
        RecyclerView news = detail.findViewById(R.id.rv_news);
        // Description, news and branches come from separate replies, so all three must be present
        // before any of them is asserted.
        idleUntil(() -> desc.getText().length() > 0 && news.getAdapter().getItemCount() > 0
                && branches.getAdapter() != null);
        assertEquals("Surakshit Life Insurance", ((TextView) detail.findViewById(R.id.tv_bankName)).getText().toString());
        // The description joins address, phone, email and the institution's page URL under the
        // server property, with " \n" between the parts.
        assertEquals("Kathmandu, Nepal \n01-5501333 \ninfo@ins110.example\n"
                + System.getProperty("melmevex.server.url") + "page/institutions/110", desc.getText().toString());
        // One more drain of the looper lets the branch rows bind before their names are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Kathmandu Main Branch", "New Road Branch"), texts(branches));
        assertEquals("Surakshit Life Insurance News", ((TextView) detail.findViewById(R.id.tv_newsTitle)).getText().toString());
        assertTrue(collect(news).contains("Cooperative savings drive launched"));
        idleUntil(() -> ((ImageView) detail.findViewById(R.id.img_logo)).getDrawable() != null);

        // Each button below opens a screen limited to this institution. Notices are checked to
        // name Surakshit and to exclude another institution's notice.
        detail.findViewById(R.id.rl_latestNotices).performClick();
        CareerActivity career = open(detail, CareerActivity.class);
        RecyclerView notices = career.findViewById(R.id.rv_notification);
        idleUntil(() -> notices.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(collect(notices), collect(notices).contains("Surakshit Life Insurance")
                && !collect(notices).contains("Gandaki"));

        // The looper is drained before each button tap so that the previous screen's pending work
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.ll_upcomingEvents).performClick();
        EventsActivity events = open(detail, EventsActivity.class);
        RecyclerView eventList = events.findViewById(R.id.rv_notification);
        idleUntil(() -> eventList.getAdapter().getItemCount() > 0);
        // The events, audio and scheme screens each show this institution's single item, and not
        // the all-institutions list the home tiles show.
        assertEquals(1, eventList.getAdapter().getItemCount());
        assertEquals("Shareholders' meeting", text(row(eventList, 0), R.id.tv_title));

        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.ll_audioNotice).performClick();
        AudioNoticeActivity audio = open(detail, AudioNoticeActivity.class);
        RecyclerView audioList = audio.findViewById(R.id.rv_notification);
        idleUntil(() -> audioList.getAdapter().getItemCount() > 0);
        assertEquals(1, audioList.getAdapter().getItemCount());
        assertEquals("Annual meeting notice", text(row(audioList, 0), R.id.tv_title));

        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.ll_newScheme).performClick();
        ScemeActivity schemes = open(detail, ScemeActivity.class);
        RecyclerView schemeList = schemes.findViewById(R.id.rv_notification);
        idleUntil(() -> schemeList.getAdapter().getItemCount() > 0);
        assertEquals(1, schemeList.getAdapter().getItemCount());
        assertEquals("Invitation for sealed bids - Surakshit Life Insurance", text(row(schemeList, 0), R.id.tv_title));
    }

    // ---- helpers

    /** MainActivity as a fresh install starts it: its home page caches the institutions and their types. */
    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both caches must be non-empty, because the browse and search screens read them instead
        // of fetching their own lists.
        idleUntil(() -> !SessionManager.getINSTITUTIONS().isEmpty() && !SessionManager.getInsTypes().isEmpty());
        return main;
    }

    /** Starts the activity the given one has just asked for. */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Builds and fully sets up the activity from the intent that next checks, then returns the
        // created instance.
        return Robolectric.buildActivity(cls, next(from, cls)).setup().get();
    }

    /** The Intent the given activity has just started, checked to be for that class. */
    static Intent next(Activity from, Class<? extends Activity> cls) {
        // getNextStartedActivity removes the intent from the shadow's queue, so the same start
        // cannot be read twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent means nothing was started. The message names the expected class.
        assertNotNull(cls.getSimpleName() + " not started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The view of one row, scrolled into place. */
    static View row(RecyclerView list, int position) {
        // Scrolling comes first so the layout manager places the wanted position inside the
        // laid-out area.
        list.scrollToPosition(position);
        // An exact 1080x4000 measure and layout stand in for a real window. Without them
        // findViewByPosition finds no attached views and returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View view = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, view);
        return view;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The first text of every row. */
    private static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Keeps the first line of each row's collected text, which is its first visible
            // TextView.
            out.add(collect(row(list, i)).split("\n")[0]);
        }
        return out;
    }

    /** The texts shown in a view and its children, one a line. */
    static String collect(View view) {
        StringBuilder out = new StringBuilder();
        // The RecyclerView case comes before the ViewGroup case. A RecyclerView's children are
        // only its attached rows, so walking adapter positions through row reaches every item.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                out.append(collect(row(list, i))).append('\n');
            }
        } else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(collect(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
