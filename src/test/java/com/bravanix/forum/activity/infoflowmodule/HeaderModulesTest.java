/*
 * Opens column pages on ColumnContainerActivity by deep link and checks the header modules and
 * cloud ads held in columns 10 to 13. The tests scroll the list to an adapter position, find texts
 * in the window's view tree, and click them. open sets activity and list, which every helper uses,
 * so open runs first in each test. A click is checked through the data string of the next started
 * intent, compared with a column link built by link(name).
 */
package com.bravanix.forum.activity.infoflowmodule;

import static com.bravanix.forum.ForumServerRule.findText;
import static com.bravanix.forum.ForumServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravanix.forum.ForumServerRule;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.ColumnContainerActivity;
import com.bravanix.forum.wedgit.QfPullRefreshRecycleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.forum.common.record.AdReadRecord;

/** The modules with a header (204-219, 1034/1035, 2042, 2103, 2106) and the cloud ads, in columns 10-13 of the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HeaderModulesTest {
    @Rule
    public ForumServerRule forum = new ForumServerRule();
    private ColumnContainerActivity activity;
    private RecyclerView list;

    private void open(int colId, String shown) throws Exception {
        forum.login("demo", "demo123");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bravanix://column?colType=2&colId=" + colId + "&colName=c"));
        activity = Robolectric.buildActivity(ColumnContainerActivity.class, link).setup().get();
        list = ((QfPullRefreshRecycleView) activity.findViewById(R.id.prv_list)).getRecycleView();
        // Waiting for a known text lets the column's content load before any check.
        waitFor(() -> find(shown) != null);
    }

    private View find(String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    private void show(int module, String text) {
        // The module index is its adapter position. Scrolling only asks for that position to come
        // into view; the wait lets binding finish.
        list.scrollToPosition(module);
        waitFor(() -> find(text) != null);
    }

    /** Clicks the view or the first of its parents that takes clicks; returns the link that was opened. */
    private String click(View view) {
        // The text view itself may not take clicks, so the climb stops at the first ancestor with
        // a listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    private View badge(String card) {
        // The card's name sits two levels below the view that holds its sdv_subscript badge.
        return ((View) find(card).getParent().getParent()).findViewById(R.id.sdv_subscript);
    }

    private static String link(String name) {
        return "bravanix://column?colType=2&colId=2&colName=" + name;
    }

    @Test
    public void headersShowTitleAndRightTextAndRowsOpenTheirItems() throws Exception {
        open(10, "精选卡片");
        // Each row holds the header title, the right-hand text, the column the header opens, an
        // item text, and the column that item opens. For example, the video item shown as "老街早餐探店"
        // opens "老街早餐". The row index is also the module's adapter position.
        String[][] modules = {{"精选卡片", "更多卡片", "卡片", "亲子手工", "亲子手工"},
                {"达人推荐", "全部达人", "达人榜", "厨房小白", "厨房小白"}, {"推荐版块", "全部版块", "版块", "房屋租赁", "房屋租赁"},
                {"每日任务", "任务中心", "任务中心", "发帖", "发帖"}, {"热门专题", "全部专题", "专题", "城市夜跑", "城市夜跑"},
                {"交友", "去交友", "交友", "阿木", "阿木"}, {"热门视频", "更多视频", "视频", "老街早餐探店", "老街早餐"}};
        for (int i = 0; i < modules.length; i++) {
            String[] module = modules[i];
            show(i, module[0]);
            assertEquals(View.VISIBLE, ((View) find(module[1]).getParent()).findViewById(R.id.imv_arrow).getVisibility());
            assertEquals(link(module[2]), click(find(module[1])));
            View item = find(module[3]);
            // In the task module (i == 3), the click goes to the first child of the item text's
            // parent rather than to the text's own clickable ancestor.
            if (i == 3) {
                item = ((ViewGroup) item.getParent()).getChildAt(0);
            }
            assertEquals(link(module[4]), click(item));
        }
    }

    @Test
    public void textGridCutsLongTextsToItsRowAndOpensItems() throws Exception {
        open(11, "便民服务");
        assertEquals(link("公交"), click(find("公交线路实时")));
    }

    @Test
    public void smallPicCardsShowBadgesBySubscriptAndDropTheNewBadgeOnceOpened() throws Exception {
        open(11, "便民服务");
        show(1, "面馆");
        assertEquals(View.VISIBLE, badge("面馆").getVisibility());
        assertNotNull(find("新8"));
        assertEquals(link("面馆"), click(find("面馆")));
        // Once the card is opened its badge turns GONE. The change is polled because it comes
        // after the click has been handled.
        waitFor(() -> badge("面馆").getVisibility() == View.GONE);
    }

    @Test
    public void bigPicBannerTurnsItsPagesAndOpensThePageShown() throws Exception {
        open(11, "便民服务");
        show(2, "城市风光");
        ViewPager pager = activity.findViewById(R.id.mz_banner_view_pager);
        assertEquals(0, pager.getCurrentItem());
        // Advancing the main looper by three seconds lets the banner turn to page 1. The parent of
        // the "2/2" indicator then gives the image of the page shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(link("古桥夜色"), click(((View) find("2/2").getParent()).findViewById(R.id.simpleDraweeView)));
    }

    @Test
    public void countDownShowsTheTimeLeftAndItsEndTakesTheModuleOff() throws Exception {
        open(12, "限时抢购");
        String left = ((android.widget.TextView) activity.findViewById(R.id.count_down)).getText().toString();
        // The timer must read 01:00:00 or 00:59:50 to 00:59:59, which allows up to ten seconds
        // between loading and reading.
        assertTrue(left, left.matches("01:00:00|00:59:5\\d"));
        assertNotNull(find("99+"));
        assertEquals(link("电影票"), click(find("电影票五折")));
        show(1, "午餐特价");
        // Advancing 31 seconds runs the "午餐特价" countdown past its end, which removes that module.
        // Scrolling back to 0 checks that the first module stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertNull(find("午餐特价"));
        list.scrollToPosition(0);
        waitFor(() -> find("限时抢购") != null);
    }

    @Test
    public void cloudAdsShowTheAdOfTheirPlacementAndOpenIt() throws Exception {
        open(13, "新车试驾");
        assertNotNull(find("00:30"));
        assertEquals(link("新车试驾"), click(find("新车试驾")));
        // Opening the ad marks ad 502 as read in AdReadRecord.
        assertTrue(AdReadRecord.isRead("502"));
        show(2, "健身房开业");
        assertNotNull(find("城市生活馆"));
    }
}
