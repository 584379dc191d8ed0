package lib.app.core.event;

/**
 * An item's like changed elsewhere (thumb 1: liked, 0: not): the item at that position of a list shows it.
 */
public class ItemChangeEvent {
    private final int position;
    private final int thumb;

    public ItemChangeEvent(int position, int thumb) {
        this.position = position;
        this.thumb = thumb;
    }

    public int getPosition() {
        return position;
    }

    public int getThumb() {
        return thumb;
    }
}
