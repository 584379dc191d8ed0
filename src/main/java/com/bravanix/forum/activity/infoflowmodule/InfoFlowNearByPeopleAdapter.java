/*
 * Shows one nearby person as a single feed row: name, avatar with badges, level tags, signature,
 * last-seen time and distance. Tapping the row's container opens PersonHomeActivity for that user.
 * Everything is read from the one InfoFlowNearByPeople passed to the constructor and is bound
 * again on each bindViewHolder.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bravanix.forum.R;
import com.bravanix.forum.activity.My.PersonHomeActivity;
import com.bravanix.forum.activity.infoflowmodule.viewholder.BaseView;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.chat.InfoFlowNearByPeople;
import com.bravanix.forum.wedgit.LayerIconsAvatar;
import com.bravanix.forum.wedgit.UserLevelLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowNearByPeopleAdapter extends QfModuleAdapter<InfoFlowNearByPeople, BaseView> {
    public Context context;
    /**
     * The single person shown; bindViewHolder and the click listener both read it.
     */
    public InfoFlowNearByPeople nearByPeople;

    public InfoFlowNearByPeopleAdapter(Context context, InfoFlowNearByPeople nearByPeople) {
        this.context = context;
        this.nearByPeople = nearByPeople;
    }

    @Override
    public int getItemCount() {
        // One person per module, so always one row.
        return 1;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowNearByPeople getEntity() {
        return nearByPeople;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this row layout.
        return 117;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; the RecyclerView adds the view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.nearby_list_item, parent, false);
        return new BaseView(rootView);
    }

    @Override
    public void bindViewHolder(@NonNull BaseView holder, int position, int offsetTotal) {
        holder.setText(R.id.name_nearby, nearByPeople.getUsername());
        LayerIconsAvatar imageView = holder.getView(R.id.la_avatar);
        // The avatar view draws the image together with the person's badges.
        imageView.setAvatar(nearByPeople.getAvatar(), nearByPeople.getBadges());
        ((UserLevelLayout) holder.getView(R.id.sex_nearby)).setTags(nearByPeople.getTags());
        // Three cases: a null signature clears the text, an empty one shows a fixed placeholder
        // line, and any other value is shown as is. Every branch sets the text, so a recycled
        // holder never keeps another person's signature.
        if (nearByPeople.getSignature() != null) {
            if (nearByPeople.getSignature().equals("")) {
                holder.setText(R.id.sign_message, "这人很懒，什么都没有留下...");
            } else {
                holder.setText(R.id.sign_message, nearByPeople.getSignature());
            }
        } else {
            holder.setText(R.id.sign_message, "");
        }
        // A new listener is attached on every bind and reads this adapter's nearByPeople field
        // when clicked.
        holder.getView(R.id.nearby_List_item_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                // The user id is sent as a String extra under "uid", converted by concatenating an
                // empty string.
                intent.putExtra("uid", nearByPeople.getUser_id() + "");
                context.startActivity(intent);
            }
        });
        // Time and distance are shown exactly as the entity provides them, with no formatting.
        holder.setText(R.id.nearby_time, nearByPeople.getNear_last_time());
        holder.setText(R.id.nearby_distance, nearByPeople.getNear_distance());
    }

}
