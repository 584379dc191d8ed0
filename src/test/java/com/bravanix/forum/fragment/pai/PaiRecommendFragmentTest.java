/*
 * Opens the recommend column (colType=15) and checks what its rows start and show. It waits until
 * both a hot post and a topic are on screen, then taps a bar post's content and head, a topic row,
 * a hot post and its like button. Each tap is checked by popping the next started intent from the
 * Robolectric shadow, so the checks must follow the taps in order. At the end, scrolling the hot
 * list loads more posts.
 */
package com.bravanix.forum.fragment.pai;

import static com.bravanix.forum.ForumServerRule.findText;
import static com.bravanix.forum.ForumServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.ForumServerRule;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.ColumnContainerActivity;
import com.bravanix.forum.activity.My.PersonHomeActivity;
import com.bravanix.forum.activity.Pai.PaiTagActivity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaiRecommendFragmentTest {
    @Rule
    public ForumServerRule forum = new ForumServerRule();

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Climbs to the direct child of the RecyclerView, the whole row, so ids inside it can be found
     * and the row itself clicked.
     */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void recommendationsAndHotPostsShowAndDoTheirClicks() throws Exception {
        forum.login("demo", "demo123");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bravanix://column?colType=15&colId=0&colName=推荐"));
        ColumnContainerActivity activity = Robolectric.buildActivity(ColumnContainerActivity.class, link).setup().get();
        waitFor(() -> findText(root(activity), "山顶日出延时") != null && findText(root(activity), "#城市随拍#") != null);

        View bar = row(findText(root(activity), "周末去哪儿拍照？求推荐"));
        bar.findViewById(R.id.tv_bar_content).performClick();
        // getNextStartedActivity removes the intent it returns, so each later check sees only the
        // starts that came after it. Here only the id extra is checked, not the target class.
        assertEquals("103", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        bar.findViewById(R.id.sdv_bar_head).performClick();
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), user.getComponent().getClassName());
        // Tapping the author's head must open PersonHomeActivity with uid 1.
        assertEquals("1", user.getStringExtra("uid"));
        row(findText(root(activity), "#春日骑行#")).performClick();
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaiTagActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("31", topic.getStringExtra("tag_id"));

        View hot = row(findText(root(activity), "山顶日出延时"));
        hot.performClick();
        assertEquals("108", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        // The like button is inside the hot post's row.
        hot.findViewById(R.id.ll_zan).performClick();
        // The row is looked up again on every poll rather than reusing hot, so the count is read
        // from whichever view shows that post when the check runs.
        waitFor(() -> "41".equals(((TextView) row(findText(root(activity), "山顶日出延时")).findViewById(R.id.tv_zan_num)).getText().toString()));

        // The hot list is wrapped in a PullRefreshRecycleView, and its inner RecyclerView holds
        // the adapter that is counted.
        RecyclerView hotList = ((PullRefreshRecycleView) activity.findViewById(R.id.prv_hot)).getRecycleView();
        hotList.scrollToPosition(4);
        // Scrolling to position 4 must load a further page, taking the adapter to 9 items.
        waitFor(() -> hotList.getAdapter().getItemCount() == 9);
        hotList.scrollToPosition(4);
        // The second scroll shows a post from the newly loaded page.
        waitFor(() -> findText(root(activity), "湖边的晚霞[微笑]") != null);
    }
}
