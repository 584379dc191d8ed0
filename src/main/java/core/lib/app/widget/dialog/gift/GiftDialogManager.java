package core.lib.app.widget.dialog.gift;

/**
 * The one manager of the gift dialog while it is open; release() lets it go when the dialog closes.
 */
public class GiftDialogManager {
    private static GiftDialogManager instance;

    public static GiftDialogManager getInstance() {
        if (instance == null) {
            instance = new GiftDialogManager();
        }
        return instance;
    }

    public void release() {
        instance = null;
    }
}
