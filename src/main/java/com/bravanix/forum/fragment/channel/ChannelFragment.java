package com.bravanix.forum.fragment.channel;

import androidx.fragment.app.Fragment;

/**
 * A channel: the page that holds columns as its child fragments (ColumnFragmentFactory makes them with inChannel
 * set). A column in it asks whether the channel is loading more before it shows its own empty state.
 */
public class ChannelFragment extends Fragment {

    /** Whether the channel is loading a further page of its own: it has none, so never. */
    public boolean isLoadingMore() {
        return false;
    }
}
