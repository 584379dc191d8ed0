package e.v.d.a.c;

/**
 * An item of a list with rows of several kinds: its kind.
 */
public interface ItemTypeEntity {
    int getItemType();
}
