/*
 * Robolectric tests that start MainActivity and follow its events, schemes, audio notice,
 * horoscope and radio entries into their screens, then check what those screens show and do once
 * the server's replies arrive. The row, text, collect, open and next helpers come from
 * InstitutionJobsTest, and pullToRefresh comes from NewsNoticeJobsTest. This file has its own
 * startMain, which only drains the main looper once and does not wait for the institution caches.
 * assertTwentyRows feeds a screen's adapter twenty generated items through reflection, so the ad
 * spacing and repeated setData calls can be checked apart from the server data.
 */
package com.melmevex;

import android.app.Dialog;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melmevex.http.model.AudioModel;
import com.melmevex.http.model.EventsModel;
import com.melmevex.http.model.ScemeModel;
import com.melmevex.ui.activity.AudioNoticeActivity;
import com.melmevex.ui.activity.EventsActivity;
import com.melmevex.ui.activity.MainActivity;
import com.melmevex.ui.activity.RadioActivity;
import com.melmevex.ui.activity.RashifalActivity;
import com.melmevex.ui.activity.ScemeActivity;
import com.melmevex.util.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.melmevex.InstitutionJobsTest.collect;
import static com.melmevex.InstitutionJobsTest.next;
import static com.melmevex.InstitutionJobsTest.open;
import static com.melmevex.InstitutionJobsTest.row;
import static com.melmevex.InstitutionJobsTest.text;
import static com.melmevex.NewsNoticeJobsTest.pullToRefresh;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs D5-D7, E1 and E2 from MainActivity's home tiles and drawer: events, new schemes, audio
 * notices read aloud, the horoscope tabs and the radio.
 */
public class EventsRadioJobsTest extends AppTest {

    /** D5: the events tile lists every institution's events. */
    @Test
    public void eventsTileListsTheUpcomingEvents() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.ll_upcomingEvents).performClick();
        EventsActivity events = open(main, EventsActivity.class);
        RecyclerView list = events.findViewById(R.id.rv_notification);
        // The list is filled from a server reply that arrives after setup, so the count is read
        // only once the adapter has rows.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(5, list.getAdapter().getItemCount());
        // collect puts each visible TextView on its own line, so a title followed by its
        // institution reads as "Annual General Meeting\nHimal Commercial Bank".
        String first = collect(row(list, 0));
        assertTrue(first, first.contains("Annual General Meeting\nHimal Commercial Bank")
                && first.contains("Event Date:2081-5-10") && first.contains("Hotel Annapurna, Kathmandu"));
        // "eventName" is the JSON field that Gson maps into EventsModel.Data, so each generated
        // item carries "Item n" in the field this adapter shows as the title.
        assertTwentyRows(list, "eventName", EventsModel.Data.class);
    }

    /** D6: the schemes tile; the star asks for a login unless a user is logged in with an id. */
    @Test
    public void schemesTileListsSchemesAndTheStarAsksForLogin() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.ll_newScheme).performClick();
        ScemeActivity schemes = open(main, ScemeActivity.class);
        RecyclerView list = schemes.findViewById(R.id.rv_notification);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(collect(list).contains("Public information - Gandaki Development Bank"));

        // No user is logged in yet, so tapping the first row's star must show the login toast.
        row(list, 0).findViewById(R.id.rl_fav).performClick();
        assertEquals("Please login first", ShadowToast.getTextOfLatestToast());
        // The toast record is cleared so that the next assertion can only pass on a toast raised
        // by the second tap.
        ShadowToast.reset();
        // Marked logged in, but no user id stored.
        SessionManager.setLoginStatus(true);
        // Lets any work posted by the login change run before the star is tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        row(list, 0).findViewById(R.id.rl_fav).performClick();
        assertEquals("Please login first", ShadowToast.getTextOfLatestToast());
        assertTwentyRows(list, "title", ScemeModel.Data.class);
    }

    /** D7: a tapped notice is handed to text to speech in Nepali; tapping it again stops it. */
    @Test
    public void audioNoticeIsReadAloudAndStopped() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.ll_audioNotice).performClick();
        AudioNoticeActivity audio = open(main, AudioNoticeActivity.class);
        RecyclerView list = audio.findViewById(R.id.rv_notification);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(5, list.getAdapter().getItemCount());
        // The activity's engine is the most recently created TextToSpeech. Its init callback is
        // fired by hand with SUCCESS so the activity treats the engine as ready.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        // No Nepali voice: the failure is shown, nothing is spoken.
        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("not supported"));
        // A null last spoken text shows that speak was never reached after the language check
        // failed.
        assertEquals(null, shadowOf(tts).getLastSpokenText());
        // A second tap while Nepali is still unavailable. Nothing is asserted here, so it only has
        // to run without throwing.
        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Registers "ne" with the shadow as an available language, so the next tap can set Nepali
        // and speak.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("ne"));
        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String spoken = shadowOf(tts).getLastSpokenText();
        // The utterance is the title, then "।", then the notice's description.
        assertTrue(spoken, spoken.startsWith("Vacancy for assistant posts।")
                && spoken.contains("Applications are invited for twenty assistant posts. Apply within thirty days."));
        assertEquals("ne", shadowOf(tts).getCurrentLanguage().getLanguage());
        // Only the row being read shows the pause icon, and every other row keeps the play icon.
        assertEquals(R.drawable.ic_pause, icon(row(list, 0), R.id.img_fav));
        assertEquals(R.drawable.ic_play, icon(row(list, 1), R.id.img_fav));

        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A third tap on the same row stops the engine and puts the play icon back.
        assertTrue(shadowOf(tts).isStopped());
        assertEquals(R.drawable.ic_play, icon(row(list, 0), R.id.img_fav));
        assertTwentyRows(list, "title", AudioModel.Datum.class);
    }

    /** E1: each horoscope tab shows the server's reading for its period. */
    @Test
    public void horoscopeTabsShowEachPeriodsReading() {
        MainActivity main = startMain();
        main.findViewById(R.id.tv_rashifal).performClick();
        RashifalActivity horoscope = open(main, RashifalActivity.class);
        ViewPager pager = horoscope.findViewById(R.id.vp_rashifal);
        // The pager's adapter is cast so that each tab's fragment, and that fragment's view, can
        // be reached by index.
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
        String[][] expected = {{"2081-4-28", "Work goes well and money comes in on time."},
                {"2081-4-28 to 2081-5-3", "A family matter needs patience."},
                {"Shrawan 2081", "Travel brings a useful meeting."},
                {"2081 B.S.", "Avoid lending money for now. Work goes well"}};
        // There are four tabs, and the expected dates show their periods: a day, a week range, a
        // month and a year.
        for (int i = 0; i < 4; i++) {
            View page = pages.getItem(i).getView();
            TextView date = page.findViewById(R.id.tv_date);
            // Each page fills its date from its own server reply, so each page's text is waited
            // for separately.
            idleUntil(() -> date.getText().length() > 0);
            assertEquals(expected[i][0], date.getText().toString());
            RecyclerView list = page.findViewById(R.id.rv_news);
            assertEquals(12, list.getAdapter().getItemCount());
            assertTrue(text(row(list, 0), R.id.tv_desc).startsWith(expected[i][1]));
        }
        // The yearly label moves the pager to index 3, the last of the four pages.
        horoscope.findViewById(R.id.tv_yearly).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
    }

    /** E1: replies and a refresh's spinner timer that come after the horoscope is left find no views. */
    @Test
    public void horoscopeLeftBeforeItsRepliesArrive() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.tv_rashifal).performClick();
        // A controller is kept instead of calling open, so the test can drive the screen through
        // destroy.
        ActivityController<RashifalActivity> horoscope = Robolectric.buildActivity(RashifalActivity.class,
                next(main, RashifalActivity.class)).setup();
        ViewPager pager = horoscope.get().findViewById(R.id.vp_rashifal);
        // Pulling the first page's refresh layout sends new requests and starts the spinner timer
        // named in the method comment.
        pullToRefresh(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.srf_news));
        // The screen is torn down before any reply or timer has run.
        horoscope.pause().stop().destroy();
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Advancing the clock two more seconds makes the delayed timer fire after destroy. The
        // test fails if that callback throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The yearly reading is still stored in SessionManager, even though no screen was left to
        // show it.
        assertTrue(SessionManager.getYearlyRashifal().contains("Avoid lending money for now."));
    }

    /**
     * E2: the stations come from the server; play hands the station's stream to the player and marks
     * the row, pause stops it, and the play button of a reopened screen plays the stored stream.
     */
    @Test
    public void radioPlaysAndPausesAStationsStream() {
        // The stream URL is built from the same server property the app uses, so it matches the
        // data source the player is given.
        String stream = System.getProperty("melmevex.server.url") + "streams/2.wav";
        // MediaInfo(60000, 0) gives the shadow a 60-second stream with no preparation delay, so
        // preparing this data source succeeds at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each MediaPlayer shadow created from here on is recorded, so the test can count players
        // and inspect the newest one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        MainActivity main = startMain();
        main.findViewById(R.id.ll_radio).performClick();
        ActivityController<RadioActivity> first = Robolectric.buildActivity(RadioActivity.class,
                next(main, RadioActivity.class)).setup();
        RadioActivity radio = first.get();
        RecyclerView list = radio.findViewById(R.id.rv_radio);
        TextView status = radio.findViewById(R.id.tv_status);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Pokhara FM\nPokhara\n", collect(row(list, 1)));

        row(list, 1).findViewById(R.id.rl_main).performClick();
        idleUntil(() -> status.getText().toString().equals("Playing..."));
        // One tap creates exactly one player, and that player gets the tapped station's stream.
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(stream), players.get(0).getDataSource());
        assertEquals(R.drawable.ic_pause, icon(row(list, 1), R.id.img_play));
        assertEquals(R.drawable.ic_play, icon(row(list, 0), R.id.img_play));

        // Tapping the playing row again pauses the same player instead of creating a new one.
        row(list, 1).findViewById(R.id.rl_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Paused", status.getText().toString());
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.get(0).getState());
        assertEquals(R.drawable.ic_play, icon(row(list, 1), R.id.img_play));
        // The first screen is destroyed before the radio entry is tapped again, so the second
        // screen starts fresh.
        first.pause().stop().destroy();

        main.findViewById(R.id.ll_radio).performClick();
        ActivityController<RadioActivity> again = Robolectric.buildActivity(RadioActivity.class,
                next(main, RadioActivity.class)).setup();
        // The reopened screen shows the last station played, taken from what the first screen
        // stored.
        assertEquals("Pokhara FM", ((TextView) again.get().findViewById(R.id.name)).getText().toString());
        again.get().findViewById(R.id.playTrigger).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Playing...", ((TextView) again.get().findViewById(R.id.tv_status)).getText().toString());
        // The newest recorded player belongs to the reopened screen, and the play trigger must
        // have started it.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        again.pause().stop().destroy();
    }

    /**
     * Drains the main looper once after setup. Unlike InstitutionJobsTest.startMain, it does not
     * wait for the cached institution lists.
     */
    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Twenty items set on a screen's own adapter, then set again as the same list, as a refresh
     * may pass it: each has a row, the twentieth after the ads at rows 7, 14 and 21.
     */
    static void assertTwentyRows(RecyclerView list, String title, Class<?> item) throws Exception {
        // Only the title field is set, so every other field of the generated items stays at its
        // Gson default.
        JsonArray items = new JsonArray();
        for (int i = 1; i <= 20; i++) {
            JsonObject o = new JsonObject();
            o.addProperty(title, "Item " + i);
            items.add(o);
        }
        // The JSON array becomes a List of the given item class, which is the element type setData
        // receives.
        Object same = new Gson().fromJson(items, TypeToken.getParameterized(List.class, item).getType());
        // The method is looked up on the adapter's runtime class, because RecyclerView only
        // exposes the base adapter type. getMethod finds it only if it is public.
        Method setData = list.getAdapter().getClass().getMethod("setData", List.class, List.class, boolean.class);
        setData.invoke(list.getAdapter(), same, new ArrayList<>(), true);
        // The same list object is passed a second time. The count below shows that a repeated list
        // adds no rows.
        setData.invoke(list.getAdapter(), same, new ArrayList<>(), true);
        // 20 items plus ads at rows 7, 14 and 21 gives 23 rows. Rows 0-6 hold items 1-7, rows 8-13
        // items 8-13, rows 15-20 items 14-19, and row 22 holds item 20.
        assertEquals(23, list.getAdapter().getItemCount());
        assertEquals("Item 20", text(row(list, 22), R.id.tv_title));
    }

    /**
     * Returns the drawable resource id the row's ImageView was loaded from, so play and pause
     * icons can be compared as R.drawable ids.
     */
    private static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
