package lib.forum.core.event.module;

/**
 * Posted on the bus when a page's sticky posts fold back to their first few: the position the page gave the module.
 */
public class StickTopEvent {
    private final int position;

    public StickTopEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
