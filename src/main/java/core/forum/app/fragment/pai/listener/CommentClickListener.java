/*
 * Keeps the post and a context; a click starts PaiDetailActivity for that post.
 */
package core.forum.app.fragment.pai.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.activity.Pai.PaiDetailActivity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowPaiEntity;

/**
 * The reply button: opens the post, whose page has the reply box.
 */
public class CommentClickListener implements View.OnClickListener {
    private final InfoFlowPaiEntity paiEntity;
    private final Context context;

    public CommentClickListener(InfoFlowPaiEntity paiEntity, Context context, FragmentManager fragmentManager, RecyclerView.Adapter<?> adapter) {
        this.paiEntity = paiEntity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, PaiDetailActivity.class);
        // The id goes as a String extra under "id", built from the post's numeric id.
        intent.putExtra("id", "" + paiEntity.getId());
        context.startActivity(intent);
    }
}
