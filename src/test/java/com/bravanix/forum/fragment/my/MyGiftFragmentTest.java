/*
 * Opens the my-gifts column (colType=14) in ColumnContainerActivity and checks its received and
 * sent gift pages in their failed, loading, filled and empty states, then checks the gift dialog.
 * The base URL in SpHelper is the state that steers every load: it first points at a server that
 * was started and then stopped, so both pages fail, and it is switched to the rule's live server
 * before the retry taps. page() finds each page among the child fragments of the column's root
 * fragment.
 */
package com.bravanix.forum.fragment.my;

import static com.bravanix.forum.ForumServerRule.findText;
import static com.bravanix.forum.ForumServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bravanix.forum.ForumServerRule;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.ColumnContainerActivity;
import com.bravanix.forum.wedgit.dialog.gift.GiftDialogActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import common.core.util.storage.SpHelper;
import common.forum.app.config.url.UrlProvider;
import stub.forum.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class MyGiftFragmentTest {
    @Rule
    public ForumServerRule forum = new ForumServerRule();

    /** The gift list fragment of this class on the my-gifts column. */
    private static MyGiftListFragment page(ColumnContainerActivity activity, Class<?> clazz) {
        // The column's own fragment sits in fl_root and the gift pages are its child fragments, so
        // the search must go through its child fragment manager rather than the activity's.
        Fragment gifts = activity.getSupportFragmentManager().findFragmentById(R.id.fl_root);
        for (Fragment fragment : gifts.getChildFragmentManager().getFragments()) {
            // isInstance also matches subclasses, so the first attached child that is a clazz
            // wins; the cast requires clazz to be a MyGiftListFragment type.
            if (clazz.isInstance(fragment)) {
                return (MyGiftListFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void giftPagesListTheServedGiftsWithLoadingEmptyAndFailedStates() throws Exception {
        forum.login("demo", "demo123");
        ForumServer gone = ForumServer.start();
        // Stopped at once, so requests to its base URL fail, and both pages must show the failure
        // text carrying -1.
        gone.stop();
        // Written before the activity is built so that the first loads of both pages already use
        // the dead address.
        SpHelper.getInstance().putString(UrlProvider.KEY_BASE_URL, gone.getBaseUrl());
        ColumnContainerActivity activity = Robolectric.buildActivity(ColumnContainerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("bravanix://column?colType=14&colId=0&colName=我的礼物"))).setup().get();
        MyGiftListFragment received = page(activity, MyReceivedGiftFragment.class);
        MyGiftListFragment sent = page(activity, MySentGiftFragment.class);
        waitFor(() -> findText(sent.getView(), "加载失败(-1)，点击重试") != null);
        // Only the sent page was waited for, so this expects the received page to have failed by
        // the same point.
        assertNotNull(findText(received.getView(), "加载失败(-1)，点击重试"));

        // Switched before the retry tap, so the reload reaches the live server.
        SpHelper.getInstance().putString(UrlProvider.KEY_BASE_URL, forum.server.getBaseUrl());
        received.loadingView.performClick();
        // Right after the click, before any response, the failure text is gone and the loading
        // view is shown.
        assertNull(findText(received.getView(), "加载失败(-1)，点击重试"));
        assertTrue(received.loadingView.isShown());
        waitFor(() -> findText(received.getView(), "玫瑰") != null);
        for (String text : new String[]{"lina", "3天前", "咖啡", "小雨", "皇冠", "阿杰"}) {
            // The text is passed as the message, so a failure names the missing string.
            assertNotNull(text, findText(received.getView(), text));
        }

        ((ViewPager) activity.findViewById(R.id.vp_gift)).setCurrentItem(1);
        // The sent page is still in its failed state, so this tap retries its load against the
        // live server, which yields the empty-list text.
        sent.loadingView.performClick();
        waitFor(() -> findText(sent.getView(), "暂无数据，点击刷新") != null);

        GiftDialogActivity dialog = Robolectric.buildActivity(GiftDialogActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("bravanix://gift_dialog"))).setup().get();
        View dialogRoot = dialog.getWindow().getDecorView();
        waitFor(() -> findText(dialogRoot, "玫瑰") != null);
        assertNotNull(findText(dialogRoot, "钻戒"));
        // The VIP gift pager must have exactly two pages, and its circle indicator must be
        // visible.
        assertEquals(2, ((ViewPager) dialog.findViewById(R.id.vp_vip_gift)).getAdapter().getCount());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.circleIndicator_vip).getVisibility());
    }
}
