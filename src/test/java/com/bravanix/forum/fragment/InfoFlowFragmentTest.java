/*
 * Robolectric tests for the info-flow column (colType 2), served by the forum server behind
 * ForumServerRule. They check that feed modules render, that a row click starts a deep-link intent
 * the app resolves to its own activity, and that closing an ad through its popup removes only that
 * row. Paging, pull-to-refresh, the empty state and the failed state with retry are covered as
 * well. open logs in only when no user is logged in, so a test that logged in itself keeps that
 * session. row climbs from any view to the item directly under the RecyclerView.
 */
package com.bravanix.forum.fragment;

import static com.bravanix.forum.ForumServerRule.findText;
import static com.bravanix.forum.ForumServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.ForumServerRule;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.ColumnContainerActivity;
import com.bravanix.forum.wedgit.LoadingView;
import com.bravanix.forum.wedgit.QfPullRefreshRecycleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.core.util.storage.SpHelper;
import common.forum.app.config.url.UrlProvider;
import lib.user.account.data.UserDataManager;
import stub.forum.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class InfoFlowFragmentTest {
    @Rule
    public ForumServerRule forum = new ForumServerRule();

    private ColumnContainerActivity open(int colId) throws Exception {
        // Skipping a second login matters when a test has already pointed the base URL elsewhere:
        // a login at that point would go to the wrong server.
        if (!UserDataManager.getInstance().isLogin()) {
            forum.login("demo", "demo123");
        }
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bravanix://column?colType=2&colId=" + colId + "&colName=c"));
        return Robolectric.buildActivity(ColumnContainerActivity.class, link).setup().get();
    }

    private static View root(ColumnContainerActivity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The list row that holds the view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void feedModulesShowTheirItemsOpenTheirLinksAndCloseAnAd() throws Exception {
        ColumnContainerActivity activity = open(1);
        waitFor(() -> findText(root(activity), "社区公约：文明发帖，友善交流") != null);
        assertNotNull(findText(root(activity), "置顶"));
        RecyclerView list = ((QfPullRefreshRecycleView) activity.findViewById(R.id.prv_list)).getRecycleView();
        list.scrollToPosition(3);
        waitFor(() -> findText(root(activity), "周末跳蚤市场开张啦") != null);
        // These texts come from the rows brought in by the scroll to position 3: the video module,
        // its duration, and the author, section and time labels.
        for (String text : new String[]{"春日骑行视频合集", "03:25", "骑行社", "二手交易", "1小时前"}) {
            assertNotNull(text, findText(root(activity), text));
        }
        list.scrollToPosition(5);
        waitFor(() -> findText(root(activity), "湖边公园秋景九宫格") != null);
        assertNotNull(findText(root(activity), "美食探店"));
        // The one-image row is kept for later: its picture is checked now, and its tag opens the
        // close popup below.
        View oneImageRow = row(findText(root(activity), "老街新开的面馆实测"));
        assertEquals(View.VISIBLE, oneImageRow.findViewById(R.id.sdv_image).getVisibility());

        row(findText(root(activity), "周末跳蚤市场开张啦")).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("bravanix://column?colType=2&colId=2&colName=本地新闻", opened.getDataString());
        // Resolving the intent through the package manager checks that the manifest routes this
        // column link back to ColumnContainerActivity.
        assertEquals(ColumnContainerActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(opened, 0).activityInfo.name);

        oneImageRow.findViewById(R.id.imv_tag).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // tv_copy in the popup closes the ad; its row leaves the list while the other row stays.
        popup.getContentView().findViewById(R.id.tv_copy).performClick();
        waitFor(() -> findText(root(activity), "老街新开的面馆实测") == null);
        assertNotNull(findText(root(activity), "周末跳蚤市场开张啦"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndPullingReloadsPageOne() throws Exception {
        ColumnContainerActivity activity = open(1);
        QfPullRefreshRecycleView list = activity.findViewById(R.id.prv_list);
        RecyclerView recyclerView = list.getRecycleView();
        // Page one gives seven adapter items; reaching the last one loads page two, which brings
        // the count to ten and the page number to 2.
        waitFor(() -> recyclerView.getAdapter().getItemCount() == 7);

        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getmPage() == 2 && recyclerView.getAdapter().getItemCount() == 10);
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        waitFor(() -> findText(root(activity), "求推荐靠谱的装修师傅") != null);

        recyclerView.scrollToPosition(0);
        waitFor(() -> !recyclerView.canScrollVertically(-1));
        long now = SystemClock.uptimeMillis();
        // Down near the top and up near the bottom 300 ms later, with no move events, which the
        // pull-refresh view takes as a refresh pull.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 100, list.getHeight() - 10, 0));
        // The refresh resets the page to 1 and the list to page one's seven items.
        waitFor(() -> list.getmPage() == 1 && recyclerView.getAdapter().getItemCount() == 7);
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        waitFor(() -> findText(root(activity), "老街新开的面馆实测") != null);
        // The page-two post is gone after the refresh even with the list scrolled to its end.
        assertNull(findText(root(activity), "求推荐靠谱的装修师傅"));
    }

    @Test
    public void anEmptyColumnShowsTheEmptyState() throws Exception {
        // colId 3 is the column the server returns without items.
        ColumnContainerActivity activity = open(3);
        waitFor(() -> findText(root(activity), "暂无数据，点击刷新") != null);
    }

    @Test
    public void aFailedRequestShowsTheFailedStateAndRetries() throws Exception {
        // Logs in while the base URL still points at the live server, because open skips the login
        // once a session exists.
        forum.login("demo", "demo123");
        ForumServer gone = ForumServer.start();
        gone.stop();
        // Started and then stopped, this server leaves a base URL nothing answers, so the first
        // request fails with code -1.
        SpHelper.getInstance().putString(UrlProvider.KEY_BASE_URL, gone.getBaseUrl());
        ColumnContainerActivity activity = open(2);
        waitFor(() -> findText(root(activity), "加载失败(-1)，点击重试") != null);

        SpHelper.getInstance().putString(UrlProvider.KEY_BASE_URL, forum.server.getBaseUrl());
        View failed = findText(root(activity), "加载失败(-1)，点击重试");
        // The retry click is handled by the LoadingView, so the climb goes from the message up to
        // it.
        while (!(failed instanceof LoadingView)) {
            failed = (View) failed.getParent();
        }
        failed.performClick();
        waitFor(() -> findText(root(activity), "地铁四号线今日通车") != null);
    }
}
