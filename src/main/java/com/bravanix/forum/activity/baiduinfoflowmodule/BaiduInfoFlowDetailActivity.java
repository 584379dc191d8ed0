/*
 * Shows the title extra above a WebView, which loads the url extra once when the screen is built.
 */
package com.bravanix.forum.activity.baiduinfoflowmodule;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseActivity;

/** A Baidu feed item's page: the `url` extra in a WebView under the `title` extra. */
public class BaiduInfoFlowDetailActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_baidu_info_flow_detail);
        TextView tvTitle = findViewById(R.id.tv_title);
        WebView webView = findViewById(R.id.webview);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // With a WebViewClient set, links tapped in the page load in this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
