package app.forum.core.event.classify;

/**
 * Posted on the app's bus when a classified item is opened from a list: the item's id.
 */
public class ClassifyItemClickedEvent {
    public final int infoId;

    public ClassifyItemClickedEvent(int infoId) {
        this.infoId = infoId;
    }
}
