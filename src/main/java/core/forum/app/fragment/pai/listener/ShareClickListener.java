/*
 * On a click, builds an ACTION_SEND intent of type text/plain that carries the post's content and
 * starts it through a chooser, so the user picks the app to share with.
 */
package core.forum.app.fragment.pai.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bravanix.forum.entity.infoflowmodule.InfoFlowPaiEntity;

/**
 * Shares a post's text through the system's share sheet.
 */
public class ShareClickListener implements View.OnClickListener {
    private final Context context;
    private final InfoFlowPaiEntity paiEntity;

    public ShareClickListener(Context context, InfoFlowPaiEntity paiEntity) {
        this.context = context;
        this.paiEntity = paiEntity;
    }

    @Override
    public void onClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "" + paiEntity.getContent());
        // The chooser is given no title (null).
        context.startActivity(Intent.createChooser(send, null));
    }
}
