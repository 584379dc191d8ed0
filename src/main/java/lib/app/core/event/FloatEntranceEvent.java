package lib.app.core.event;

import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

/**
 * Posted on the app's bus by a column inside a channel: the floating entrance the channel is to show (null: none).
 */
public class FloatEntranceEvent {
    public final FloatEntrance floatEntrance;

    public FloatEntranceEvent(FloatEntrance floatEntrance) {
        this.floatEntrance = floatEntrance;
    }
}
