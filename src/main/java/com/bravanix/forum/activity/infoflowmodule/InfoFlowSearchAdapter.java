/*
 * Shows a single search-entry row in the info-flow list, with its text taken from the stored
 * InfoFlowSearchEntity; tapping the row opens ForumSearchActivity.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.R;
import com.bravanix.forum.activity.Forum.ForumSearchActivity;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowSearchEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowSearchAdapter extends QfModuleAdapter<InfoFlowSearchEntity, InfoFlowSearchAdapter.SearchViewHolder> {

    private Context context;
    private LayoutHelper helper;
    private int itemCount = 0;
    private InfoFlowSearchEntity entity;
    private LayoutInflater inflater;


    public InfoFlowSearchAdapter(Context context, InfoFlowSearchEntity entity) {
        this.context = context;
        helper = new LinearLayoutHelper();
        // Fixed at one row for the adapter's lifetime.
        itemCount = 1;
        this.entity = entity;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemViewType(int position) {
        return 131;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(inflater.inflate(R.layout.item_forum_search, parent, false));
    }

    @Override
    public void bindViewHolder(@NonNull SearchViewHolder holder, int position, int offsetTotal) {
        // A null entity leaves the row unbound, with no text and no click handler set.
        if (entity == null){
            return;
        }
        holder.textView.setText(entity.getText());
        // The search screen starts from a bare intent that carries none of the entity's data; the
        // entity's text is only displayed.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ForumSearchActivity.class);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Holds the label and the frame that takes the tap.
     */
    public static class SearchViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public FrameLayout rootLayout;

        public SearchViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_text);
            rootLayout = itemView.findViewById(R.id.fl_root);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // The helper made in the constructor is returned on each call.
        return helper;
    }

    @Override
    public InfoFlowSearchEntity getEntity() {
        return entity;
    }

}
