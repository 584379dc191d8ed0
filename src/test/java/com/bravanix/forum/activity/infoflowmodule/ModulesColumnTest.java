/*
 * Opens column 20 by deep link as demo and drives the modules placed in it: sticky posts that fold
 * and unfold, the search bar, nearby people, a topic with a follow button, paged icon entrances, a
 * special topic leading to a forum plate, and an ad slot. scrollTo finds a text one adapter
 * position at a time, row climbs from a view to its list row, and opened names the screen the last
 * started intent reaches. openColumn sets the activity field that scrollTo and opened read, so it
 * runs first; calling it again replaces that activity with a freshly loaded one.
 */
package com.bravanix.forum.activity.infoflowmodule;

import static com.bravanix.forum.ForumServerRule.findText;
import static com.bravanix.forum.ForumServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravanix.forum.ForumServerRule;
import com.bravanix.forum.MyApplication;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.ColumnContainerActivity;
import com.bravanix.forum.activity.Forum.ForumPlateActivity;
import com.bravanix.forum.activity.Forum.ForumSearchActivity;
import com.bravanix.forum.activity.My.PersonHomeActivity;
import com.bravanix.forum.activity.Pai.PaiTagActivity;
import com.bravanix.forum.wedgit.QfPullRefreshRecycleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import lib.app.utils.BannerUtils;
import lib.forum.core.event.module.StickTopEvent;

/** Column 20 of the stand-in holds one of each of the modules 116-118, 131, 201, 1007/1008, 1013, 5021 and 503. */
@RunWith(RobolectricTestRunner.class)
public class ModulesColumnTest {
    @Rule
    public ForumServerRule forum = new ForumServerRule();

    private ColumnContainerActivity activity;

    private RecyclerView openColumn() throws Exception {
        forum.login("demo", "demo123");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bravanix://column?colType=2&colId=20&colName=模块大全"));
        activity = Robolectric.buildActivity(ColumnContainerActivity.class, link).setup().get();
        // The search bar text is the sign that the column has loaded.
        waitFor(() -> findText(root(activity), "搜索帖子") != null);
        return ((QfPullRefreshRecycleView) activity.findViewById(R.id.prv_list)).getRecycleView();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Scrolls the list until a row shows the text; that text's view. */
    private View scrollTo(RecyclerView list, String text) {
        // Positions are tried from 0, with the main looper idled after each scroll so binding
        // finishes. The whole window is searched, not just the list, and an AssertionError names
        // the text if no position shows it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View found = findText(root(activity), text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("not shown: " + text);
    }

    /** The list row that holds the view. */
    private static View row(View view) {
        // The result is the direct child of the first RecyclerView above the view. Inside a nested
        // list that child is the inner list's cell, so reaching the column row takes a second call
        // on that cell's parent.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The screen the last started intent names, or else the screen its link resolves to and the link. */
    private String opened() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name
                + " " + intent.getDataString();
    }

    public static class StickTopEvents {
        /**
         * Holds the position of each StickTopEvent the app bus delivers to onEvent, in arrival
         * order.
         */
        final List<Integer> positions = new ArrayList<>();

        public void onEvent(StickTopEvent event) {
            positions.add(event.getPosition());
        }
    }

    @Test
    public void stickyPostsFoldAndUnfoldAndOpenTheirLinks() throws Exception {
        RecyclerView list = openColumn();
        StickTopEvents events = new StickTopEvents();
        // Registered before any click so that the fold events are recorded.
        MyApplication.getBus().register(events);
        View more = scrollTo(list, "查看更多");
        assertNotNull(findText(root(activity), "版主招募公告"));
        assertNotNull(findText(root(activity), "五一活动报名开始"));
        // While folded, the block shows the first posts and hides "违规帖子处理说明" until "查看更多" is
        // clicked.
        assertNull(findText(root(activity), "违规帖子处理说明"));

        ((View) more.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(scrollTo(list, "违规帖子处理说明"));
        ((View) scrollTo(list, "收起").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findText(root(activity), "违规帖子处理说明"));
        // Across the unfold and the fold, exactly one StickTopEvent arrived, carrying position 5.
        assertEquals(List.of(5), events.positions);

        row(scrollTo(list, "五一活动报名开始")).performClick();
        // The sticky post opens a deep link, so opened resolves it and appends the link.
        assertEquals(ColumnContainerActivity.class.getName() + " bravanix://column?colType=2&colId=3&colName=骑行", opened());
    }

    @Test
    public void searchBarAndNearbyPeopleOpenTheirScreens() throws Exception {
        RecyclerView list = openColumn();
        row(scrollTo(list, "搜索帖子")).findViewById(R.id.fl_root).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumSearchActivity.class.getName(), search.getComponent().getClassName());
        ForumSearchActivity searchActivity = Robolectric.buildActivity(ForumSearchActivity.class, search).setup().get();
        EditText etSearch = searchActivity.findViewById(R.id.et_search);
        etSearch.setText("骑行");
        // The editor action stands for the keyboard's search key. Results come from the server, so
        // the matching post is polled for, and a post that does not match must be absent.
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> findText(root(searchActivity), "春日骑行视频合集") != null);
        assertNull(findText(root(searchActivity), "周末跳蚤市场开张啦"));

        View lina = row(scrollTo(list, "周末一起去骑行"));
        for (String text : new String[]{"lina", "♀", "Lv.5", "交友", "10分钟前", "1.2km"}) {
            assertNotNull(text, findText(lina, text));
        }
        assertNotNull(findText(row(scrollTo(list, "这人很懒，什么都没有留下...")), "demo"));
        lina.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("2", home.getStringExtra("uid"));
        PersonHomeActivity homeActivity = Robolectric.buildActivity(PersonHomeActivity.class, home).setup().get();
        waitFor(() -> findText(root(homeActivity), "lina") != null);
    }

    @Test
    public void topicFollowIsStoredByTheServerAndTheTopicOpensItsPage() throws Exception {
        RecyclerView list = openColumn();
        View topic = row(scrollTo(list, "#春日骑行#"));
        assertNotNull(findText(topic, "晒出你的骑行路线"));
        findText(topic, "关注").performClick();
        waitFor(() -> findText(root(activity), "已关注") != null);

        // Reopening builds a new activity and reloads the column, so "已关注" here comes from the
        // follow the server stored rather than from the earlier view.
        RecyclerView again = openColumn();
        View followed = row(scrollTo(again, "#春日骑行#"));
        assertNotNull(findText(followed, "已关注"));
        followed.performClick();
        Intent tag = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaiTagActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("31", tag.getStringExtra("tag_id"));
        PaiTagActivity tagActivity = Robolectric.buildActivity(PaiTagActivity.class, tag).setup().get();
        waitFor(() -> findText(root(tagActivity), "#春日骑行#") != null);
    }

    @Test
    public void iconEntrancesComeInPagesAndOpenTheirLinks() throws Exception {
        RecyclerView list = openColumn();
        // The entrance text sits in an inner list, so row is applied twice: first to reach its
        // cell, then from the cell's parent, the inner RecyclerView, to its row in the column
        // list.
        View entrances = row((View) row(scrollTo(list, "本地新闻")).getParent());
        for (String text : new String[]{"首页", "骑行", "同城活动"}) {
            assertNotNull(text, findText(entrances, text));
        }
        ViewPager pager = entrances.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        View plate = row(findText(entrances, "骑行社"));
        // The pager has two pages, and the list holding the 骑行社 cell starts at the pager's width,
        // so the cell lies on the second page. setCurrentItem(1, false) shows that page without
        // animation before the click.
        assertEquals(pager.getWidth(), ((View) plate.getParent()).getLeft());
        pager.setCurrentItem(1, false);
        plate.performClick();
        assertEquals(ForumPlateActivity.class.getName() + " bravanix://forumplate?fid=1", opened());
    }

    @Test
    public void specialTopicOpensTheForumPlateWithItsTabsAndPosts() throws Exception {
        RecyclerView list = openColumn();
        View head = row(scrollTo(list, "城市骑行专题"));
        assertEquals(View.VISIBLE, head.findViewById(R.id.imv_tag).getVisibility());
        head.performClick();
        assertEquals(ForumPlateActivity.class.getName() + " bravanix://forumplate?fid=1", opened());
        // The "查看专题全部内容" row opens the same plate link as the head.
        row(scrollTo(list, "查看专题全部内容")).performClick();
        Intent plate = shadowOf(activity).getNextStartedActivity();
        assertEquals("bravanix://forumplate?fid=1", plate.getDataString());

        ForumPlateActivity plateActivity = Robolectric.buildActivity(ForumPlateActivity.class, plate).setup().get();
        waitFor(() -> findText(root(plateActivity), "新手买车求推荐") != null);
        for (String text : new String[]{"全部", "最新", "精华", "骑行社版规", "查看更多"}) {
            assertNotNull(text, findText(root(plateActivity), text));
        }
        // The plate shows its tabs, its rule post and "查看更多", while "本周六环湖骑行报名" is not listed.
        assertNull(findText(root(plateActivity), "本周六环湖骑行报名"));
        View newest = findText(root(plateActivity), "最新");
        assertTrue(findText(root(plateActivity), "全部").isSelected());
        newest.performClick();
        assertTrue(newest.isSelected());
        assertTrue(!findText(root(plateActivity), "全部").isSelected());

        // a link without its plate's fid: the server's answer is shown
        ForumPlateActivity noPlate = Robolectric.buildActivity(ForumPlateActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("bravanix://forumplate"))).setup().get();
        waitFor(() -> findText(root(noPlate), "版块不存在") != null);
    }

    @Test
    public void adSlotIsHandedToTheAdServiceAndTheScreenAdClosesFromItsTag() throws Exception {
        // BannerUtils.requests is static, so it is cleared before the column opens and counts only
        // this column's requests.
        BannerUtils.requests.clear();
        RecyclerView list = openColumn();
        View ad = row(scrollTo(list, "骑行装备节 全场八折"));
        // Scrolling to the ad records one request, tagged column_20, carrying two items.
        assertEquals(1, BannerUtils.requests.size());
        assertEquals("column_20", BannerUtils.requests.get(0).tag);
        assertEquals(2, BannerUtils.requests.get(0).items.size());
        for (String text : new String[]{"运动城", "04-01"}) {
            assertNotNull(text, findText(ad, text));
        }
        ad.findViewById(R.id.simpleDraweeView).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.bravanix.com/ad/41", opened.getDataString());

        ad.findViewById(R.id.imv_tag).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Tapping imv_tag opens a popup whose tv_copy entry closes the ad. After idling, the ad
        // text is gone while content further down, "#春日骑行#", can still be reached.
        popup.getContentView().findViewById(R.id.tv_copy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findText(root(activity), "骑行装备节 全场八折"));
        assertNotNull(scrollTo(list, "#春日骑行#"));
    }
}
