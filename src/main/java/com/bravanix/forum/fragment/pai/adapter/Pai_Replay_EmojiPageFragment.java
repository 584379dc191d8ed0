/*
 * One page of the emoji keyboard: a seven-column grid over emojis, which must be set before the
 * view is created. Tapping a cell inserts that emoji into the reply box found by id in the host
 * activity. Tapping the last cell deletes instead.
 */
package com.bravanix.forum.fragment.pai.adapter;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bravanix.forum.R;

import app.base.util.AppUtils;
import core.forum.app.emoji.adapter.EmojiGridAdapter;
import core.forum.app.emoji.entity.Emoji;
import core.forum.app.emoji.util.EmojiUtil;

import java.util.List;

/**
 * 表情键盘fragment
 */
public class Pai_Replay_EmojiPageFragment extends Fragment{

    /**
     * The last entry acts as the delete key rather than an emoji.
     */
    public List<Emoji> emojis;
    public GridView gridView;
    public EmojiGridAdapter emojiAdapter;

    /**
     * Width in pixels of the default display, passed to the grid adapter.
     */
    public int getScreenWidth() {
        WindowManager wm = this.getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        gridView = new GridView(getActivity());
        gridView.setNumColumns(7);
        emojiAdapter = new EmojiGridAdapter(getActivity(), emojis, getScreenWidth());
        gridView.setAdapter(emojiAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The reply box is looked up on every click, so the host activity's layout must
                // contain et_pai_detail_replay.
                EditText replyBox = getActivity().findViewById(R.id.et_pai_detail_replay);

                // For example, with 21 entries, position 20 deletes and positions 0 through 19
                // insert.
                if (position + 1 == emojis.size()) {//如果点击了最后一个回退按钮,则调用删除键事件
                    EmojiUtil.delete(replyBox);
                } else {//如若不是，则执行插入文本的命令
                    Emoji emoji = (Emoji) parent.getAdapter().getItem(position);
                    EmojiUtil.insert(replyBox, emoji);
                }
            }
        });
        // A transparent selector removes the pressed highlight from the cells.
        gridView.setSelector(ContextCompat.getDrawable(AppUtils.getAppContext(), R.color.transparent));
        return gridView;
    }
}
