/*
 * Holds eight shared ColorDrawable placeholders in a fixed order, for views to show until their
 * picture arrives.
 */
package core.forum.app.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Placeholders shown while pictures load: eight soft colours, taken in turn.
 */
public class Placeholders {
    /**
     * Public and not final, so any caller can swap the array or its entries; an index must stay in
     * 0–7, so position % drawables.length takes them in turn (position 10 gives index 2, the third
     * colour).
     */
    public static Drawable[] drawables = {
            new ColorDrawable(Color.parseColor("#F4E9DF")), new ColorDrawable(Color.parseColor("#E3EEF4")),
            new ColorDrawable(Color.parseColor("#EAF1E3")), new ColorDrawable(Color.parseColor("#F3E6EC")),
            new ColorDrawable(Color.parseColor("#E8E6F3")), new ColorDrawable(Color.parseColor("#F3F0E0")),
            new ColorDrawable(Color.parseColor("#E0F0EE")), new ColorDrawable(Color.parseColor("#EEEEEE")),
    };
}
