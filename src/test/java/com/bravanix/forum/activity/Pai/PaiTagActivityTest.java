package com.bravanix.forum.activity.Pai;

import static com.bravanix.forum.ForumServerRule.findText;
import static com.bravanix.forum.ForumServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.ForumServerRule;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaiTagActivityTest {
    @Rule
    public ForumServerRule forum = new ForumServerRule();

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View row(View view) {
        // Climbs parents until reaching the direct child of a RecyclerView, which is the item view
        // that holds the row's other views.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private PaiTagActivity open() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bravanix://paitag?tag_id=32"));
        PaiTagActivity activity = Robolectric.buildActivity(PaiTagActivity.class, link).setup().get();
        waitFor(() -> findText(root(activity), "#湖边风景# 荷花开了") != null);
        return activity;
    }

    @Test
    public void topicPostsShowPageByPageAndDoTheirClicks() throws Exception {
        forum.login("demo", "demo123");
        PaiTagActivity activity = open();
        assertNotNull(findText(root(activity), "晒晒你拍的湖边"));
        assertNotNull(findText(root(activity), "#湖边风景#"));
        View post = row(findText(root(activity), "#湖边风景# 荷花开了"));
        assertEquals(View.VISIBLE, post.findViewById(R.id.imageLayout).getVisibility());

        // The text click must open the post with id 110; the comment click must open
        // PaiDetailActivity.
        post.findViewById(R.id.expandable_text).performClick();
        assertEquals("110", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        post.findViewById(R.id.tv_pinglun).performClick();
        assertEquals(PaiDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The intent from the avatar click is built into a real PersonHomeActivity, which must
        // load and show the user demo.
        post.findViewById(R.id.simpleDraweeView_head).performClick();
        Intent user = shadowOf(activity).getNextStartedActivity();
        PersonHomeActivity person = Robolectric.buildActivity(PersonHomeActivity.class, user).setup().get();
        waitFor(() -> findText(root(person), "demo") != null);

        post.findViewById(R.id.ll_zan_operation).performClick();
        // The row is looked up again on every check, since the list can rebind after the like. The
        // second wait opens a fresh activity, so the selected state there must come from the
        // server.
        waitFor(() -> row(findText(root(activity), "#湖边风景# 荷花开了")).findViewById(R.id.img_zan).isSelected());
        waitFor(() -> row(findText(root(open()), "#湖边风景# 荷花开了")).findViewById(R.id.img_zan).isSelected());

        RecyclerView list = ((PullRefreshRecycleView) activity.findViewById(R.id.prv_dynamics)).getRecycleView();
        // Scrolling near the end makes the list request the next page. A post without images has
        // no imageLayout in its row at all, so the lookup returns null rather than a hidden view.
        list.scrollToPosition(3);
        waitFor(() -> findText(root(activity), "#湖边风景# 周末去哪儿拍照？求推荐") != null);
        assertNull(row(findText(root(activity), "#湖边风景# 周末去哪儿拍照？求推荐")).findViewById(R.id.imageLayout));
        // Five items in all once the next page arrives; scrolling to the last one shows the post
        // whose text keeps the emoji code.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        list.scrollToPosition(4);
        waitFor(() -> findText(root(activity), "#湖边风景# 湖边的晚霞[微笑]") != null);
    }
}
