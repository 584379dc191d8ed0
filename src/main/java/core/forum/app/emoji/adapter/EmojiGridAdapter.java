/*
 * Turns each Emoji into a square TextView cell for a grid, reusing the cells the grid hands back
 * and setting their size only when a cell is made.
 */
package core.forum.app.emoji.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravanix.forum.R;

import core.forum.app.emoji.entity.Emoji;

import java.util.List;

/**
 * The cells of an emoji keyboard page: each emoji's picture (the delete key's with its word), seven to a row of the
 * screen's width.
 */
public class EmojiGridAdapter extends BaseAdapter {
    private static final int COLUMNS = 7;
    private final Context context;
    private final List<Emoji> emojis;
    private final int cellSize;

    public EmojiGridAdapter(Context context, List<Emoji> emojis, int screenWidth) {
        this.context = context;
        this.emojis = emojis;
        // Integer division: a 1080-pixel width gives 154-pixel cells, leaving 2 pixels unused.
        this.cellSize = screenWidth / COLUMNS;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid.
        return emojis == null ? 0 : emojis.size();
    }

    @Override
    public Emoji getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This adapter creates only TextViews, so a recycled view casts to one; layout and gravity
        // are set only when a cell is new.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            cell.setGravity(Gravity.CENTER);
        }
        int resId = getItem(position).getResId();
        cell.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        // Every other cell's text is set to "" so that a recycled delete-key cell loses its label.
        cell.setText(resId == R.drawable.ic_emoji_delete ? context.getString(R.string.pai_emoji_delete) : "");
        return cell;
    }
}
