package core.lib.app.widget.divider;

/**
 * The lines around one item of a list, one side each; a side is drawn when it is enabled.
 */
public class Divider {
    private final Side leftSide = new Side();
    private final Side topSide = new Side();
    private final Side rightSide = new Side();
    private final Side bottomSide = new Side();
    /** The size of the bottom side, which a decoration may change from item to item. */
    public final Offset bottomOffset = bottomSide.size;

    public Side getLeftSide() {
        return leftSide;
    }

    public Side getTopSide() {
        return topSide;
    }

    public Side getRightSide() {
        return rightSide;
    }

    public Side getBottomSide() {
        return bottomSide;
    }

    public static class Side {
        private boolean enabled;
        private int color;
        private final Offset size = new Offset();
        private int startMargin;
        private int endMargin;

        void set(int color, int size, int startMargin, int endMargin) {
            this.enabled = true;
            this.color = color;
            this.size.value = size;
            this.startMargin = startMargin;
            this.endMargin = endMargin;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public int getColor() {
            return color;
        }

        public int getSize() {
            return size.value;
        }

        public int getStartMargin() {
            return startMargin;
        }

        public int getEndMargin() {
            return endMargin;
        }
    }

    public static class Offset {
        private int value;

        public void setValue(int value) {
            this.value = value;
        }
    }
}
