package lib.app.core.event.pai;

/**
 * A Pai post's like changed elsewhere (thumb 1: liked, 0: not): the post at that position of a list shows it.
 */
public class PaiVideoEvent {
    private final int position;
    private final int thumb;

    public PaiVideoEvent(int position, int thumb) {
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
