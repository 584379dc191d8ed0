/*
 * Checks H5PayWebActivity's WebView routing. The url extra is loaded at start, and ordinary page
 * links are loaded in the same WebView. An Alipay cashier link instead loads the decoded
 * return_url and finishes the activity, and a result code is posted on the app's bus when the
 * activity stops. Without a url extra the activity is already finishing after create().
 */
package com.bravanix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;


import com.bravanix.forum.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class H5PayWebActivityTest {

    /**
     * Registered on MyApplication's bus; it collects every code passed to onEvent, in order.
     */
    public static class ResultCodes {
        final List<String> codes = new ArrayList<>();

        public void onEvent(String code) {
            codes.add(code);
        }
    }

    @Test
    public void payPageGoesThroughAlipayUnpaidAndPostsTheCodeOnStop() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5PayWebActivity.class)
                .putExtra("url", "https://shop.test/order/7");
        ActivityController<H5PayWebActivity> controller = Robolectric.buildActivity(H5PayWebActivity.class, intent).setup();
        H5PayWebActivity activity = controller.get();
        WebView webView = activity.webView;
        assertEquals("https://shop.test/order/7", shadowOf(webView).getLastLoadedUrl());

        // a page that is not Alipay's is loaded as it is
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://shop.test/order/7/confirm"));
        // Returning true means the client handled the URL itself, here by loading it in the same
        // WebView.
        assertEquals("https://shop.test/order/7/confirm", shadowOf(webView).getLastLoadedUrl());
        assertFalse(activity.isFinishing());

        ResultCodes results = new ResultCodes();
        MyApplication.getBus().register(results);
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView,
                "https://mclient.alipay.com/cashier?order=7&return_url=https%3A%2F%2Fshop.test%2Fpaid%2F7"));
        // Idling the main looper lets any work posted by the override run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://shop.test/paid/7", shadowOf(webView).getLastLoadedUrl());
        assertTrue(activity.isFinishing());
        // The code is posted on stop, not on finish, so the controller has to pause and stop the
        // activity before the list holds it.
        controller.pause().stop();
        assertEquals("6001", results.codes.get(0));
    }

    @Test
    public void finishesWithoutUrl() {
        assertTrue(Robolectric.buildActivity(H5PayWebActivity.class).create().get().isFinishing());
    }
}
