/*
 * Runs a network diagnosis against an address passed in the launching intent and lists each test's
 * JSON result. debugUrl is the entry point that puts the address extra. initView wires the views
 * and, when the device is online, configures the HttpModelHelper singleton with NetworkTestConfig,
 * adds all test types to its factory and starts them asynchronously. canExit is false while tests
 * run; the back key and the finish row then ask for confirmation through showExitDialog instead of
 * closing, and the listener sets it back to true on finish or failure.
 */
package com.bravanix.forum.activity.Setting.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.R;
import com.bravanix.forum.activity.Setting.help.adapter.NetworkResultAdapter;
import com.bravanix.forum.base.BaseActivity;
import com.bravanix.forum.entity.NetworkResultBean;

import common.forum.app.component.network.check.NetworkTestConfig;
import common.forum.app.util.NetworkUtils;
import lib.app.base.dialog.ConfirmDialog;

import fairy.easy.httpmodel.HttpModelHelper;
import fairy.easy.httpmodel.resource.HttpFactory;
import fairy.easy.httpmodel.resource.HttpListener;

import fairy.easy.httpmodel.resource.HttpType;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkActivity extends BaseActivity {
    public RecyclerView resultRecyclerView;
    public Toolbar toolbar;
    public ContentLoadingProgressBar loadingBar;
    public RelativeLayout finishLayout;
    /**
     * True while no test is running; initView clears it just before the tests start.
     */
    public boolean canExit = true;

    public static void debugUrl(Context context, String address) {
        Intent intent = new Intent(context, NetworkActivity.class);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Confirming sets canExit and closes the screen; cancelling only dismisses the dialog, and the
     * running test carries on.
     */
    public final void showExitDialog() {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canExit = true;
                NetworkActivity.this.finish();
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.showDialog("测试正在进行，确定退出？", "确定", "取消");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press is intercepted; key repeats and other keys get the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (canExit) {
                return super.onKeyDown(keyCode, event);
            } else {
                showExitDialog();
                // Returning true consumes the back press, so the activity stays open while the
                // dialog asks.
                return true;
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_network);
        setSlideBack();
        toolbar = this.findViewById(R.id.tool_bar);
        loadingBar = this.findViewById(R.id.result_activity_pb);
        finishLayout = this.findViewById(R.id.rl_finish);
        resultRecyclerView = this.findViewById(R.id.result_activity_rv);
        toolbar.setContentInsetsAbsolute(0, 0);
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canExit) {
                    NetworkActivity.this.finish();
                } else {
                    showExitDialog();
                }
            }
        });
        // When offline, loadingView.showFailed is called and the test is never started; canExit
        // stays true, so back closes the screen normally.
        if (!NetworkUtils.isConnected(mContext)) {
            loadingView.showFailed(true, "未连接网络");
            return;
        }
        canExit = false;
        // Keeps the progress bar drawn above the list that results are added to.
        loadingBar.bringToFront();
        resultRecyclerView.setHasFixedSize(true);
        final NetworkResultAdapter resultAdapter = new NetworkResultAdapter(getApplicationContext(), R.layout.item_activity_result_rv);
        resultRecyclerView.setAdapter(resultAdapter);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        loadingBar.show();
        // The helper is a shared singleton, so it is set up again here before each run; build then
        // starts the run with the address extra.
        HttpModelHelper netTestBuild = HttpModelHelper.getInstance();
        netTestBuild.init(getApplicationContext());
        netTestBuild.setChina(true);
        netTestBuild.setModelLoader(new NetworkTestConfig());
        HttpFactory netTest = netTestBuild.setFactory();
        netTest.addAll();
        netTest.build().startAsync(getIntent().getStringExtra("address"), new HttpListener() {

            @Override
            public void onSuccess(HttpType httpType, JSONObject result) {
                // Per-test toasts appear only while canExit is false, so none show after the user
                // confirmed exit; the result row is added either way.
                if (!canExit) {
                    Toast.makeText(getApplicationContext(), httpType.getName() + " 评测成功", Toast.LENGTH_SHORT).show();
                }

                resultAdapter.addResult(new NetworkResultBean(httpType.getName(), result.toString()));
            }

            @Override
            public void onFinish(JSONObject status) {
                loadingBar.hide();
                // Reading totalTime throws JSONException if the status lacks it; catching it here
                // still lets canExit be reset below.
                try {
                    if (!canExit) {
                        Toast.makeText(getApplicationContext(), "评测成功 总耗时" + status.getString("totalTime"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                canExit = true;
            }

            @Override
            public void onFail(String message) {
                // A failure also ends the run, so exit is allowed again and the message is shown
                // as a toast.
                canExit = true;
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
