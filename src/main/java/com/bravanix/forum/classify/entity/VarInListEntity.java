package com.bravanix.forum.classify.entity;

import java.util.List;

/**
 * The field values a classified item shows in a list; each field holds its value in val. A recruitment item has a
 * position, pay and company; a priced item a title, address, price and images; either may have tags.
 */
public class VarInListEntity {
    private TextVar position;
    private TextVar payment;
    private TextVar company;
    private TextVar title;
    private TextVar address;
    private TextVar price;
    private TagsVar tags;
    private ImagesVar images;

    public TextVar getPosition() {
        return position;
    }

    public void setPosition(TextVar position) {
        this.position = position;
    }

    public TextVar getPayment() {
        return payment;
    }

    public void setPayment(TextVar payment) {
        this.payment = payment;
    }

    public TextVar getCompany() {
        return company;
    }

    public void setCompany(TextVar company) {
        this.company = company;
    }

    public TextVar getTitle() {
        return title;
    }

    public void setTitle(TextVar title) {
        this.title = title;
    }

    public TextVar getAddress() {
        return address;
    }

    public void setAddress(TextVar address) {
        this.address = address;
    }

    public TextVar getPrice() {
        return price;
    }

    public void setPrice(TextVar price) {
        this.price = price;
    }

    public TagsVar getTags() {
        return tags;
    }

    public void setTags(TagsVar tags) {
        this.tags = tags;
    }

    public ImagesVar getImages() {
        return images;
    }

    public void setImages(ImagesVar images) {
        this.images = images;
    }

    /** A field whose value is a text. */
    public static class TextVar {
        private String val;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    /** A field whose value is a list of tag texts. */
    public static class TagsVar {
        private List<String> val;

        public List<String> getVal() {
            return val;
        }

        public void setVal(List<String> val) {
            this.val = val;
        }
    }

    /** A field whose value is a list of pictures. */
    public static class ImagesVar {
        private List<ImageEntity> val;

        public List<ImageEntity> getVal() {
            return val;
        }

        public void setVal(List<ImageEntity> val) {
            this.val = val;
        }
    }

    /** A picture of an item. */
    public static class ImageEntity {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
