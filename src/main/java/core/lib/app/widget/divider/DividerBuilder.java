package core.lib.app.widget.divider;

/**
 * Makes a Divider: each line set is a side drawn in its colour and size, with margins at its start and end.
 */
public class DividerBuilder {
    private final Divider divider = new Divider();

    public DividerBuilder setLeftLine(int color, int size, int startMargin, int endMargin) {
        divider.getLeftSide().set(color, size, startMargin, endMargin);
        return this;
    }

    public DividerBuilder setTopLine(int color, int size, int startMargin, int endMargin) {
        divider.getTopSide().set(color, size, startMargin, endMargin);
        return this;
    }

    public DividerBuilder setRightLine(int color, int size, int startMargin, int endMargin) {
        divider.getRightSide().set(color, size, startMargin, endMargin);
        return this;
    }

    public DividerBuilder setBottomLine(int color, int size, int startMargin, int endMargin) {
        divider.getBottomSide().set(color, size, startMargin, endMargin);
        return this;
    }

    public Divider build() {
        return divider;
    }
}
