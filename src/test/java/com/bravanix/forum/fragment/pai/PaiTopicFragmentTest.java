/*
 * Two tests against the rule's server. The first opens the topic column (colType=4, colId=50) and
 * checks that a topic row opens PaiTagActivity, and that the two entrance views open the my-topic
 * and new-topic screens. The second follows a topic in the new-topic list, unfollows it in the
 * my-topic list, and expects a fresh my-topic list to be empty. Follow state lives on the server,
 * so each new activity reads what the one before it changed. Both recreated activities must hold
 * exactly one fragment.
 */
package com.bravanix.forum.fragment.pai;

import static com.bravanix.forum.ForumServerRule.findText;
import static com.bravanix.forum.ForumServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.ForumServerRule;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.ColumnContainerActivity;
import com.bravanix.forum.activity.Pai.PaiMyTopicActivity;
import com.bravanix.forum.activity.Pai.PaiNewTopicActivity;
import com.bravanix.forum.activity.Pai.PaiTagActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PaiTopicFragmentTest {
    @Rule
    public ForumServerRule forum = new ForumServerRule();

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Pops the next started intent and returns its target class name; if nothing was started,
     * getNextStartedActivity gives null and this throws.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void topicSquareShowsTheEntrancesTheRankingAndTheTopicsAndOpensThem() throws Exception {
        forum.login("demo", "demo123");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bravanix://column?colType=4&colId=50&colName=话题"));
        ColumnContainerActivity activity = Robolectric.buildActivity(ColumnContainerActivity.class, link).setup().get();
        waitFor(() -> findText(root(activity), "#城市随拍#") != null);
        assertNotNull(findText(root(activity), "晒出你的骑行路线"));

        row(findText(root(activity), "#春日骑行#")).performClick();
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaiTagActivity.class.getName(), topic.getComponent().getClassName());
        // The topic id travels as the string extra tag_id.
        assertEquals("31", topic.getStringExtra("tag_id"));
        activity.findViewById(R.id.rel_mytopic).performClick();
        assertEquals(PaiMyTopicActivity.class.getName(), nextScreen(activity));
        activity.findViewById(R.id.rel_newtopic).performClick();
        assertEquals(PaiNewTopicActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void followTogglesAndTheNextReadShowsIt() throws Exception {
        forum.login("demo", "demo123");
        // recreated (as on a rotation): the restored list alone, loaded again
        PaiNewTopicActivity newTopics = Robolectric.buildActivity(PaiNewTopicActivity.class).setup().recreate().get();
        // Two fragments here would mean a fresh list was added beside the one restored by the
        // recreate.
        assertEquals(1, newTopics.getSupportFragmentManager().getFragments().size());
        waitFor(() -> findText(root(newTopics), "#城市随拍#") != null);
        // The follow button is taken from the topic's own row, so the other topics are left alone.
        View follow = row(findText(root(newTopics), "#城市随拍#")).findViewById(R.id.tv_follow);
        follow.performClick();
        // The button's text must change to the followed text.
        waitFor(() -> findText(row(findText(root(newTopics), "#城市随拍#")), "已关注") != null);

        PaiMyTopicActivity mine = Robolectric.buildActivity(PaiMyTopicActivity.class).setup().get();
        // The topic followed in the other activity must appear here, since this list is read again
        // from the server.
        waitFor(() -> findText(root(mine), "#城市随拍#") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer together count as one
        row(findText(root(mine), "#城市随拍#")).findViewById(R.id.tv_follow).performClick();
        // The row is found again on each poll, and its button must read the unfollowed text.
        waitFor(() -> findText(row(findText(root(mine), "#城市随拍#")), "关注") != null);

        PaiMyTopicActivity again = Robolectric.buildActivity(PaiMyTopicActivity.class).setup().recreate().get();
        // Same check as for the new-topic screen: the recreated activity must hold one fragment.
        assertEquals(1, again.getSupportFragmentManager().getFragments().size());
        // With nothing followed, the reloaded list shows the empty-list text.
        waitFor(() -> findText(root(again), "暂无数据，点击刷新") != null);
    }
}
