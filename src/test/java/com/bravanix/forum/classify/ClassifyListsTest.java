/*
 * Robolectric tests that open the classified-info column, its search list and two pickers through
 * ACTION_VIEW deep links, then check what those screens render from the data ForumServerRule
 * serves. openColumn logs in and waits for the column head before returning. row scrolls the list
 * to a position, waits for a text and climbs from the matching view to the item directly under the
 * RecyclerView, so each row's assertions search that item only. The click test registers a
 * subscriber on the application bus, clicks a row, then checks the started intent, the posted
 * event and the title's new colour.
 */
package com.bravanix.forum.classify;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.ForumServerRule;
import com.bravanix.forum.MyApplication;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.ColumnContainerActivity;
import com.bravanix.forum.classify.activity.ClassifySearchActivity;
import com.bravanix.forum.classify.activity.SelectClassifyActivity;
import com.bravanix.forum.classify.activity.SingleSelectActivity;
import com.bravanix.forum.wedgit.QfPullRefreshRecycleView;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.forum.core.event.classify.ClassifyItemClickedEvent;
import app.forum.core.widget.drawable.TextTagDrawable;

@RunWith(RobolectricTestRunner.class)
public class ClassifyListsTest {
    @Rule
    public ForumServerRule forum = new ForumServerRule();

    /**
     * setup() drives the activity through create, start and resume, so the screen reads the link's
     * query parameters as it would when opened from outside.
     */
    private static <T extends Activity> T open(Class<T> screen, String link) {
        return Robolectric.buildActivity(screen, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    /**
     * The decor view is the root of the whole window, so findText searches every view the activity
     * shows.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The classify column; its head holds three entrances, its items (but the last, without data) from row 3 on. */
    private ColumnContainerActivity openColumn() throws Exception {
        // Logging in before the activity is built means the session already exists when the column
        // makes its first request.
        forum.login("demo", "demo123");
        ColumnContainerActivity activity = open(ColumnContainerActivity.class, "bravanix://column?colType=10&colId=40&colName=分类信息");
        // The search-entrance text belongs to the column head, so once it appears the first page
        // is bound and rows can be looked up.
        waitFor(() -> findText(root(activity), "搜索二手分类") != null);
        return activity;
    }

    /** Scrolls the column to the row and returns the row that shows the text. */
    private static View row(ColumnContainerActivity activity, int position, String text) {
        RecyclerView list = ((QfPullRefreshRecycleView) activity.findViewById(R.id.prv_list)).getRecycleView();
        // Rows far down the list may not have views until the RecyclerView lays them out, so the
        // scroll comes before the wait.
        list.scrollToPosition(position);
        waitFor(() -> findText(root(activity), text) != null);
        View view = findText(root(activity), text);
        // findText yields the innermost matching view; climbing until the parent is the
        // RecyclerView gives the whole item, so later findViewById calls stay inside one row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void assertShows(View row, String... texts) {
        for (String text : texts) {
            // The expected text is the failure message, so a failing check names the text that is
            // missing.
            assertNotNull(text, findText(row, text));
        }
    }

    @Test
    public void recruitRowsShowPositionPayCompanyTagsTopTimeAndDone() throws Exception {
        ColumnContainerActivity activity = openColumn();
        View paid = row(activity, 3, "前端开发工程师");
        assertShows(paid, "8000-12000元", "星河网络科技", "五险一金", "双休", "红包", "置顶", "10分钟前");
        assertEquals(View.GONE, paid.findViewById(R.id.iv_done).getVisibility());

        View open = row(activity, 4, "门店店长");
        assertShows(open, "面议", "鲜果时光", "2小时前");
        // The top label is checked as absent inside this row only, because the paid row above does
        // show it.
        assertNull(findText(open, "置顶"));
        assertEquals(View.VISIBLE, open.findViewById(R.id.iv_done).getVisibility());
    }

    @Test
    public void pricedRowsShowTitleAddressPriceImageAndCategoryTag() throws Exception {
        ColumnContainerActivity activity = openColumn();
        View house = row(activity, 5, "阳光小区两室一厅");
        assertShows(house, "城东区阳光路18号", "128万", "满五唯一", "南北通透", "置顶");
        SimpleDraweeView image = house.findViewById(R.id.smv_image);
        // The check relies on the Fresco controller's string form including the requested URL,
        // which confirms the row asked for that picture without waiting for a download.
        assertTrue(image.getController().toString().contains("https://img.bravanix.com/classify/house1.jpg"));
        View tag = house.findViewById(R.id.iv_tag);
        assertEquals(View.VISIBLE, tag.getVisibility());
        assertTrue(tag.getBackground() instanceof TextTagDrawable);
        // A width above zero shows the tag view was measured and laid out with its drawable, not
        // just made visible.
        assertTrue(tag.getWidth() > 0);

        View bike = row(activity, 6, "九成新山地自行车");
        assertShows(bike, "城西区", "680元", "昨天");
        // INVISIBLE rather than GONE means the user area is hidden but still takes its space in
        // the row.
        assertEquals(View.INVISIBLE, bike.findViewById(R.id.userLayout).getVisibility());
        assertEquals(View.VISIBLE, bike.findViewById(R.id.iv_done).getVisibility());
    }

    /**
     * Subscriber for the application bus: each ClassifyItemClickedEvent it receives appends its
     * infoId, so the test can check both how many events arrived and which item they named.
     */
    public static class Clicks {
        public final List<Integer> ids = new ArrayList<>();

        public void onEvent(ClassifyItemClickedEvent event) {
            ids.add(event.infoId);
        }
    }

    @Test
    public void aClickOpensTheLinkPostsTheEventAndGreysTheTitle() throws Exception {
        ColumnContainerActivity activity = openColumn();
        Clicks clicks = new Clicks();
        MyApplication.getBus().register(clicks);
        // Advances the main looper by one second before the click, so pending main-thread work has
        // run when the row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(activity, 5, "阳光小区两室一厅").performClick();

        assertEquals("https://m.bravanix.com/classify/info/1003", shadowOf(activity).getNextStartedActivity().getDataString());
        // A list of exactly one id shows the click posted one event, for item 1003.
        assertEquals(List.of(1003), clicks.ids);
        // The grey colour is applied after the click, so the looper runs first and the row is
        // fetched again because the list may have rebound it.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = row(activity, 5, "阳光小区两室一厅").findViewById(R.id.tv_content);
        // 0xff8e8e8e is an opaque ARGB grey: alpha 0xff, and 0x8e for each of red, green and blue.
        assertEquals(0xff8e8e8e, title.getCurrentTextColor());
        MyApplication.getBus().unregister(clicks);
    }

    @Test
    public void theSearchListShowsEachCategoryWithItsFormattedTotal() {
        ClassifySearchActivity activity = open(ClassifySearchActivity.class, "bravanix://classify_search?keyword=二手");
        waitFor(() -> findText(root(activity), "二手房") != null);
        View house = findText(root(activity), "二手房");
        // The total sits in a sibling of the category name inside the same parent; 3420 is shown
        // with a thousands separator as "3,420".
        assertEquals("3,420条信息", ((TextView) ((View) house.getParent()).findViewById(R.id.tv_total)).getText().toString());
        assertNotNull(findText(root(activity), "987条信息"));
        // A category that does not match the keyword is not listed.
        assertNull(findText(root(activity), "招聘求职"));
    }

    @Test
    public void thePickersShowTheirOptions() {
        SelectClassifyActivity categories = open(SelectClassifyActivity.class, "bravanix://classify_select");
        waitFor(() -> findText(root(categories), "招聘求职") != null);
        assertShows(root(categories), "二手房", "房屋出租", "二手闲置");

        // The field parameter selects which options the single picker loads; salary gives the pay
        // ranges plus the negotiable option.
        SingleSelectActivity salary = open(SingleSelectActivity.class, "bravanix://classify_single_select?field=salary");
        waitFor(() -> findText(root(salary), "面议") != null);
        assertShows(root(salary), "3000-5000元", "5000-8000元", "8000元以上");
    }
}
