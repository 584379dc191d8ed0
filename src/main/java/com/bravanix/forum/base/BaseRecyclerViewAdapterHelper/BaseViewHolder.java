package com.bravanix.forum.base.BaseRecyclerViewAdapterHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravanix.forum.entity.common.CommonAttachEntity;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.Pai.PaiDetailActivity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowPaiEntity;
import com.bravanix.forum.wedgit.YcNineImageLayout.YcNineGridView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.base.image.ImageLoader;
import lib.base.ui.drawable.DrawableTintUtil;
import lib.core.app.util.ContentTextUtil;

/**
 * A row holder that looks its views up by id; the Pai feed's rows bind their parts with the set* helpers.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /** Lines of a Pai post's text shown until it is expanded. */
    private static final int COLLAPSED_LINES = 5;

    public BaseViewHolder(View view) {
        super(view);
    }

    /** The row's view of the given id, or null. */
    public <T extends View> T getView(@IdRes int viewId) {
        return itemView.findViewById(viewId);
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence text) {
        this.<TextView>getView(viewId).setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, int color) {
        this.<TextView>getView(viewId).setTextColor(color);
        return this;
    }

    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setGone(@IdRes int viewId) {
        getView(viewId).setVisibility(View.GONE);
        return this;
    }

    /** Loads the image at the URL into the SimpleDraweeView of the given id. */
    public BaseViewHolder setImageUrl(@IdRes int viewId, String url) {
        ImageLoader.load(this.<SimpleDraweeView>getView(viewId), url);
        return this;
    }

    public BaseViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnLongClickListener(@IdRes int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }

    public YcNineGridView getNineGridView(@IdRes int viewId) {
        return getView(viewId);
    }

    /** Loads the avatar at the URL into the SimpleDraweeView of the given id. */
    public BaseViewHolder setAvatar(Context context, @IdRes int viewId, String url) {
        return setImageUrl(viewId, url);
    }

    /**
     * The author's level tag (tv_level): the user group's name in its colour, else the level's name; the
     * meet-people mark (imv_meet) when the author takes part. The layout shows no gender or level number.
     */
    public BaseViewHolder setUserLevel(int gender, int level, String levelName, int isJoinMeet, String groupName, String groupColor) {
        TextView tag = getView(R.id.tv_level);
        if (!TextUtils.isEmpty(groupName)) {
            tag.setText(groupName);
            tag.setTextColor(TextUtils.isEmpty(groupColor) ? Color.GRAY : Color.parseColor(groupColor));
        } else {
            tag.setText(levelName);
            tag.setTextColor(Color.GRAY);
        }
        tag.setVisibility(TextUtils.isEmpty(tag.getText()) ? View.GONE : View.VISIBLE);
        getView(R.id.imv_meet).setVisibility(isJoinMeet == 1 ? View.VISIBLE : View.GONE);
        return this;
    }

    /** The like icon: the skin's main colour when liked (isLiked 1); the view is selected then. */
    public BaseViewHolder setLikeIcon(Context context, @IdRes int viewId, int isLiked) {
        ImageView icon = getView(viewId);
        if (isLiked == 1) {
            icon.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.icon_like_small_pressed),
                    ConfigHelper.getColorMainInt(context)));
        } else {
            icon.setImageResource(R.mipmap.icon_home_like_white);
        }
        icon.setSelected(isLiked == 1);
        return this;
    }

    /** The reply button (tv_pinglun): the number of replies, or its label while there are none. */
    public BaseViewHolder setReplyInfo(Context context, int replyNum, InfoFlowPaiEntity paiEntity, FragmentManager fragmentManager,
                                       RecyclerView.Adapter<?> adapter) {
        TextView reply = getView(R.id.tv_pinglun);
        reply.setText(replyNum > 0 ? String.valueOf(replyNum) : context.getString(R.string.pai_reply));
        return this;
    }

    /**
     * A post's text in the TextView textViewId: its topics as "#name#", then its content with emojis; it shows
     * COLLAPSED_LINES lines until a click on the expandViewId view expands it (the state is kept per position).
     */
    public BaseViewHolder setExpandableText(Context context, SparseBooleanArray expandedStates, int position, @IdRes int expandViewId,
                                            @IdRes int textViewId, String content, List<InfoFlowPaiEntity.TagEntity> tags,
                                            int userId, int moduleFrom) {
        TextView textView = getView(textViewId);
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (tags != null) {
            for (InfoFlowPaiEntity.TagEntity tag : tags) {
                text.append('#').append(tag.getName()).append("# ");
            }
        }
        text.append(ContentTextUtil.formatText(context, textView, content));
        textView.setText(text);
        textView.setMaxLines(expandedStates.get(position) ? Integer.MAX_VALUE : COLLAPSED_LINES);
        getView(expandViewId).setOnClickListener(v -> {
            expandedStates.put(position, !expandedStates.get(position));
            textView.setMaxLines(expandedStates.get(position) ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
        return this;
    }

    /** The post's pictures in the nine-picture grid of the given id. */
    public BaseViewHolder setNineGridImages(int position, @IdRes int viewId, InfoFlowPaiEntity paiEntity) {
        List<String> urls = new ArrayList<>();
        if (paiEntity.getAttaches() != null) {
            for (CommonAttachEntity attach : paiEntity.getAttaches()) {
                urls.add(attach.getUrl());
            }
        }
        getNineGridView(viewId).setUrls(urls);
        return this;
    }

    /** A click on the post's pictures opens the post; the grid is returned. */
    public YcNineGridView bindNineGridView(@IdRes int viewId, InfoFlowPaiEntity paiEntity) {
        YcNineGridView grid = getNineGridView(viewId);
        grid.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), PaiDetailActivity.class);
            intent.putExtra("id", "" + paiEntity.getId());
            v.getContext().startActivity(intent);
        });
        return grid;
    }
}
