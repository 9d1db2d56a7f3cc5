/*
 * Drives the app's news, video, notice, career and favourite screens under Robolectric against a
 * live HTTP server, whose address comes from the system property melmevex.server.url, and checks
 * what each list shows against the server's data file stubs/server/data.json. Activities started
 * through startMain, start or startNext are recorded in started so the @After method can pause and
 * stop them. settle pumps the main looper until the app's OkHttp dispatcher has no running or
 * queued calls. Expected values come from the same JSON, with notices ordered by sortedNotices,
 * while api, login and favourites post form data straight to the server to change or read its
 * state. Private members of RecyclerView, SwipeRefreshLayout, BaseActivity and
 * NotificationFragment are reached by reflection to fire scroll events and refreshes, swap the API
 * interface and clear cached ads.
 */
package com.melmevex;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmevex.base.BaseActivity;
import com.melmevex.http.FNApi;
import com.melmevex.http.ServiceGenerator;
import com.melmevex.http.model.NewsResponse;
import com.melmevex.http.model.VideoResponse;
import com.melmevex.ui.activity.CareerActivity;
import com.melmevex.ui.activity.DetailsActivity;
import com.melmevex.ui.activity.InstitutionDetalsActivity;
import com.melmevex.ui.activity.MainActivity;
import com.melmevex.ui.activity.NewsActivity;
import com.melmevex.ui.activity.WebviewActivity;
import com.melmevex.ui.activity.YoutubePlayer;
import com.melmevex.ui.adapters.NewsAdapter;
import com.melmevex.ui.fragment.FavoriteActivitiy;
import com.melmevex.ui.fragment.FavoriteFragment;
import com.melmevex.ui.fragment.HomeFragment;
import com.melmevex.ui.fragment.MenuFragment;
import com.melmevex.ui.fragment.NewsMainFragment;
import com.melmevex.ui.fragment.NotificationFragment;
import com.melmevex.util.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static com.melmevex.EventsRadioJobsTest.assertTwentyRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C1-C8: news tabs and screen, videos, notices, notice detail, notices by category and favourites. */
public class NewsNoticeJobsTest extends AppTest {

    /**
     * Controllers of every activity started through startMain or start, kept so stopActivities can
     * wind them down; activities built directly with Robolectric.buildActivity in a test body are
     * not added here.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Prefs outlive a test's Application: each test starts logged out, with no ads or lists cached. */
    @After
    public void stopActivities() {
        // Each controller is paused, then stopped, in the order it was started; none is destroyed
        // here.
        for (ActivityController<?> controller : started) {
            controller.pause().stop();
        }
    }

    /**
     * Walks the four news tabs, checks each list before and after a refresh, then opens the first
     * article of the first tab.
     */
    @Test
    public void newsTabsShowEachTypeAndAnArticleOpensInTheWebview() throws Exception {
        MainActivity main = startMain();
        click(main.findViewById(R.id.tl_news));
        NewsMainFragment news = page(main, NewsMainFragment.class);
        ViewPager pager = news.getView().findViewById(R.id.vp_newsmain);
        // tabs and types pair by index: tab i must move the pager to page i, and its rows must be
        // the news whose newsType is types[i]. For example, the second tab, tv_sharebazar, expects
        // newsType "3".
        int[] tabs = {R.id.tv_melmeVex, R.id.tv_sharebazar, R.id.tv_financialLiteracy, R.id.tv_fintech};
        String[] types = {"0", "3", "1", "2"};
        for (int i = 0; i < tabs.length; i++) {
            click(news.getView().findViewById(tabs[i]));
            settle();
            assertEquals(i, pager.getCurrentItem());
            // The tab's rows are read from the fragment that getItem(i) returns, so that
            // fragment's view must already exist for findViewById to work.
            Fragment tab = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
            RecyclerView list = tab.getView().findViewById(R.id.rv_news);
            String type = types[i];
            assertEquals(texts("news", "heading", n -> n.get("newsType").getAsString().equals(type)), titles(list));
            // A refresh must give back exactly the same titles, neither doubled nor dropped.
            pullToRefresh(tab.getView().findViewById(R.id.srf_news));
            settle();
            assertEquals(texts("news", "heading", n -> n.get("newsType").getAsString().equals(type)), titles(list));
        }

        // Switches back to the first tab so the article row below belongs to the newsType "0"
        // list.
        click(news.getView().findViewById(R.id.tv_melmeVex));
        // row builds and binds a fresh holder rather than using one on screen, so clicking it runs
        // the listener the adapter set in bind without needing a layout pass.
        RecyclerView.ViewHolder row = row(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0)
                .getView().findViewById(R.id.rv_news), 0);
        click(row.itemView.findViewById(R.id.ll_content));
        // The intent is only recorded by Robolectric, not launched, so the article screen is built
        // by hand below from the same intent.
        Intent article = shadowOf(main).getNextStartedActivity();
        // The first newsType "0" item in file order is the one expected in row 0 of the first tab.
        JsonObject first = items("news", n -> n.get("newsType").getAsString().equals("0")).get(0);
        assertEquals(WebviewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(first.get("link").getAsString(), article.getStringExtra("url"));
        assertEquals(first.get("heading").getAsString(), article.getStringExtra("title"));
        // Building WebviewActivity from that intent checks that the url extra reaches the
        // WebView's last loaded URL.
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, article).setup().get();
        assertEquals(first.get("link").getAsString(), shadowOf((WebView) web.findViewById(R.id.wv_page)).getLastLoadedUrl());
    }

    @Test
    public void videosTabListsTheVideosAndOneOpensOnYoutube() throws Exception {
        MainActivity main = startMain();
        click(main.findViewById(R.id.tl_news));
        NewsMainFragment news = page(main, NewsMainFragment.class);
        click(news.getView().findViewById(R.id.tv_videos));
        settle();
        ViewPager pager = news.getView().findViewById(R.id.vp_newsmain);
        // Page 4 is the videos tab, after the four news pages at 0 to 3.
        RecyclerView list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(4).getView().findViewById(R.id.rv_news);
        assertEquals(texts("videos", "title", v -> true), titles(list));

        // Row 1 is the second video; its id extra is checked below.
        click(row(list, 1).itemView.findViewById(R.id.rl_video));
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(YoutubePlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("vid-interest-02", player.getStringExtra("id"));
        // Once set up, the player's next started activity must be an ACTION_VIEW intent for the
        // watch URL built from that id.
        YoutubePlayer youtube = Robolectric.buildActivity(YoutubePlayer.class, player).setup().get();
        Intent view = shadowOf(youtube).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.youtube.com/watch?v=vid-interest-02", view.getDataString());
        assertTwentyRows(list, "title", VideoResponse.Datum.class);
    }

    @Test
    public void newsScreenPagesOnScrollAndRefreshesToTheFirstPage() throws Exception {
        MainActivity main = startMain();
        // The menu's financial news entry starts NewsActivity, which is then built from the
        // recorded intent.
        click(page(main, MenuFragment.class).getView().findViewById(R.id.tv_financialNews));
        NewsActivity activity = startNext(main, NewsActivity.class);
        // A freshly built adapter reports no rows, not even a footer, before setData is called.
        assertEquals(0, new NewsAdapter(activity, activity, "news").getItemCount());
        RecyclerView list = activity.findViewById(R.id.rv_notification);
        List<String> all = texts("news", "heading", n -> true);
        // The first page holds the first ten news in file order.
        assertEquals(all.subList(0, 10), titles(list));

        // A next page that fails to arrive is asked for again on the next scroll.
        scrollToEndUnreachable(list, activity.findViewById(R.id.moreloading));
        // The failed load leaves the first ten rows exactly as they were.
        assertEquals(all.subList(0, 10), titles(list));
        // The zero-distance scroll event at the end of the list asks for the next page again; once
        // settle runs, every news item is listed.
        scrolled(list);
        settle();
        assertEquals(all, titles(list));

        // A refresh drops the list back to the first page of ten.
        pullToRefresh(activity.findViewById(R.id.srl_notice));
        settle();
        assertEquals(all.subList(0, 10), titles(list));

        // Seven news: an ad follows the seventh and the footer still ends the list; a row reused
        // for news without images shows none.
        JsonArray seven = new JsonArray();
        seven.add(items("news", n -> true).get(0));
        // Gson turns each empty JsonObject into a Datum with every field null, so six of the seven
        // items carry no text or images.
        for (int i = 0; i < 6; i++) seven.add(new JsonObject());
        NewsAdapter adapter = new NewsAdapter(activity, activity, "news");
        adapter.setData(Arrays.asList(new Gson().fromJson(seven, NewsResponse.Datum[].class)), new ArrayList<>(), true);
        // Nine rows: the seven news items, plus the ad row after the seventh, plus the footer,
        // which gives 7 + 1 + 1.
        assertEquals(9, adapter.getItemCount());
        // The last position, 8, must use a view type whose layout has tv_viewAll, which identifies
        // it as the footer.
        assertTrue(adapter.createViewHolder(list, adapter.getItemViewType(8)).itemView.findViewById(R.id.tv_viewAll) != null);
        NewsAdapter.CustomViewHolder reused = adapter.createViewHolder(list, 0);
        // Position 0 is the full item copied from the data file, so both its picture and its logo
        // have something to load.
        adapter.bindViewHolder(reused, 0);
        ImageView image = reused.itemView.findViewById(R.id.img_news);
        ImageView logo = reused.itemView.findViewById(R.id.img_logo);
        // Both drawables have to be filled before the rebind below, or the null checks after it
        // would prove nothing.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return image.getDrawable() != null && logo.getDrawable() != null;
        });
        // Rebinding the same holder to an empty item must clear the drawables that position 0 left
        // behind.
        adapter.bindViewHolder(reused, 1);
        assertEquals(null, image.getDrawable());
        assertEquals(null, logo.getDrawable());
    }

    @Test
    public void noticesPageShowsAllNoticesWithoutCachedAdsAndPagesToTheEndOnce() throws Exception {
        MainActivity main = startMain();
        NotificationFragment notices = page(main, NotificationFragment.class);
        // As when the notices come before any ads: none cached, none taken by the page.
        SessionManager.setAdsData(null);
        // adsList is private, so it is reached by reflection and emptied before the notices tab
        // loads.
        Field ads = NotificationFragment.class.getDeclaredField("adsList");
        ads.setAccessible(true);
        ((List<?>) ads.get(notices)).clear();
        // The bottom bar's notification entry loads the notices, and settle waits for the reply.
        click(main.findViewById(R.id.rl_notification));
        settle();
        RecyclerView list = notices.getView().findViewById(R.id.rv_notification);
        // Every notice is listed, newest first, by the order that sortedNotices gives.
        List<String> all = noticeTitles(n -> true);
        assertEquals(all, titles(list));

        // The second page answers "No more data": the rows stay, and no further page is asked for.
        scrollToEnd(list);
        settle();
        // The rows are unchanged after the second page's reply, with none added twice.
        assertEquals(all, titles(list));
        // One more scroll event after the end has been reached must leave the loader hidden.
        scrolled(list);
        assertEquals(View.GONE, notices.getView().findViewById(R.id.moreloading).getVisibility());

        // The spinner's second entry shows the user's own notices, by their saved filters.
        String userId = login();
        // The user's saved filter is set on the server directly, to noticeType "1".
        api("api", "userFilters", "userId", userId, "noticeTypes", "1");
        ((android.widget.Spinner) main.findViewById(R.id.spn_filter)).setSelection(1);
        settle();
        assertEquals(noticeTitles(n -> n.get("noticeType").getAsString().equals("1")), titles(list));

        // Filters that match no notice empty the list and show the no-content view.
        api("api", "userFilters", "userId", userId, "noticeTypes", "99");
        ((android.widget.Spinner) main.findViewById(R.id.spn_filter)).setSelection(0);
        settle();
        ((android.widget.Spinner) main.findViewById(R.id.spn_filter)).setSelection(1);
        settle();
        assertEquals(List.of(), titles(list));
        assertEquals(View.VISIBLE, notices.getView().findViewById(R.id.ll_nocontent).getVisibility());
    }

    @Test
    public void noticeDetailCountsTheViewSavesSharesAndOpensTheInstitution() throws Exception {
        MainActivity main = startMain();
        click(main.findViewById(R.id.rl_notification));
        settle();
        RecyclerView list = page(main, NotificationFragment.class).getView().findViewById(R.id.rv_notification);
        // Row 0's ll_career area opens the notice detail, and the notice's id arrives as the "id"
        // extra.
        click(row(list, 0).itemView.findViewById(R.id.ll_career));
        Intent intent = shadowOf(main).getNextStartedActivity();
        JsonObject notice = notice(intent.getStringExtra("id"));
        // The opened notice must be the newest one, the first in sorted order.
        assertEquals(noticeTitles(n -> true).get(0), notice.get("title").getAsString());
        // The server's view count is read before the detail screen opens, so the increment can be
        // checked.
        int views = views(notice.get("id").getAsString());

        // The storage permission is granted before the screen is built, because the download below
        // writes to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        settle();
        // Opening the detail must raise the server's count by exactly one.
        assertEquals(views + 1, views(notice.get("id").getAsString()));
        assertEquals(notice.get("title").getAsString(), ((TextView) details.findViewById(R.id.tv_pageheader)).getText().toString());
        ImageView image = details.findViewById(R.id.myZoomageView);
        ImageView ad = details.findViewById(R.id.img_ads);
        // Picasso hands its decoded images over after a delay, so the clock is moved on while waiting.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return image.getDrawable() != null && ad.getDrawable() != null;
        });

        click(details.findViewById(R.id.img_download));
        // The download must leave exactly one non-empty .jpg file in the FinancialNotice folder
        // and show "Image saved" in a Snackbar.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "FinancialNotice").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        assertEquals("Image saved", ((TextView) details.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        click(details.findViewById(R.id.img_share));
        // The share click starts a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(notice.get("detailLink").getAsString()));

        // View more opens the institution named by the notice's insId and finishes the detail
        // screen.
        click(details.findViewById(R.id.tv_viewmore));
        Intent institution = shadowOf(details).getNextStartedActivity();
        assertEquals(InstitutionDetalsActivity.class.getName(), institution.getComponent().getClassName());
        assertEquals(notice.get("insId").getAsString(), institution.getStringExtra("instnameid"));
        assertTrue(details.isFinishing());
    }

    @Test
    public void careerScreenListsByCategoryPagesOnceAndRefreshesToTheFirstPage() throws Exception {
        MainActivity main = startMain();
        View home = page(main, HomeFragment.class).getView();
        // Latest notices opens CareerActivity, and its first page holds 20 notices.
        click(home.findViewById(R.id.rl_latestNotices));
        CareerActivity latest = startNext(main, CareerActivity.class);
        RecyclerView list = latest.findViewById(R.id.rv_notification);
        List<String> all = noticeTitles(n -> true);
        assertEquals(all.subList(0, 20), titles(list));

        // A second scroll event while page 2 loads asks for no page 3; the rows neither double nor vanish.
        scrollToEndUnreachable(list, latest.findViewById(R.id.moreloading));
        scrollToEnd(list);
        scrolled(list);
        scrolled(list);
        settle();
        // After settle, every notice appears exactly once.
        assertEquals(all, titles(list));
        // The latest toast must not be the end-of-list message.
        assertNotEquals("No more data", ShadowToast.getTextOfLatestToast());

        // Scrolls back to the top and lets the layout run before the refresh.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        pullToRefresh(latest.findViewById(R.id.srl_notice));
        settle();
        // The refresh returns the list to the first 20 notices.
        assertEquals(all.subList(0, 20), titles(list));

        // The career entry uses the career string as its header and lists only notices whose
        // noticeType is "1".
        click(home.findViewById(R.id.rl_career));
        CareerActivity career = startNext(main, CareerActivity.class);
        assertEquals(main.getString(R.string.career), ((TextView) career.findViewById(R.id.tv_pageheader)).getText().toString());
        assertEquals(noticeTitles(n -> n.get("noticeType").getAsString().equals("1")),
                titles(career.findViewById(R.id.rv_notification)));
    }

    @Test
    public void careerScreenListsAnInstitutionSectionAndANepaliDate() throws Exception {
        MainActivity main = startMain();
        // The institution screen is built directly, with the extras a home search would pass for
        // institution id "101".
        InstitutionDetalsActivity institution = Robolectric.buildActivity(InstitutionDetalsActivity.class,
                new Intent(main, InstitutionDetalsActivity.class).putExtra("from", "home_search")
                        .putExtra("instnameid", "101").putExtra("instvalue", "Himal Commercial Bank")).setup().get();
        settle();
        click(institution.findViewById(R.id.rl_tender));
        CareerActivity tender = startNext(institution, CareerActivity.class);
        // The header joins the institution name and " - Tender", and the rows are the tender
        // notices, noticeType "2", of that institution only.
        assertEquals("Himal Commercial Bank - Tender", ((TextView) tender.findViewById(R.id.tv_pageheader)).getText().toString());
        assertEquals(noticeTitles(n -> n.get("noticeType").getAsString().equals("2") && n.get("insId").getAsString().equals("101")),
                titles(tender.findViewById(R.id.rv_notification)));

        MenuFragment menu = page(main, MenuFragment.class);
        // onDateSet gets a zero-based month, so (2081, 3, 19) must select notices published on
        // "2081-4-19": month 3 becomes 4, and neither month nor day is zero-padded.
        menu.onDateSet(null, 2081, 3, 19);
        click(menu.getView().findViewById(R.id.tv_searchbyDate));
        CareerActivity byDate = startNext(main, CareerActivity.class);
        assertEquals(noticeTitles(n -> n.get("publishedDate").getAsString().equals("2081-4-19")),
                titles(byDate.findViewById(R.id.rv_notification)));
    }

    @Test
    public void starAsksForLoginThenTogglesTheFavouriteListedOnBothFavouritePages() throws Exception {
        MainActivity main = startMain();
        click(main.findViewById(R.id.rl_notification));
        settle();
        RecyclerView notices = page(main, NotificationFragment.class).getView().findViewById(R.id.rv_notification);
        // While logged out, the star only shows the please-login toast.
        click(row(notices, 0).itemView.findViewById(R.id.rl_fav));
        assertEquals(main.getString(R.string.please_login_first), ShadowToast.getTextOfLatestToast());

        String userId = login();
        click(row(notices, 0).itemView.findViewById(R.id.rl_fav));
        settle();
        // Row 0 shows the newest notice, so that notice's title must be the only favourite on the
        // server.
        JsonObject newest = sortedNotices(n -> true).get(0);
        String first = newest.get("title").getAsString();
        assertEquals(List.of(first), favourites(userId));

        // The bottom bar's more entry shows FavoriteFragment, which must list the same single
        // favourite.
        click(main.findViewById(R.id.rl_more));
        settle();
        RecyclerView favourites = page(main, FavoriteFragment.class).getView().findViewById(R.id.rv_notification);
        assertEquals(List.of(first), titles(favourites));

        // The menu's favourite entry opens FavoriteActivitiy; its star removes the favourite from
        // the server and from its own list.
        click(page(main, MenuFragment.class).getView().findViewById(R.id.tv_favorite));
        FavoriteActivitiy screen = startNext(main, FavoriteActivitiy.class);
        RecyclerView screenList = screen.findViewById(R.id.rv_notification);
        assertEquals(List.of(first), titles(screenList));
        click(row(screenList, 0).itemView.findViewById(R.id.rl_fav));
        settle();
        assertEquals(List.of(), favourites(userId));
        assertEquals(List.of(), titles(screenList));
        // Going to home and back to more reloads the fragment, which must now be empty, as must a
        // newly started favourites screen.
        click(main.findViewById(R.id.rl_home));
        click(main.findViewById(R.id.rl_more));
        settle();
        assertEquals(List.of(), titles(favourites));
        assertEquals(List.of(), titles(start(FavoriteActivitiy.class, new Intent(main, FavoriteActivitiy.class)).findViewById(R.id.rv_notification)));

        // After logout the user id is "": the cached favourite's star asks for login and sends nothing.
        api("api", "setuserFav", "userId", userId, "noticeId", newest.get("id").getAsString());
        click(main.findViewById(R.id.rl_home));
        click(main.findViewById(R.id.rl_more));
        settle();
        // Toasts are reset after logout so the toast checked next can only come from this click.
        SessionManager.logoutUser(main);
        ShadowToast.reset();
        click(row(favourites, 0).itemView.findViewById(R.id.rl_fav));
        settle();
        assertEquals(main.getString(R.string.please_login_first), ShadowToast.getTextOfLatestToast());
        // The server still holds one favourite, so the click sent no removal.
        assertEquals(1, favourites(userId).size());
        // Logged out, the favourites screen's first page is empty and replaces the cached rows.
        assertEquals(List.of(), titles(start(FavoriteActivitiy.class, new Intent(main, FavoriteActivitiy.class)).findViewById(R.id.rv_notification)));
    }

    @Test
    public void favouritePagesStopAtTheLastPageWithoutDoublingRows() throws Exception {
        MainActivity main = startMain();
        String userId = login();
        List<String> expected = new ArrayList<>();
        // The first 12 notices in file order are saved as favourites; each title goes to the front
        // of expected, so the list reads newest-saved first, ending with the first notice.
        for (JsonObject n : items("notices", n -> true).subList(0, 12)) {
            api("api", "setuserFav", "userId", userId, "noticeId", n.get("id").getAsString());
            expected.add(0, n.get("title").getAsString());
        }
        click(main.findViewById(R.id.rl_more));
        settle();
        View fragment = page(main, FavoriteFragment.class).getView();
        FavoriteActivitiy activity = start(FavoriteActivitiy.class, new Intent(main, FavoriteActivitiy.class));
        // The fragment's view and the activity's decor view are checked the same way, since both
        // hold rv_notification and moreloading.
        for (View screen : new View[]{fragment, activity.getWindow().getDecorView()}) {
            RecyclerView list = screen.findViewById(R.id.rv_notification);
            assertEquals(expected, titles(list));
            // A scroll to the end must not double rows, and a further scroll event must leave the
            // loader hidden.
            scrollToEnd(list);
            settle();
            assertEquals(expected, titles(list));
            scrolled(list);
            assertEquals(View.GONE, screen.findViewById(R.id.moreloading).getVisibility());
        }
    }

    /**
     * Makes no assertion: it fails only if something throws while the clock moves two seconds past
     * the destroys.
     */
    @Test
    public void leavingWithinTwoSecondsOfAPullToRefreshEndsQuietly() throws Exception {
        // This controller is destroyed at the end of the test, so it is not added to started.
        ActivityController<FavoriteActivitiy> screen = Robolectric.buildActivity(FavoriteActivitiy.class).setup();
        pullToRefresh(screen.get().findViewById(R.id.srl_notice));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Refreshes the favourite fragment and the notices fragment inside the same MainActivity.
        pullToRefresh(page(controller.get(), FavoriteFragment.class).getView().findViewById(R.id.srl_notice));
        pullToRefresh(page(controller.get(), NotificationFragment.class).getView().findViewById(R.id.srl_notice));
        settle();
        screen.pause().stop().destroy();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    // ---- helpers

    private MainActivity startMain() {
        // The controller is recorded for stopActivities, and settle waits for the screen's first
        // server replies.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    /** Starts the activity that from started last, and waits for its server replies. */
    private <T extends android.app.Activity> T startNext(android.app.Activity from, Class<T> cls) {
        // Fails if no activity was started, or if it was started for a different class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    private <T extends android.app.Activity> T start(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start, resume and visible before settle waits
        // for its calls.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> cls) {
        // Searches only the fragments the activity's support FragmentManager holds, not child
        // fragments, and returns the first of the given class.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static void click(View view) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // here; idle then runs any work the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until no server call is left and every reply has been handled. */
    private static void settle() {
        // The app's Retrofit call factory is cast to OkHttpClient to reach the dispatcher that
        // counts its calls.
        Dispatcher dispatcher = ((OkHttpClient) ServiceGenerator.retrofit.callFactory()).dispatcher();
        // Loops because handling a reply on the main looper can start new calls; it ends only when
        // none is running or queued after the looper idles.
        do {
            idleUntil(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }

    private static void scrollToEnd(RecyclerView list) {
        // Scrolls to the last adapter position, which is the footer where there is one, and idles
        // so layout and scroll listeners run.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A scroll to the list's end while the server can't be reached, until the screen hides its loader. */
    private static void scrollToEndUnreachable(RecyclerView list, View moreloading) throws Exception {
        // mApiInterface is read and written with a null target, so it is a static field shared by
        // every screen.
        Field api = BaseActivity.class.getDeclaredField("mApiInterface");
        api.setAccessible(true);
        Object server = api.get(null);
        // Port 1 on the loopback address normally refuses connections, so any call made through
        // this interface fails quickly.
        api.set(null, new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(FNApi.class));
        scrollToEnd(list);
        // Waits until the screen hides its loader after the failure, then puts the original
        // interface back.
        idleUntil(() -> moreloading.getVisibility() == View.GONE);
        api.set(null, server);
    }

    /** One more scroll event where the list stands, as the screens' scroll listeners receive it. */
    private static void scrolled(RecyclerView list) throws Exception {
        // dispatchOnScrolled is private; calling it with (0, 0) notifies the scroll listeners
        // without moving the list.
        Method dispatch = RecyclerView.class.getDeclaredMethod("dispatchOnScrolled", int.class, int.class);
        dispatch.setAccessible(true);
        dispatch.invoke(list, 0, 0);
    }

    /** What a pull on the SwipeRefreshLayout calls: its listener's onRefresh. */
    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // The private mListener is read and its onRefresh is called directly; the refresh
        // indicator's state is left untouched.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Each call creates and binds a new holder, so it works even for positions not laid out on
        // screen.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** The titles the list's rows show, in order, ads and footer left out. */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows whose layout has no tv_title, such as ads and the footer, are skipped.
            TextView title = row(list, i).itemView.findViewById(R.id.tv_title);
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }

    private static List<JsonObject> items(String name, Predicate<JsonObject> keep) throws Exception {
        // The file is read again on every call, and each "{base}" is replaced with the server URL
        // so that links match what the app receives.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8).replace("{base}", System.getProperty("melmevex.server.url"))).getAsJsonObject();
        List<JsonObject> out = new ArrayList<>();
        // Keeps file order; keep decides which entries stay.
        for (JsonElement e : data.getAsJsonArray(name)) {
            if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<String> texts(String name, String key, Predicate<JsonObject> keep) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonObject o : items(name, keep)) out.add(o.get(key).getAsString());
        return out;
    }

    /** The notices that pass keep, newest BS date first, then highest id, as the server lists them. */
    private static List<JsonObject> sortedNotices(Predicate<JsonObject> keep) throws Exception {
        List<JsonObject> notices = items("notices", keep);
        // The date key is year × 10000 + month × 100 + day, so "2081-4-19" becomes 20810419. Ties
        // fall back to the numeric id, and reversed() flips the whole comparator, so both keys
        // sort in descending order.
        notices.sort(Comparator.comparing((JsonObject n) -> {
            String[] p = n.get("publishedDate").getAsString().split("-");
            return Integer.parseInt(p[0]) * 10000 + Integer.parseInt(p[1]) * 100 + Integer.parseInt(p[2]);
        }).thenComparing(n -> Integer.parseInt(n.get("id").getAsString())).reversed());
        return notices;
    }

    private static List<String> noticeTitles(Predicate<JsonObject> keep) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonObject n : sortedNotices(keep)) out.add(n.get("title").getAsString());
        return out;
    }

    private static JsonObject notice(String id) throws Exception {
        // Throws IndexOutOfBoundsException when no notice has that id.
        return items("notices", n -> n.get("id").getAsString().equals(id)).get(0);
    }

    /** A new account on the server, logged in as the login screen leaves the session. */
    private static String login() throws Exception {
        // System.nanoTime makes the name differ on each call, so every login creates a fresh
        // account with no favourites or filters.
        String name = "c" + System.nanoTime();
        JsonObject reply = new JsonParser().parse(api("api", "signup", "email", name + "@mail.example",
                "username", name, "password", "secret1", "fullname", "Test User")).getAsJsonObject();
        String userId = reply.get("userid").getAsString();
        // Fills the session the way the login screen does, with the two last fields left empty.
        SessionManager.createUserDetails(userId, "Test User", name + "@mail.example", name, "", "");
        SessionManager.setIsLoggedin(true);
        SessionManager.setLoginStatus(true);
        return userId;
    }

    private static List<String> favourites(String userId) throws Exception {
        // Reads one page of up to 30 favourites, so any beyond 30 would not be counted.
        JsonArray data = new JsonParser().parse(api("api", "getuserFav", "userId", userId, "perpage", "30"))
                .getAsJsonObject().getAsJsonArray("data");
        List<String> out = new ArrayList<>();
        for (JsonElement e : data) out.add(e.getAsJsonObject().get("title").getAsString());
        return out;
    }

    /** The view count the server stand-in holds, read from its page of the notice. */
    private static int views(String id) throws Exception {
        // Pulls the number from the first views table cell of the notice's HTML page and fails if
        // that cell is missing.
        Matcher m = Pattern.compile("<th>views</th><td>(\\d+)</td>").matcher(
                read(new URL(System.getProperty("melmevex.server.url") + "page/notices/" + id).openStream()));
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    private static String api(String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // fields alternates names and values: api("api", "signup", "email", x) posts
        // api=signup&email=x. Only the values are URL-encoded, and an odd count throws on the
        // missing value.
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("melmevex.server.url") + "api/").openConnection();
        // setDoOutput turns the request into a POST, and the body is sent as form data to the
        // server's api/ path.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return read(connection.getInputStream());
    }

    private static String read(InputStream in) throws Exception {
        // The stream is closed once it has been read, even if reading fails, and the bytes are
        // decoded as UTF-8.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            stream.transferTo(out);
            return out.toString("UTF-8");
        }
    }
}
