/*
 * Robolectric tests for the hot posts column (colType 5). They cover its rows, paging, switching
 * the period from a popup, and a post click that opens the post's deep link. Most of the tests are
 * about the like button: the count goes up as soon as it is tapped, stays up when the server
 * accepts the like, and drops back when the server refuses it or cannot be reached. Bus events
 * mark a post as liked by its position in the adapter. open logs in and waits for the first post;
 * likes reads a row's count text.
 */
package com.bravanix.forum.fragment;

import static com.bravanix.forum.ForumServerRule.findText;
import static com.bravanix.forum.ForumServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.ForumServerRule;
import com.bravanix.forum.MyApplication;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.ColumnContainerActivity;
import com.bravanix.forum.activity.LoginActivity;
import com.bravanix.forum.activity.Pai.PaiDetailActivity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.core.util.storage.SpHelper;
import lib.app.core.event.ItemChangeEvent;
import lib.app.core.event.pai.PaiVideoEvent;

@RunWith(RobolectricTestRunner.class)
public class Pai_WeekorMonthHotWithChooseFragmentTest {
    @Rule
    public ForumServerRule forum = new ForumServerRule();

    /** The hot posts column (type 5), logged in as demo; its first post shown. */
    private ColumnContainerActivity open() throws Exception {
        forum.login("demo", "demo123");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bravanix://column?colType=5&colId=0&colName=热门"));
        ColumnContainerActivity activity = Robolectric.buildActivity(ColumnContainerActivity.class, link).setup().get();
        waitFor(() -> findText(root(activity), "湖边的晚霞[微笑]") != null);
        return activity;
    }

    private static View root(ColumnContainerActivity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Climbs from any view to the item directly under the RecyclerView.
     */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String likes(View row) {
        return ((TextView) row.findViewById(R.id.tv_zan_num)).getText().toString();
    }

    @Test
    public void hotPostsShowByPeriodPageByPageAndOpenTheirPost() throws Exception {
        ColumnContainerActivity activity = open();
        // The second post's title and its video length are both shown.
        assertTrue(findText(root(activity), "老街骑行一圈") != null && findText(root(activity), "00:45") != null);

        row(findText(root(activity), "老街骑行一圈")).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("bravanix://paidetail?id=102", opened.getDataString());
        assertEquals(PaiDetailActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(opened, 0).activityInfo.name);

        RecyclerView list = ((PullRefreshRecycleView) activity.findViewById(R.id.recyclerView)).getRecycleView();
        // Scrolling to position 5 loads the next page, which brings the list to eight items; its
        // last post is then brought into view.
        list.scrollToPosition(5);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        list.scrollToPosition(7);
        waitFor(() -> findText(root(activity), "荷花开了") != null);

        // Tapping the current period label opens a popup; its first option switches to the weekly
        // list and reloads it from the start with three posts, so the earlier page's post is gone.
        findText(root(activity), "今日热门").performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_first).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(findText(root(activity), "本周热门") != null && findText(root(activity), "山顶日出延时") != null);
        assertNull(findText(root(activity), "荷花开了"));
    }

    @Test
    public void aLikeSurvivesTheServersSuccessAndIsUndoneOnItsFailure() throws Exception {
        ColumnContainerActivity activity = open();
        View liked = row(findText(root(activity), "湖边的晚霞[微笑]"));
        liked.findViewById(R.id.ll_zan).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The count reads 13 right after the tap; it still reads 13 once the button is enabled
        // again, which shows the server's success kept it.
        assertEquals("13", likes(liked));
        waitFor(() -> liked.findViewById(R.id.ll_zan).isEnabled());
        assertEquals("13", likes(liked));

        View refused = row(findText(root(activity), "新买的相机试拍"));
        List<String> shown = new ArrayList<>();
        ((TextView) refused.findViewById(R.id.tv_zan_num)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        refused.findViewById(R.id.ll_zan).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> shown.equals(Arrays.asList("3", "2")));

        // A freshly opened column reads 13 from the server, so the accepted like was stored there.
        ColumnContainerActivity again = open();
        assertEquals("13", likes(row(findText(root(again), "湖边的晚霞[微笑]"))));

        // Once the stored login token is cleared, a like tap starts LoginActivity instead of
        // sending a request.
        SpHelper.getInstance().putString("login_token", "");
        liked.findViewById(R.id.ll_zan).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLikeLostToTheNetworkIsUndoneAndATooFastTapLeavesItsButtonUsable() throws Exception {
        ColumnContainerActivity activity = open();
        Pai_WeekorMonthHotWithChooseFragment fragment =
                (Pai_WeekorMonthHotWithChooseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View lost = row(findText(root(activity), "新买的相机试拍"));
        View tooFast = row(findText(root(activity), "湖边的晚霞[微笑]"));
        // With the server stopped, the like request for the first row fails; the second row is
        // tapped right after, with no looper run between the two taps.
        forum.server.stop();
        lost.findViewById(R.id.ll_zan).performClick();
        tooFast.findViewById(R.id.ll_zan).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> lost.findViewById(R.id.ll_zan).isEnabled());
        // The row tapped too soon must still accept taps afterwards.
        assertTrue(tooFast.findViewById(R.id.ll_zan).isClickable());
        ImageView icon = lost.findViewById(R.id.imv_zan);
        // The icon has gone back to the unliked picture once the failed request ended.
        assertEquals(R.mipmap.icon_home_like_white, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Rebinding from the adapter's data shows "2", so the undo changed the stored item and not
        // only the view.
        fragment.adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", likes(lost));
    }

    @Test
    public void likeEventsMarkThePostAtTheirPosition() throws Exception {
        ColumnContainerActivity activity = open();
        Pai_WeekorMonthHotWithChooseFragment fragment =
                (Pai_WeekorMonthHotWithChooseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Going by the assertions below, the first argument of each event is the adapter position
        // and the second the liked value: positions 2 and 3 become liked, and position 1 keeps 0.
        MyApplication.getBus().post(new ItemChangeEvent(2, 1));
        MyApplication.getBus().post(new PaiVideoEvent(3, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.adapter.getItems().get(2).getIs_liked());
        assertEquals(1, fragment.adapter.getItems().get(3).getIs_liked());
        assertEquals(0, fragment.adapter.getItems().get(1).getIs_liked());
    }
}
