package core.forum.app.emoji.entity;

/**
 * An emoji of the emoji keyboard: the code it is written as in a text (e.g. "[微笑]") and its picture.
 */
public class Emoji {
    private final String code;
    private final int resId;

    public Emoji(String code, int resId) {
        this.code = code;
        this.resId = resId;
    }

    public String getCode() {
        return code;
    }

    public int getResId() {
        return resId;
    }
}
