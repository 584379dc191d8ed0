/*
 * Backs a swipe-menu RecyclerView that lists saved logins below a fixed add-account row. Row 0
 * always has view type 0 and opens the login screen, and each later row shows
 * accountList.get(position - 1), so adapter positions are list indices plus one. selectedPosition
 * holds the adapter position of the current account, and refreshAccount and removeAccount keep it
 * in that offset form as the list changes. Row taps go to AccountChooseListener, which reads
 * selectedPosition, context and progressDialog straight from this adapter.
 */
package com.bravanix.forum.activity.Setting.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.greendao.UserLoginEntityDao;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.LoginActivity;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import common.core.database.DbUtils;
import common.core.util.LogUtils;
import common.forum.app.util.AccountUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AccountManagerAdapter extends SwipeMenuAdapter {
    public Context context;
    /**
     * An adapter position, not a list index: 1 marks the first account, the row just under the
     * add-account row.
     */
    public int selectedPosition = 1;
    public List<UserLoginEntity> accountList = new ArrayList<>();
    public boolean accountSwitched = false;
    /**
     * Built once per adapter; AccountChooseListener shows it before starting a switch.
     */
    public ProgressDialog progressDialog;

    public AccountManagerAdapter(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在切换账号");
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The old list is cleared first, then the caller's list object itself becomes the backing list
     * and every row is redrawn.
     */
    public void setAccountList(List<UserLoginEntity> accountList) {
        this.accountList.clear();
        this.accountList = accountList;
        notifyDataSetChanged();
    }

    /**
     * Reloads the login with this uid from the greenDAO store; if the store has no such row, the
     * list and selection stay as they are.
     */
    public void refreshAccount(int uid) {
        QueryBuilder<UserLoginEntity> userLoginQuery = DbUtils.getUserLoginEntityDao().queryBuilder();
        userLoginQuery.where(UserLoginEntityDao.Properties.Uid.eq(uid));
        UserLoginEntity loginEntity = userLoginQuery.unique();
        if (loginEntity != null) {
            // A listed uid is replaced in place and selected, e.g. list index 2 gives
            // selectedPosition 3.
            for (int i = 0; i < accountList.size(); i++) {
                if (accountList.get(i).getUid() == uid) {
                    accountList.set(i, loginEntity);
                    // position 0 is the "add account" row
                    selectedPosition = i + 1;
                    notifyDataSetChanged();
                    return;
                }
            }
            // A uid not yet listed goes to the front, so it becomes adapter row 1, and that row is
            // selected.
            accountList.add(0, loginEntity);
            selectedPosition = 1;
            notifyDataSetChanged();
        }
    }

    public List<UserLoginEntity> getAccountList() {
        return accountList;
    }

    public boolean isAccountSwitched() {
        return accountSwitched;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Type 0 is the add-account row and type 1 an account row; any other type logs an error
        // and returns no view.
        switch (viewType) {
            case 0:
                return LayoutInflater.from(context).inflate(R.layout.item_add_account, parent, false);
            case 1:
                return LayoutInflater.from(context).inflate(R.layout.item_choose_account, parent, false);
            default:
                LogUtils.error("不支持的布局类型");
                return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        switch (viewType) {
            case 0:
                return new BaseViewHolder(realContentView);
            case 1:
                return new BaseViewHolder(realContentView);
            default:
                LogUtils.error("不支持的布局类型");
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // one extra row for the "add account" item
        return accountList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder helper = (BaseViewHolder) holder;
        switch (getItemViewType(position)) {
            case 0:
                helper.setOnClickListener(R.id.ll_add_account, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The login screen opens only when AccountUtils reports that login is not
                        // blocked.
                        if (!AccountUtils.isLoginBlocked(context)) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("fill_account", false);
                            intent.putExtra("check_login", false);
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            case 1:
                // position - 1 maps the adapter row back to its list index, skipping the
                // add-account row.
                UserLoginEntity loginEntity = accountList.get(position - 1);
                helper.setImageUrl(R.id.sdv_head, loginEntity.getAvatar());
                helper.setText(R.id.tv_username, loginEntity.getUserName());
                // Only the row whose position equals selectedPosition shows the check image.
                if (selectedPosition == position) {
                    helper.setVisible(R.id.imv_choose, true);
                } else {
                    helper.setGone(R.id.imv_choose);
                }
                helper.setOnClickListener(R.id.rl_choose_account, new AccountChooseListener(this, position, loginEntity, helper));
                // The last row, at position accountList.size(), gets the long divider; every other
                // account row gets the short one.
                if (position == getItemCount() - 1) {
                    helper.setVisible(R.id.divider_long, true);
                    helper.setGone(R.id.divider_short);
                } else {
                    helper.setVisible(R.id.divider_short, true);
                    helper.setGone(R.id.divider_long);
                }

                break;
        }
    }

    /**
     * Removes the first entry with this uid; an unknown uid leaves both list and selection alone.
     */
    public void removeAccount(int uid) {
        int index = -1;
        int len = accountList.size();
        for (int i = 0; i < len; i++) {
            if (accountList.get(i).getUid() == uid) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            accountList.remove(index);
            // Removing an entry above the selected row moves the selection up one, e.g. removing
            // list index 0 (row 1) while row 3 is selected gives row 2; removing an entry at or
            // below it leaves selectedPosition unchanged.
            if (index + 1 < selectedPosition) {
                selectedPosition--;
            }
            notifyDataSetChanged();
        }
    }
}
