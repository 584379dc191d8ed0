package e.v.d.a.c;

/**
 * An item of a list with rows of several kinds: the kind of its row.
 */
public interface ItemTypeEntity {
    int getItemType();
}
