/*
 * Keeps the user's numeric id and, on a click, starts PersonHomeActivity with it.
 */
package core.forum.app.fragment.pai.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bravanix.forum.activity.My.PersonHomeActivity;

/**
 * Opens the user's page.
 */
public class UserClickListener implements View.OnClickListener {
    private final Context context;
    private final int uid;

    public UserClickListener(Context context, int uid) {
        this.context = context;
        this.uid = uid;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, PersonHomeActivity.class);
        // The id is passed as a String extra under "uid", not as an int.
        intent.putExtra("uid", "" + uid);
        context.startActivity(intent);
    }
}
