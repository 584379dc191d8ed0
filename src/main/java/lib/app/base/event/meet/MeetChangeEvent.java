package lib.app.base.event.meet;

/**
 * Posted on the bus when a meet list changed: the type of the change (2: someone was taken off the liked list).
 */
public class MeetChangeEvent {
    private final int type;

    public MeetChangeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
