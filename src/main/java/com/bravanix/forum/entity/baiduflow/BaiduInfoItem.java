/*
 * Models one item of a content feed that is shown through a recycler-view adapter. getItemType
 * maps item_type and the image count onto one of the layout codes 9995 to 9999. The getters adjust
 * raw string fields when they are read.
 */
package com.bravanix.forum.entity.baiduflow;

import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.ItemTypeEntity;

import java.util.List;

public class  BaiduInfoItem implements ItemTypeEntity {

    /**
     * These layout codes are what getItemType returns, while the TYPE_ constants are compared
     * against item_type.
     */
    public static final int NOIMAGE = 9999;
    public static final int ONEIMAGE = 9998;
    public static final int TWOIMAGE = 9997;
    public static final int THREEIMAGE = 9996;

    public static final int TYPE_NEWS = 0; //资讯
    public static final int TYPE_VIDEO = 30;
    public static final int VIDEO = 9995;

    public String detailUrl;
    public String bigPicUrl;
    public String brief;
    public String id;
    public String updateTime;
    public String source;
    public String title;
    public String type;
    public int readCounts;
    public boolean hasClick;
    public int item_type;
    public List<String> clickDc;
    public List<String> showDc;
    public List<String> images;
    public CatInfo catInfo;


    public BaiduInfoExtend extend;

    public List<Tag> tags;

    public String getBigPicUrl() {
        // A URL that starts with // gets http: in front of it. The field itself is rewritten, so
        // later calls return it unchanged.
        if (bigPicUrl != null && bigPicUrl.startsWith("//")){
            bigPicUrl = "http:"+bigPicUrl;
        }
        return bigPicUrl;
    }

    public String getUpdateTime() {
        // This keeps the first ten characters. A null or shorter value throws, and the raw value
        // is returned instead.
        try {
            return updateTime.substring(0,10);
        }catch (Exception e){
            e.printStackTrace();
        }

        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int getItemType() {
        // For news, one image gives ONEIMAGE, two or more give THREEIMAGE, and none gives NOIMAGE.
        // Any unknown item_type falls back to NOIMAGE.
        if(item_type== TYPE_NEWS){
            if(images != null && images.size() != 0){
                if(images.size() == 1){
                    return ONEIMAGE;
                }else{
                    return THREEIMAGE;
                }
            }

            return NOIMAGE;
        }else if(TYPE_VIDEO == item_type){
            return VIDEO;
        }else{
            return NOIMAGE;
        }
    }
}
