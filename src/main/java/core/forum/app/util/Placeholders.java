package core.forum.app.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * The pictures shown while a picture loads or when it fails: plain colours, one picked at random per picture.
 */
public class Placeholders {
    public static Drawable[] drawables = {
            new ColorDrawable(Color.parseColor("#e8d9c5")), new ColorDrawable(Color.parseColor("#d5e3d0")),
            new ColorDrawable(Color.parseColor("#d0dce8")), new ColorDrawable(Color.parseColor("#e8d0d8")),
            new ColorDrawable(Color.parseColor("#e3e0cf")), new ColorDrawable(Color.parseColor("#d8d0e8")),
            new ColorDrawable(Color.parseColor("#cfe3e0")), new ColorDrawable(Color.parseColor("#e0e0e0"))
    };
}
