/*
 * Shows a fixed header row for the topic screen, with entries that open the user's own topics or
 * the new-topic screen. The module carries no data, so getEntity returns null, and it always has
 * one item of view type 1170. bindViewHolder hides the count label and sets two click handlers.
 * One handler checks login state at tap time and opens PaiMyTopicActivity or LoginActivity. The
 * other opens PaiNewTopicActivity with no login check.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import lib.user.account.data.UserDataManager;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.LoginActivity;
import com.bravanix.forum.activity.Pai.PaiMyTopicActivity;
import com.bravanix.forum.activity.Pai.PaiNewTopicActivity;
import com.bravanix.forum.activity.infoflowmodule.viewholder.BaseView;
import com.bravanix.forum.base.module.QfModuleAdapter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowTopicHeardAdapter extends QfModuleAdapter<Object, BaseView> {
    public Context context;


    public InfoFlowTopicHeardAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1170;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public Object getEntity() {
        // The row's content comes entirely from the inflated layout, so no entity is supplied.
        return null;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_pai_topic_top, parent, false);
        return new BaseView(itemView);
    }

    @Override
    public void bindViewHolder(@NonNull BaseView holder, int position, int offsetTotal) {
        // Hidden again on every bind, so the count label never appears in this module.
        holder.getView(R.id.tv_mytopic_num).setVisibility(View.GONE);
        holder.getView(R.id.rel_mytopic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read when the row is tapped, not at bind, so a later login
                // changes where the next tap leads.
                if (UserDataManager.getInstance().isLogin()) {
                    Intent intent = new Intent(context, PaiMyTopicActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        holder.getView(R.id.rel_newtopic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No login check is made before this screen opens.
                Intent intent = new Intent(context, PaiNewTopicActivity.class);
                context.startActivity(intent);
            }
        });
    }


}
