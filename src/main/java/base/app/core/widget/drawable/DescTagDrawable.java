package base.app.core.widget.drawable;

import android.content.Context;

/**
 * A tag before an item's description: its text in its colour in an outlined box. An ad's tag ends with "×", as a
 * tap on it offers to close the ad.
 */
public class DescTagDrawable extends TitleTagDrawable {
    private final boolean closable;

    public DescTagDrawable(Context context, int adId, String text, String color) {
        super(context, text, color, false);
        closable = adId > 0;
    }

    public DescTagDrawable(Context context, String text, String color) {
        this(context, 0, text, color);
    }

    @Override
    String label() {
        return closable ? super.label() + " ×" : super.label();
    }
}
