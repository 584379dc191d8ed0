/*
 * One Robolectric test for the "my" column (colType 12). After login, three drafts are saved in
 * the local database: one failed and two pending. The page must then show the user's modules and a
 * badge that counts only the failed draft, and the help entry must open the help deep link, which
 * the app resolves to HelpActivity.
 */
package com.bravanix.forum.fragment.my;

import static com.bravanix.forum.ForumServerRule.findText;
import static com.bravanix.forum.ForumServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bravanix.forum.ForumServerRule;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.ColumnContainerActivity;
import com.bravanix.forum.activity.Setting.help.HelpActivity;
import com.wangjing.dbhelper.model.MyDraftEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.core.database.DbUtils;
import lib.app.base.draft.DraftStore;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    @Rule
    public ForumServerRule forum = new ForumServerRule();

    @Test
    public void myPageShowsTheUsersModulesAndTheFailedDraftCount() throws Exception {
        forum.login("demo", "demo123");
        // The drafts are inserted before the activity is built, so they are already in the
        // database when the page loads its draft count.
        DbUtils.getMyDraftEntityDao().insert(new MyDraftEntity(null, DraftStore.STATE_FAILED));
        DbUtils.getMyDraftEntityDao().insert(new MyDraftEntity(null, DraftStore.STATE_PENDING));
        DbUtils.getMyDraftEntityDao().insert(new MyDraftEntity(null, DraftStore.STATE_PENDING));
        ColumnContainerActivity activity = Robolectric.buildActivity(ColumnContainerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("bravanix://column?colType=12&colId=0&colName=我的"))).setup().get();
        View root = activity.getWindow().getDecorView();
        // "1" is the badge value: the one failed draft, with the two pending ones not counted.
        waitFor(() -> findText(root, "1") != null);
        for (String text : new String[]{"demo", "这个人很懒，什么都没写", "金币", "120", "礼物", "草稿箱", "我喜欢的", "帮助中心", "账号管理"}) {
            assertNotNull(text, findText(root, text));
        }
        // The badge is found inside the parent of the drafts label, the entry that holds both the
        // label and msg_tip.
        View draftIcon = (View) findText(root, "草稿箱").getParent();
        assertEquals("1", ((TextView) draftIcon.findViewById(R.id.msg_tip)).getText().toString());

        findText(root, "帮助中心").performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("bravanix://help", opened.getDataString());
        // Resolving through the package manager checks that the manifest routes the help link to
        // HelpActivity.
        assertEquals(HelpActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(opened, 0).activityInfo.name);
    }
}
