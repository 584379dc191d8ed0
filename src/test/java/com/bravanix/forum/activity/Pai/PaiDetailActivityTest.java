/*
 * Opens PaiDetailActivity for post 104, waits for the forum server's post to show, then drives the
 * emoji grid inside fl_emoji. Clicking items appends their codes to the reply box, and the grid's
 * last item deletes a code.
 */
package com.bravanix.forum.activity.Pai;

import static com.bravanix.forum.ForumServerRule.findText;
import static com.bravanix.forum.ForumServerRule.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.bravanix.forum.ForumServerRule;
import com.bravanix.forum.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaiDetailActivityTest {
    @Rule
    public ForumServerRule forum = new ForumServerRule();

    @Test
    public void showsThePostAndTheEmojiPageWritesIntoTheReplyBox() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class).putExtra("id", "104");
        PaiDetailActivity activity = Robolectric.buildActivity(PaiDetailActivity.class, intent).setup().get();
        waitFor(() -> findText(activity.getWindow().getDecorView(), "秋天的银杏大道") != null);
        assertEquals("lina", ((android.widget.TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        GridView emojis = (GridView) ((android.view.ViewGroup) activity.findViewById(R.id.fl_emoji)).getChildAt(0);
        EditText reply = activity.findViewById(R.id.et_pai_detail_replay);
        // Positions 0 and 1 insert [微笑] and [大笑]. The last position, count - 1, is the delete key,
        // and it removes the last bracketed code as a whole, leaving [微笑] rather than dropping a
        // single character.
        emojis.performItemClick(emojis.getChildAt(0), 0, 0);
        emojis.performItemClick(emojis.getChildAt(1), 1, 1);
        assertEquals("[微笑][大笑]", reply.getText().toString());
        int delete = emojis.getCount() - 1;
        emojis.performItemClick(emojis.getChildAt(delete), delete, delete);
        assertEquals("[微笑]", reply.getText().toString());
    }
}
