/*
 * Opens the liked-people list (colType=13, colId=1), then checks its rows, its paging and its
 * unlike flow against the rule's server. Paging must end at 13 rows, followed by the end-of-list
 * text. An unlike that is cancelled keeps the row; a confirmed one removes it and posts one
 * MeetChangeEvent of type 2. When the server refuses an unlike, the row stays and no event is
 * posted. MeetChanges records the posted events, and a freshly opened list must match the server's
 * state.
 */
package com.bravanix.forum.fragment.my;

import static com.bravanix.forum.ForumServerRule.findText;
import static com.bravanix.forum.ForumServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.ForumServerRule;
import com.bravanix.forum.MyApplication;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.ColumnContainerActivity;
import com.bravanix.forum.fragment.adapter.MyMeetFragmentAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import lib.app.base.dialog.ConfirmDialog;
import lib.app.base.event.meet.MeetChangeEvent;
import lib.user.account.data.UserDataManager;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class MyMeetFragmentTest {
    @Rule
    public ForumServerRule forum = new ForumServerRule();

    /** Keeps the types of the MeetChangeEvents posted on the bus. */
    public static class MeetChanges {
        /**
         * Kept in posting order; the test compares it with List.of(2), so exactly one event, of
         * type 2, must arrive.
         */
        final List<Integer> types = new ArrayList<>();

        public void onEvent(MeetChangeEvent event) {
            types.add(event.getType());
        }
    }

    /**
     * Each call builds a new activity, so the list is fetched from the server again rather than
     * reused.
     */
    private static ColumnContainerActivity openLikedList() {
        return Robolectric.buildActivity(ColumnContainerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("bravanix://column?colType=13&colId=1&colName=我喜欢的"))).setup().get();
    }

    /** Clicks "unlike" on the person's row and answers the confirm dialog. */
    private static void unlike(View root, String name, boolean confirm) {
        View row = findText(root, name);
        // Climbs from the name's text view to the row itself, the direct child of the
        // RecyclerView; the name must be found, or getParent is called on null.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_unlike).performClick();
        // Relies on the dialog raised by the tap being the latest one shown.
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "确定取消喜欢Ta?"));
        (confirm ? dialog.getConfirmButton() : dialog.getCancelButton()).performClick();
        // Either button must close the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void meetListShowsItsPeopleLoadsMoreAndUnlikesAfterConfirmAndRetZero() throws Exception {
        forum.login("demo", "demo123");
        MeetChanges changes = new MeetChanges();
        // Registered before the list opens, so every event from the unlikes is recorded.
        MyApplication.getBus().register(changes);
        ColumnContainerActivity activity = openLikedList();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.rv_meet);
        MyMeetFragmentAdapter adapter = (MyMeetFragmentAdapter) list.getAdapter();
        waitFor(() -> findText(root, "小雨") != null);
        assertNotNull(findText(root, "22岁丨158cm丨0.5km"));
        // The served rows differ: one info line ends with a distance and the other has none.
        assertNotNull(findText(root, "23岁丨160cm"));
        // Scrolling to the last row loads the next page; the list must then hold 13 rows.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getItemCount() == 13);
        list.scrollToPosition(adapter.getItemCount() - 1);
        // The second scroll brings only the end-of-list text, so no third page exists.
        waitFor(() -> findText(root, "已经到底了") != null);
        assertNotNull(findText(root, "橘子"));

        list.scrollToPosition(0);
        waitFor(() -> findText(root, "小雨") != null);
        unlike(root, "小雨", false);
        // A cancelled unlike never creates the adapter's progress dialog, so the field stays null.
        assertNull(adapter.progressDialog);
        assertNotNull(findText(root, "小雨"));
        unlike(root, "小雨", true);
        waitFor(() -> findText(root, "小雨") == null);
        // The confirmed unlike took the count from 13 to 12.
        assertEquals(12, adapter.getItemCount());
        assertEquals(List.of(2), changes.types);

        // 阿杰 is unliked elsewhere first, so the server refuses: the row stays
        new OkHttpClient().newCall(new Request.Builder().url(forum.server.getBaseUrl() + "meet/unlike")
                .header("authorization", UserDataManager.getInstance().getToken())
                .post(new FormBody.Builder().add("user_id", "102").build()).build()).execute().close();
        unlike(root, "阿杰", true);
        // The progress dialog created by the earlier confirmed unlike is reused here; its closing
        // marks the end of the refused request.
        waitFor(() -> !adapter.progressDialog.isShowing());
        assertNotNull(findText(root, "阿杰"));
        // Still the single event from the first unlike, so the refused one posts nothing.
        assertEquals(List.of(2), changes.types);

        View reopened = openLikedList().getWindow().getDecorView();
        // Waits for a row that remains, as a sign the new list has loaded, before checking that
        // both unliked people are absent.
        waitFor(() -> findText(reopened, "米粒") != null);
        assertNull(findText(reopened, "小雨"));
        assertNull(findText(reopened, "阿杰"));
    }
}
