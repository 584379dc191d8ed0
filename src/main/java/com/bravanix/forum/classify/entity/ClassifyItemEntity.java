/*
 * Holds one classified item as a plain data object, with a getter and a setter for each field and
 * no logic. The nested VarInListEntity holds the field values, and CategoryEntity gives the
 * category name. Nothing is checked here, so an omitted object field stays null and an omitted
 * number or flag stays 0 or false.
 */
package com.bravanix.forum.classify.entity;

/**
 * One classified item of a list: the values of its fields, its category, whether it is pinned, done or has a red
 * packet, and the link that opens it.
 */
public class ClassifyItemEntity {
    private int info_id;
    /**
     * Null when no field values were given; callers must check before reading a field.
     */
    private VarInListEntity varInList;
    private CategoryEntity category;
    private boolean clicked;
    /**
     * Typed as Object, so its shape is not fixed here and readers must check the runtime type.
     */
    private Object redpackage;
    private boolean top_effective;
    private String operate_time;
    /**
     * An int rather than a boolean; its values are not interpreted in this class.
     */
    private int done;
    /**
     * link and direct are kept as two separate strings; neither is derived from the other.
     */
    private String link;
    private String direct;

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public VarInListEntity getVarInList() {
        return varInList;
    }

    public void setVarInList(VarInListEntity varInList) {
        this.varInList = varInList;
    }

    public CategoryEntity getCategory() {
        return category;
    }

    public void setCategory(CategoryEntity category) {
        this.category = category;
    }

    public boolean isClicked() {
        return clicked;
    }

    /**
     * The only flag here that callers commonly change after loading; nothing else in this class
     * reads it.
     */
    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    /**
     * Returns the stored object without conversion; callers cast it themselves.
     */
    public Object getRedpackage() {
        return redpackage;
    }

    public void setRedpackage(Object redpackage) {
        this.redpackage = redpackage;
    }

    public boolean isTop_effective() {
        return top_effective;
    }

    public void setTop_effective(boolean top_effective) {
        this.top_effective = top_effective;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public void setOperate_time(String operate_time) {
        this.operate_time = operate_time;
    }

    public int getDone() {
        return done;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    /** The category an item is posted in. */
    public static class CategoryEntity {
        /**
         * The only category detail kept; it may be null.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
