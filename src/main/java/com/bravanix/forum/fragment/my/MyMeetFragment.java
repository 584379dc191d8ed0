/*
 * Pages through the user's meet list of type pageType with a MeetRequest and feeds the rows into
 * MyMeetFragmentAdapter. Page 1 loads in initViews and again from the loading view's retry clicks.
 * A later page loads when the scroll listener finds the last row visible while the footer reads
 * FOOTER_MORE, or when a FOOTER_FAILED message reaches the handler given to the adapter. The
 * loading flag stops the scroll listener from starting a second request while one is running. The
 * page field only advances on a successful answer, so a retry asks for the same page again.
 */
package com.bravanix.forum.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseLazyFragment;
import com.bravanix.forum.entity.my.MyMeetEntity;
import com.bravanix.forum.fragment.adapter.MyMeetFragmentAdapter;

import java.util.List;

import lib.app.base.callback.ResultCallback;
import lib.app.base.request.MeetRequest;
import lib.net.http.HttpRequest;

/**
 * A meet list of the logged-in user (column type BaiduTabEntity.TYPE_MY_MEET; the column's id is the list's type, 1:
 * the people the user likes, who can be unliked there), page by page: the next page loads when the footer is shown,
 * a failed page is tried again from the footer.
 */
public class MyMeetFragment extends BaseLazyFragment {
    /**
     * Footer states passed to the adapter. FOOTER_FAILED is also the message code that the handler
     * acts on.
     */
    private static final int FOOTER_LOADING = 1103;
    private static final int FOOTER_MORE = 1104;
    private static final int FOOTER_NO_MORE = 1105;
    private static final int FOOTER_FAILED = 1106;

    private final MeetRequest<MyMeetEntity> request = new MeetRequest<>();
    private MyMeetFragmentAdapter adapter;
    /**
     * Taken from the "page_type" argument set by newInstance, and sent with every request.
     */
    private int pageType;
    /** The last page shown. */
    private int page;
    /**
     * True from the start of loadPage until its callback runs, and the scroll check does nothing
     * while it is set.
     */
    private boolean loading;

    public static MyMeetFragment newInstance(int pageType) {
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", pageType);
        MyMeetFragment fragment = new MyMeetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_meet;
    }

    @Override
    protected void initViews() {
        pageType = getArguments().getInt("page_type");
        // The handler runs on the main thread. It marks any message other than FOOTER_FAILED as
        // handled and does nothing with it.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == FOOTER_FAILED) {
                loadPage(page + 1);
            }
            return true;
        });
        adapter = new MyMeetFragmentAdapter(mContext, handler, pageType);
        RecyclerView recyclerView = getView().findViewById(R.id.rv_meet);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Example: with 21 items, the next page loads only once position 20 is the last
                // visible position and no request is running.
                if (!loading && adapter.footerState == FOOTER_MORE
                        && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    // Set before posting, so that scroll events arriving before the post runs do
                    // not queue a second load.
                    loading = true;
                    // The call is posted rather than made here, because loadPage changes the
                    // footer, and RecyclerView does not allow adapter updates inside a scroll
                    // callback.
                    view.post(() -> loadPage(page + 1));
                }
            }
        });
        loadingView.setOnFailedClickListener(v -> {
            loadingView.showLoading(false);
            loadPage(1);
        });
        loadingView.setOnEmptyClickListener(v -> {
            loadingView.showLoading(false);
            loadPage(1);
        });
        // The first page covers the whole screen, while later pages only use the footer.
        loadingView.showLoading(false);
        loadPage(1);
    }

    private void loadPage(int next) {
        loading = true;
        // Page 1 has the full cover, so it does not need a loading footer.
        if (next > 1) {
            adapter.setFooterState(FOOTER_LOADING);
        }
        request.getMeetList(pageType, next, new ResultCallback<MyMeetEntity>() {
            @Override
            public void onSuccess(MyMeetEntity entity) {
                loading = false;
                // A non-zero ret means the page failed. The page field stays unchanged, so a
                // footer retry asks for the same next page again.
                if (entity.getRet() != 0) {
                    if (next == 1) {
                        loadingView.showFailed(false, entity.getText());
                    } else {
                        adapter.setFooterState(FOOTER_FAILED);
                    }
                    return;
                }
                // Only a successful answer moves page forward.
                page = next;
                List<MyMeetEntity.MyMeetList> people = entity.getData();
                // A null page or an empty page means the list has ended.
                boolean more = people != null && !people.isEmpty();
                if (next == 1) {
                    // Page 1 replaces every row, so a reload or a retry does not duplicate rows.
                    adapter.replaceItems(people);
                    if (!more) {
                        loadingView.showEmpty(false);
                        return;
                    }
                    loadingView.dismissLoadingView();
                } else {
                    adapter.appendItems(people);
                }
                // Example: page 3 with 10 people sets FOOTER_MORE and page 3. Page 4 with no
                // people then sets FOOTER_NO_MORE, and the scroll listener stops loading.
                adapter.setFooterState(more ? FOOTER_MORE : FOOTER_NO_MORE);
            }

            @Override
            public void onError(HttpRequest request, Exception e, int id) {
                loading = false;
                if (next == 1) {
                    // The id becomes the code shown in the failed state.
                    loadingView.showFailed(id);
                } else {
                    adapter.setFooterState(FOOTER_FAILED);
                }
            }
        });
    }
}
