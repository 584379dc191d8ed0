/*
 * Robolectric tests for the Baidu news column that talk to a BaiduServer started before each test
 * and stopped after it. Its base URL is stored under UrlProvider.KEY_BAIDU_BASE_URL before login,
 * so every token, feed, show and click request from the app reaches it. The server keeps a log of
 * request lines, and count filters that log by prefix, so tests can assert how many requests of
 * each kind were made and which token a feed request carried. Rows are found by their title with
 * TAG in front, then lifted to the item directly under the RecyclerView; pull simulates the
 * pull-to-refresh gesture.
 */
package com.bravanix.forum.fragment;

import static com.bravanix.forum.ForumServerRule.findText;
import static com.bravanix.forum.ForumServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.ForumServerRule;
import com.bravanix.forum.MyApplication;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.ColumnContainerActivity;
import com.bravanix.forum.activity.baiduinfoflowmodule.BaiduInfoFlowDetailActivity;
import com.bravanix.forum.entity.baiduflow.BaiduTabEntity;
import com.bravanix.forum.wedgit.QfPullRefreshRecycleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

import common.core.util.storage.SpHelper;
import common.forum.app.config.url.UrlProvider;
import lib.app.core.event.ColumnRefreshEvent;
import stub.baidu.BaiduServer;

@RunWith(RobolectricTestRunner.class)
public class BaiduNewsInfoFlowFragmentTest {
    /** A title follows its category tag, a picture on U+FFFC. */
    private static final String TAG = "\uFFFC ";

    @Rule
    public ForumServerRule forum = new ForumServerRule();
    /**
     * A new server per test, so the log and any token issued start empty for each test.
     */
    private BaiduServer baidu;

    @Before
    public void startBaidu() throws Exception {
        baidu = BaiduServer.start();
        // The URL is saved before login and before any activity opens, so even the first feed
        // request goes to this server.
        SpHelper.getInstance().putString(UrlProvider.KEY_BAIDU_BASE_URL, baidu.getBaseUrl());
        forum.login("demo", "demo123");
    }

    @After
    public void stopBaidu() {
        baidu.stop();
    }

    /**
     * The column type comes from BaiduTabEntity; tests use colId 30 for the populated feed, 31 for
     * an empty one and 32 for the video without a big picture.
     */
    private ColumnContainerActivity open(int colId) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bravanix://column?colType=" + BaiduTabEntity.TYPE_BAIDU_NEWS
                + "&colId=" + colId + "&colName=百度新闻"));
        return Robolectric.buildActivity(ColumnContainerActivity.class, link).setup().get();
    }

    private static View root(ColumnContainerActivity activity) {
        return activity.getWindow().getDecorView();
    }

    private static QfPullRefreshRecycleView list(ColumnContainerActivity activity) {
        return activity.findViewById(R.id.prv_list);
    }

    /** The list row of the item with this title. */
    private static View row(ColumnContainerActivity activity, String title) {
        // Returns the item view for the title; the caller must have waited for the title first,
        // since a missing view fails on getParent.
        View view = findText(root(activity), TAG + title);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void assertRow(ColumnContainerActivity activity, String title, String... texts) {
        for (String text : texts) {
            assertNotNull(title + ": " + text, findText(row(activity, title), text));
        }
    }

    private long count(String prefix) {
        // Log entries are compared by prefix, so "feed 1022 1 " counts every request of that form
        // whatever token follows it.
        return baidu.log.stream().filter(entry -> entry.startsWith(prefix)).count();
    }

    private static void pull(QfPullRefreshRecycleView list) {
        // Down near the top edge and up near the bottom 300 ms later, with no move events: a drag
        // of almost the list's height that the pull-refresh view takes as a pull.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 100, list.getHeight() - 10, 0));
    }

    @Test
    public void pageOneShowsTextOneImageThreeImageAndVideoItems() {
        ColumnContainerActivity activity = open(30);
        waitFor(() -> findText(root(activity), TAG + "地铁四号线延长线今日开工") != null);
        assertRow(activity, "地铁四号线延长线今日开工", "本地日报", "1523阅读", "2026-12-10");
        assertRow(activity, "老城区菜市场改造完成重新开业", "城市晚报", "987阅读");
        // The one-image row keeps its picture visible; the three-image row is told apart by having
        // image_third.
        assertEquals(View.VISIBLE, row(activity, "老城区菜市场改造完成重新开业").findViewById(R.id.sdv_image).getVisibility());
        assertRow(activity, "初雪过后的湖边公园美如画", "旅游频道", "2310阅读", "2026-12-09");
        assertNotNull(row(activity, "初雪过后的湖边公园美如画").findViewById(R.id.image_third));
        // The video item is at position 4, below the first screen, so it is scrolled in before its
        // duration label is checked.
        list(activity).getRecycleView().scrollToPosition(4);
        waitFor(() -> findText(root(activity), TAG + "三分钟学会做一碗热干面") != null);
        assertRow(activity, "三分钟学会做一碗热干面", "美食视频", "1280播放", "2026-12-09", "95s");
    }

    @Test
    public void theFeedLoadsWhenThePlatformKeepsTheImeiFromTheApp() {
        // Android 10 and later: the phone-state permission no longer gives ordinary apps the IMEI
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // With this flag off, the shadow TelephonyManager throws SecurityException on phone-state
        // reads even though the permission is granted; the test passes only if the feed still
        // loads.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        ColumnContainerActivity activity = open(30);
        waitFor(() -> findText(root(activity), TAG + "地铁四号线延长线今日开工") != null);
    }

    @Test
    public void scrollingToTheEndLoadsPageTwo() {
        ColumnContainerActivity activity = open(30);
        RecyclerView recyclerView = list(activity).getRecycleView();
        // Eleven adapter items on page one: the ten feed items, each of which reports a show, plus
        // one more. Scrolling to the last position then loads page two, which brings the count to
        // 13.
        waitFor(() -> recyclerView.getAdapter().getItemCount() == 11);
        recyclerView.scrollToPosition(10);
        waitFor(() -> recyclerView.getAdapter().getItemCount() == 13);
        recyclerView.scrollToPosition(12);
        waitFor(() -> findText(root(activity), TAG + "老街非遗手艺人的一天") != null);
    }

    @Test
    public void pullingReloadsPageOne() {
        ColumnContainerActivity activity = open(30);
        RecyclerView recyclerView = list(activity).getRecycleView();
        waitFor(() -> recyclerView.getAdapter().getItemCount() == 11);
        recyclerView.scrollToPosition(10);
        waitFor(() -> recyclerView.getAdapter().getItemCount() == 13);

        recyclerView.scrollToPosition(0);
        // A refresh pull works only when the list cannot scroll further up, so the test waits for
        // the top first.
        waitFor(() -> !recyclerView.canScrollVertically(-1));
        pull(list(activity));
        // Two requests for page one mean the pull reloaded it, and dropping back to 11 items means
        // page two was cleared.
        waitFor(() -> count("feed 1022 1 ") == 2 && recyclerView.getAdapter().getItemCount() == 11);
        assertNotNull(findText(root(activity), TAG + "地铁四号线延长线今日开工"));
    }

    @Test
    public void anEmptyFeedShowsTheEmptyStateAndRetries() {
        ColumnContainerActivity activity = open(31);
        waitFor(() -> findText(root(activity), "暂无数据，点击刷新") != null);
        ((View) findText(root(activity), "暂无数据，点击刷新").getParent().getParent()).performClick();
        waitFor(() -> count("feed 1001 1 ") == 2);
        waitFor(() -> findText(root(activity), "暂无数据，点击刷新") != null);
    }

    @Test
    public void aFailedRequestShowsTheFailedState() throws Exception {
        // Starting then stopping a server gives a base URL nothing is listening on, so the
        // column's request fails.
        BaiduServer gone = BaiduServer.start();
        gone.stop();
        SpHelper.getInstance().putString(UrlProvider.KEY_BAIDU_BASE_URL, gone.getBaseUrl());
        ColumnContainerActivity activity = open(30);
        waitFor(() -> findText(root(activity), "加载失败(200)，点击重试") != null);

        // The working URL is restored before the retry click, so the retry loads the feed.
        SpHelper.getInstance().putString(UrlProvider.KEY_BAIDU_BASE_URL, baidu.getBaseUrl());
        ((View) findText(root(activity), "加载失败(200)，点击重试").getParent().getParent()).performClick();
        waitFor(() -> findText(root(activity), TAG + "地铁四号线延长线今日开工") != null);
    }

    @Test
    public void theTokenIsReusedUntilItExpires() {
        ColumnContainerActivity activity = open(30);
        waitFor(() -> count("feed 1022 1 ") == 1);
        // The first log entry is the token request; the text after "token " is the token that
        // later feed entries end with.
        String token = baidu.log.get(0).substring("token ".length());
        RecyclerView recyclerView = list(activity).getRecycleView();
        waitFor(() -> !recyclerView.canScrollVertically(-1));
        pull(list(activity));
        waitFor(() -> count("feed 1022 1 ") == 2);
        assertEquals(1, count("token "));
        // After the pull the feed was fetched twice with one token request, both times with that
        // token.
        assertEquals(2, count("feed 1022 1 " + token));

        // The expiry is stored in seconds, one second in the past, so the next pull requests a new
        // token: two token requests, and the third feed request does not use the old token.
        SpHelper.getInstance().putLong("expire", System.currentTimeMillis() / 1000 - 1);
        pull(list(activity));
        waitFor(() -> count("feed 1022 1 ") == 3);
        assertEquals(2, count("token "));
        assertEquals(2, count("feed 1022 1 " + token));
    }

    @Test
    public void shownItemsReportShowDcAndAClickReportsClickDcAndOpensTheDetail() {
        ColumnContainerActivity activity = open(30);
        // Ten show reports, one per feed item on page one, and exactly one of them starts with
        // "show v04".
        waitFor(() -> count("show ") == 10);
        assertEquals(1, count("show v04"));

        waitFor(() -> findText(root(activity), TAG + "地铁四号线延长线今日开工") != null);
        row(activity, "地铁四号线延长线今日开工").performClick();
        waitFor(() -> count("click n01") == 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaiduInfoFlowDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen gets the item's detail URL in the url extra rather than as intent
        // data.
        assertEquals("https://cpu.baidu.com/api/detail?id=n01", opened.getStringExtra("url"));
        // Neither the shows nor the click made any authorization request.
        assertEquals(0, count("authorization "));
    }

    @Test
    public void aTokenAnswerWithoutDataShowsTheFailedState() throws Exception {
        // Two direct token requests come before the app opens; the app's own token request then
        // gets an answer without data, which the column shows as the failed state with code 0.
        for (int i = 0; i < 2; i++) { // other installs use up the stand-in's token quota
            new URL(baidu.getBaseUrl() + "token").openStream().close();
        }
        ColumnContainerActivity activity = open(30);
        waitFor(() -> findText(root(activity), "加载失败(0)，点击重试") != null);
    }

    @Test
    public void aVideoWithoutABigPictureIsShown() {
        ColumnContainerActivity activity = open(32);
        waitFor(() -> findText(root(activity), TAG + "航拍雪后古镇") != null);
        assertRow(activity, "航拍雪后古镇", "城市影像", "316播放", "42s");
    }

    @Test
    public void aColumnRefreshEventReloadsTheFeed() {
        ColumnContainerActivity activity = open(30);
        RecyclerView recyclerView = list(activity).getRecycleView();
        waitFor(() -> recyclerView.getAdapter().getItemCount() == 11);
        // A ColumnRefreshEvent on the application bus makes the column request page one again, and
        // the list stays at 11 items.
        MyApplication.getBus().post(new ColumnRefreshEvent());
        waitFor(() -> count("feed 1022 1 ") == 2);
        assertEquals(11, recyclerView.getAdapter().getItemCount());
        assertNotNull(findText(root(activity), TAG + "地铁四号线延长线今日开工"));
    }
}
