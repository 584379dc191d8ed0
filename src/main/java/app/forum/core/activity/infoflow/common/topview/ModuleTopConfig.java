/*
 * An immutable set of module header settings, made through the nested Builder. Each setter stores
 * one value and returns the builder, so calls can be chained, and build() copies the builder's
 * current values into a new config. Values that were never set keep the Java defaults: null for
 * the strings and 0 for the ints.
 */
package app.forum.core.activity.infoflow.common.topview;

/**
 * What a module header shows: its title (when shown), the text on its right and the link it opens.
 */
public class ModuleTopConfig {
    private final String title;
    private final int showTitle;
    private final int descStatus;
    private final String descContent;
    private final String descDirect;

    /**
     * The values are copied here, so a builder used again for later builds doesn't change configs
     * it has already built.
     */
    private ModuleTopConfig(Builder builder) {
        title = builder.title;
        showTitle = builder.showTitle;
        descStatus = builder.descStatus;
        descContent = builder.descContent;
        descDirect = builder.descDirect;
    }

    public String getTitle() {
        return title;
    }

    public int getShowTitle() {
        return showTitle;
    }

    public int getDescStatus() {
        return descStatus;
    }

    public String getDescContent() {
        return descContent;
    }

    public String getDescDirect() {
        return descDirect;
    }

    public static class Builder {
        private String title;
        private int showTitle;
        private int descStatus;
        private String descContent;
        private String descDirect;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShowTitle(int showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setDescStatus(int descStatus) {
            this.descStatus = descStatus;
            return this;
        }

        public Builder setDescContent(String descContent) {
            this.descContent = descContent;
            return this;
        }

        /**
         * The only setter whose name differs from its field: it fills descDirect, which
         * getDescDirect returns.
         */
        public Builder setDirect(String direct) {
            this.descDirect = direct;
            return this;
        }

        public ModuleTopConfig build() {
            return new ModuleTopConfig(this);
        }
    }
}
