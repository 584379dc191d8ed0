/*
 * Binds information-feed list entries and advertisement entries onto the views of one recycled
 * list row. The public bind*Item methods are entry points that call smaller binders for the title,
 * tag and description, time, and media area. Item binders find views through getView, while the ad
 * binders search the View they are passed. Each binder sets visibility, text and layout params in
 * both branches of its checks, so a recycled row does not keep the previous item's state.
 * Exceptions are noted where a branch leaves a view untouched. The two tag drawables are kept per
 * holder and reused across binds instead of being rebuilt.
 */
package com.bravanix.forum.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bravanix.forum.R;
import com.bravanix.forum.entity.cloudad.AdContentEntity;
import com.bravanix.forum.entity.common.CommonAttachEntity;
import com.bravanix.forum.entity.home.InfoFlowEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowListEntity;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import base.app.core.config.ScreenConfig;
import base.app.core.util.ImageSpanUtil;
import base.app.core.util.SpanTextUtil;
import lib.forum.core.util.StringResUtil;
import base.app.core.widget.drawable.DescTagDrawable;
import base.app.core.widget.drawable.TitleTagDrawable;
import lib.base.image.ImageLoader;
import app.utils.text.StringUtils;
import base.common.util.gif.GifUtil;

import java.util.List;

public class BaseView extends BaseViewHolder {
    /**
     * Created on the first bind that has a title tag, then updated in place by later binds. One
     * drawable instance therefore serves every item this holder shows.
     */
    public TitleTagDrawable titleTagDrawable;
    /**
     * Lazily created in bindTagAndDesc, then reused through update. The constructor chosen on
     * first creation depends on whether that first item had an advert id.
     */
    public DescTagDrawable descTagDrawable;

    public BaseView(View itemView) {
        super(itemView);
    }

    /**
     * Camera-style row: title, then tag and description, then the camera icon and time line. This
     * row has no media binding.
     */
    public void bindCameraItem(Context context, boolean isShowTitleGrey, InfoFlowListEntity entity, CloseClickListener listener) {
        bindTitle(context, entity.getTitle_tag_text(), entity.getTitle_tag_color(), entity.getTitle(), entity.getRedpkg(), isShowTitleGrey);
        bindTagAndDesc(context, entity, listener);
        bindCameraTime(entity.getCamera_icon(), entity.getTime_text(), entity.getTime_color());
    }

    /**
     * Single-image row. It uses bindSingleImage, and unlike the other item binders it never calls
     * bindCameraTime.
     */
    public void bindImagesItem(Context context, boolean isShowTitleGrey, InfoFlowListEntity entity, CloseClickListener listener) {
        bindTitle(context, entity.getTitle_tag_text(), entity.getTitle_tag_color(), entity.getTitle(), entity.getRedpkg(), isShowTitleGrey);
        bindTagAndDesc(context, entity, listener);
        bindSingleImage(entity.getAttaches(), entity.getAttach_num(), entity.getPlay_button());
    }

    /**
     * Three-slot image row. The camera and time line are bound before the grid, which reads
     * attach_num to choose how many slots to fill.
     */
    public void bindMultiImageItem(Context context, boolean isShowTitleGrey, InfoFlowListEntity entity, CloseClickListener listener) {
        bindTitle(context, entity.getTitle_tag_text(), entity.getTitle_tag_color(), entity.getTitle(), entity.getRedpkg(), isShowTitleGrey);
        bindTagAndDesc(context, entity, listener);
        bindCameraTime(entity.getCamera_icon(), entity.getTime_text(), entity.getTime_color());
        bindImageGrid(entity.getAttaches(), entity.getAttach_num());
    }

    /**
     * Video row. The media area is a full-width banner with an optional play icon and a duration
     * label.
     */
    public void bindVideoItem(Context context, boolean isShowTitleGrey, InfoFlowListEntity entity, CloseClickListener listener) {
        bindTitle(context, entity.getTitle_tag_text(), entity.getTitle_tag_color(), entity.getTitle(), entity.getRedpkg(), isShowTitleGrey);
        bindTagAndDesc(context, entity, listener);
        bindCameraTime(entity.getCamera_icon(), entity.getTime_text(), entity.getTime_color());
        bindBanner(context, entity.getAttaches(), entity.getPlay_button(), entity.getVideo_time());
    }

    /**
     * Ad row with a header image. bindAdHeader sizes and loads the image and sets title colors,
     * then bindAdCloseButton sets the ad label, description and close handler.
     */
    public void bindAdItem(Context context, View view, boolean isShowTitleGrey, AdContentEntity entity, CloseClickListener listener) {
        bindAdHeader(context, view, isShowTitleGrey, entity);
        bindAdCloseButton(view, entity, listener);
    }

    /**
     * Full-width ad image. Its height follows the first attachment's aspect ratio across the whole
     * screen width, with no margins subtracted. For example, screenWidth 1080 with an 800 by 600
     * image gives 1080 * 0.75 = 810 px. If there is no attachment, or either dimension is 0, the
     * height falls back to 150 dp converted to px.
     */
    public void bindAdImage(Context context, View view, boolean isShowTitleGrey, AdContentEntity entity, CloseClickListener listener) {
        SimpleDraweeView sdv_ad_only_image = view.findViewById(R.id.sdv_ad_only_image);
        ImageView imv_ad = view.findViewById(R.id.imv_ad);
        ImageView image_close_ad = view.findViewById(R.id.image_close_ad);
        //显示图片大小
        int defaultImgHeight = StringResUtil.dp2px(context, 114.5f + 35.5f);

        String imgUrl = "";
        int imgWidth = 0;
        int imgHeight = 0;

        List<CommonAttachEntity> attach = entity.getAttach();
        if (attach != null && attach.size() > 0) {
            imgUrl = attach.get(0).getUrl();
            imgWidth = attach.get(0).getWidth();
            imgHeight = attach.get(0).getHeight();
        }
        ConstraintLayout.LayoutParams playLp = (ConstraintLayout.LayoutParams) sdv_ad_only_image.getLayoutParams();
        // Both dimensions must be non-zero, which keeps the ratio finite. A zero width would
        // otherwise divide by zero in float math.
        if (imgWidth != 0 && imgHeight != 0) {
            playLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            playLp.height = (int) (ScreenConfig.screenWidth * (1.0f * imgHeight / imgWidth));
        } else {
            playLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            playLp.height = defaultImgHeight;
        }
        sdv_ad_only_image.setLayoutParams(playLp);

        // Concatenating with an empty string turns a null URL into the text "null" rather than
        // passing null. 600 and 600 are passed as the size arguments.
        ImageLoader.loadResized(sdv_ad_only_image, imgUrl + "", 600, 600);
        // A show_tag of exactly "0" hides the ad badge; any other value shows it.
        if (entity.getShow_tag().equals("0")) {
            imv_ad.setVisibility(View.GONE);
        } else {
            imv_ad.setVisibility(View.VISIBLE);
        }
        image_close_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCloseClick(v);
            }
        });
    }

    /**
     * Builds the title as a spannable from the raw title text. The red-packet icon span is added
     * only when hasRedPacket is positive, and the tag drawable span only when titleFlagText is
     * non-empty. The two spans are applied in that order. The colors are set last, after the text.
     */
    public final void bindTitle(Context context, String titleFlagText, String titleFlagColor, String title, int hasRedPacket, boolean isShowTitleGrey) {
        TextView tv_title = getView(R.id.tv_title);
        SpannableStringBuilder text = SpanTextUtil.toSpannable(context, tv_title, title);
        if (hasRedPacket > 0) {
            text = ImageSpanUtil.addIconSpan(text, R.mipmap.icon_title_red_packet, true);
        }
        if (!StringUtils.isEmpty(titleFlagText)) {
            // Reuses the holder's drawable when one exists, so rebinding only changes its text and
            // color.
            if (titleTagDrawable == null) {
                titleTagDrawable = new TitleTagDrawable(context, titleFlagText, titleFlagColor);
            } else {
                titleTagDrawable.update(titleFlagText, titleFlagColor);
            }
            text = ImageSpanUtil.addDrawableSpan(text, titleTagDrawable);
        }
        tv_title.setText(text);
        setTitleColors(context, isShowTitleGrey);
    }

    /**
     * Switches both tv_title and tv_name between the grey color and the normal title color. Either
     * view may be absent from a given row layout, hence the null checks. The ad binders call this
     * too, but it always looks views up through getView.
     */
    public void setTitleColors(Context context, boolean isShowTitleGrey) {
        try {
            TextView tv_title = getView(R.id.tv_title);
            TextView tv_name = getView(R.id.tv_name);
            if (isShowTitleGrey) {
                if (tv_title != null) {
                    tv_title.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
                }
                if (tv_name != null) {
                    tv_name.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
                }
            } else {
                if (tv_title != null) {
                    tv_title.setTextColor(ContextCompat.getColor(context, R.color.home_title_text_color));
                }
                if (tv_name != null) {
                    tv_name.setTextColor(ContextCompat.getColor(context, R.color.home_title_text_color));
                }
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * Binds the description tag image, the description text and tv_view_num. The tag is hidden
     * when its text is empty. When the item has a positive advert id, tapping the tag opens the
     * ad-close popup through AdClosePopupListener, which receives this holder and the close
     * listener.
     */
    public void bindTagAndDesc(Context context, InfoFlowListEntity entity, CloseClickListener listener) {
        ImageView imv_tag = getView(R.id.imv_tag);
        TextView tv_desc = getView(R.id.tv_desc);
        TextView tv_view_num = getView(R.id.tv_view_num);

        String tagFlagText = entity.getDesc_tag_text();
        String tagFlagColor = entity.getDesc_tag_color();
        String tagContent = entity.getDesc();
        // Cleared before the checks, so a recycled row that last showed an ad keeps no popup
        // handler for a non-ad item.
        imv_tag.setOnClickListener(null);
        if (StringUtils.isEmpty(tagFlagText)) {
            imv_tag.setVisibility(View.GONE);
        } else {
            imv_tag.setVisibility(View.VISIBLE);
            if (entity.getAdvert_id() > 0) {
                if (descTagDrawable == null) {
                    descTagDrawable = new DescTagDrawable(context, entity.getAdvert_id(), tagFlagText, tagFlagColor);
                } else {
                    // On reuse, the drawable's text may change its size. imv_tag is resized to the
                    // new intrinsic width and height so the image is not stretched to the old
                    // bounds.
                    descTagDrawable.update(tagFlagText, tagFlagColor);
                    ViewGroup.LayoutParams lps = imv_tag.getLayoutParams();
                    lps.width = descTagDrawable.getIntrinsicWidth();
                    lps.height = descTagDrawable.getIntrinsicHeight();
                    imv_tag.setLayoutParams(lps);
                }
                imv_tag.setOnClickListener(new AdClosePopupListener(this, context, imv_tag, listener));
            } else {
                if (descTagDrawable == null) {
                    descTagDrawable = new DescTagDrawable(context, tagFlagText, tagFlagColor);
                } else {
                    // Same resize as in the ad branch, for non-ad tags that reuse the drawable.
                    descTagDrawable.update(tagFlagText, tagFlagColor);
                    ViewGroup.LayoutParams lps = imv_tag.getLayoutParams();
                    lps.width = descTagDrawable.getIntrinsicWidth();
                    lps.height = descTagDrawable.getIntrinsicHeight();
                    imv_tag.setLayoutParams(lps);
                }
            }

            imv_tag.setImageDrawable(descTagDrawable);
        }

        if (StringUtils.isEmpty(tagContent)) {
            tv_desc.setVisibility(View.GONE);
        } else {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(tagContent);
        }
        // tv_view_num is filled from getPublishState, not from a view count field. An empty value
        // is set as-is and is not hidden.
        final String viewNum = entity.getPublishState();
        tv_view_num.setText(viewNum);
    }

    /**
     * Binds a single thumbnail beside the title. A GIF badge appears only when the first
     * attachment is a GIF and there are fewer than 2 attachments. With 2 or more, a count label
     * such as "3图" takes its place. With no attachments, imv_play is not updated and no image is
     * loaded, so both keep what the previous bind left.
     */
    public final void bindSingleImage(List<InfoFlowEntity.AttacheEntity> attacheEntities, int attach_num, int playButton) {
        TextView tv_title = getView(R.id.tv_title);
        SimpleDraweeView sdv_image = getView(R.id.sdv_image);
        TextView tv_image_num = getView(R.id.tv_image_num);
        ImageView icon_gif = getView(R.id.icon_gif);
        ImageView imv_play = getView(R.id.imv_play);
        LinearLayout ll_bottom = getView(R.id.ll_bottom);

        // Once laid out, align the bottom row with the image for short titles, or place it below long ones
        ll_bottom.post(new Runnable() {
            @Override
            public void run() {
                // For titles of 1 or 2 lines, the image is centered vertically and the bottom row
                // aligns to rl_image's bottom. For 3 or more lines, the bottom row sits below the
                // title instead. Each branch clears the other branch's rules with anchor 0,
                // because recycled params still carry the rules from the last bind.
                if (tv_title.getLineCount() < 3) {
                    RelativeLayout.LayoutParams lpSdvImage = (RelativeLayout.LayoutParams) sdv_image.getLayoutParams();
                    lpSdvImage.addRule(RelativeLayout.CENTER_VERTICAL);
                    sdv_image.setLayoutParams(lpSdvImage);

                    RelativeLayout.LayoutParams lpBottom = (RelativeLayout.LayoutParams) ll_bottom.getLayoutParams();
                    lpBottom.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl_image);
                    lpBottom.addRule(RelativeLayout.BELOW, 0);
                    ll_bottom.setLayoutParams(lpBottom);
                } else {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sdv_image.getLayoutParams();
                    lp.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                    sdv_image.setLayoutParams(lp);

                    RelativeLayout.LayoutParams lpBottom = (RelativeLayout.LayoutParams) ll_bottom.getLayoutParams();
                    lpBottom.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                    lpBottom.addRule(RelativeLayout.BELOW, R.id.tv_title);
                    ll_bottom.setLayoutParams(lpBottom);
                }
            }
        });

        if (attacheEntities == null || attacheEntities.size() == 0) {
            icon_gif.setVisibility(View.GONE);
            tv_image_num.setVisibility(View.GONE);
        } else {
            // The leading empty string makes a null URL the text "null" before the GIF check. The
            // URL is replaced by GifUtil.processGifUrl's result when it is a GIF.
            String imageUrl = "" + attacheEntities.get(0).getUrl();
            if (GifUtil.isGif(imageUrl)) {
                imageUrl = GifUtil.processGifUrl(imageUrl);
                if (attach_num >= 2) {
                    icon_gif.setVisibility(View.GONE);
                } else {
                    icon_gif.setVisibility(View.VISIBLE);
                }
            } else {
                icon_gif.setVisibility(View.GONE);
            }
            if (playButton == 1) {
                imv_play.setVisibility(View.VISIBLE);
            } else {
                imv_play.setVisibility(View.GONE);
            }

            if (attach_num >= 2) {
                tv_image_num.setText(attach_num + "图");
                tv_image_num.setVisibility(View.VISIBLE);
            } else {
                tv_image_num.setVisibility(View.GONE);
            }

            ImageLoader.load(sdv_image, imageUrl + "");
        }
    }

    /**
     * Fills up to three image slots from attach_num and the list. attach_num 1 fills only the
     * first slot. attach_num 2 with at least 2 entries fills two. attach_num 3 or more with at
     * least 3 entries fills all three. Unused slots are INVISIBLE rather than GONE, so the first
     * images keep their width share. If attach_num does not match any branch, such as 2 with a
     * single entry, the slot visibilities stay as the previous bind set them and the URLs stay
     * empty.
     */
    public final void bindImageGrid(List<InfoFlowEntity.AttacheEntity> attacheEntities, int attach_num) {
        SimpleDraweeView image_first = getView(R.id.image_first);
        SimpleDraweeView image_second = getView(R.id.image_second);
        SimpleDraweeView image_third = getView(R.id.image_third);
        SimpleDraweeView icon_gif_first = getView(R.id.icon_gif_first);
        SimpleDraweeView icon_gif_second = getView(R.id.icon_gif_second);
        SimpleDraweeView icon_gif_third = getView(R.id.icon_gif_third);
        TextView tv_image_num = getView(R.id.tv_image_num);
        String imageUrl1 = "";
        String imageUrl2 = "";
        String imageUrl3 = "";
        // A null or empty list hides all three slots, their GIF badges and the count label.
        if (attacheEntities == null || attacheEntities.size() == 0) {
            image_first.setVisibility(View.GONE);
            image_second.setVisibility(View.GONE);
            image_third.setVisibility(View.GONE);
            icon_gif_first.setVisibility(View.GONE);
            icon_gif_second.setVisibility(View.GONE);
            icon_gif_third.setVisibility(View.GONE);
            tv_image_num.setVisibility(View.GONE);
        } else {
            if (attach_num == 1) {
                imageUrl1 = "" + attacheEntities.get(0).getUrl();

                image_first.setVisibility(View.VISIBLE);

                image_second.setVisibility(View.INVISIBLE);

                image_third.setVisibility(View.INVISIBLE);
            } else if (attach_num == 2 && attacheEntities.size() >= 2) {
                imageUrl1 = "" + attacheEntities.get(0).getUrl();
                imageUrl2 = "" + attacheEntities.get(1).getUrl();

                image_first.setVisibility(View.VISIBLE);

                image_second.setVisibility(View.VISIBLE);

                image_third.setVisibility(View.INVISIBLE);
            } else if (attach_num >= 3 && attacheEntities.size() >= 3) {

                imageUrl1 = "" + attacheEntities.get(0).getUrl();
                imageUrl2 = "" + attacheEntities.get(1).getUrl();
                imageUrl3 = "" + attacheEntities.get(2).getUrl();

                image_first.setVisibility(View.VISIBLE);

                image_second.setVisibility(View.VISIBLE);

                image_third.setVisibility(View.VISIBLE);
            }
            // Each slot's GIF check runs on its own URL. Empty strings for unused slots go through
            // the same check and the same load calls.
            if (GifUtil.isGif(imageUrl1)) {
                icon_gif_first.setVisibility(View.VISIBLE);
                imageUrl1 = GifUtil.processGifUrl(imageUrl1);
            } else {
                icon_gif_first.setVisibility(View.GONE);
            }
            if (GifUtil.isGif(imageUrl2)) {
                icon_gif_second.setVisibility(View.VISIBLE);
                imageUrl2 = GifUtil.processGifUrl(imageUrl2);
            } else {
                icon_gif_second.setVisibility(View.GONE);
            }
            if (GifUtil.isGif(imageUrl3)) {
                imageUrl3 = GifUtil.processGifUrl(imageUrl3);
                // When there are more than three attachments, the third GIF badge stays hidden,
                // and the count label below shows the total instead. For example, attach_num 5
                // shows "5图".
                if (attach_num > 3) {
                    icon_gif_third.setVisibility(View.GONE);
                } else {
                    icon_gif_third.setVisibility(View.VISIBLE);
                }
            } else {
                icon_gif_third.setVisibility(View.GONE);
            }

            ImageLoader.load(image_first, imageUrl1);
            ImageLoader.load(image_second, imageUrl2);
            ImageLoader.load(image_third, imageUrl3);

            if (attach_num > 3) {
                tv_image_num.setVisibility(View.VISIBLE);
                tv_image_num.setText(attach_num + "图");
            } else {
                tv_image_num.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sizes the video banner to the content width, which is screenWidth minus two app_margins,
     * scaled by the first attachment's height-to-width ratio. For example, 1080 px screen width,
     * 30 px margins and a 1280 by 720 image give (1080 - 60) * 0.5625 = 573 px. The margin is cast
     * to int before doubling. Without usable dimensions the height is 150 dp converted to px.
     */
    public final void bindBanner(Context context, List<InfoFlowEntity.AttacheEntity> attacheEntities, int playButton, String videoTime) {
        SimpleDraweeView sdv_banner = getView(R.id.sdv_banner);
        ImageView imv_play = getView(R.id.imv_play);
        TextView tv_video_time = getView(R.id.tv_video_time);
        //显示图片大小
        int defaultImgHeight = StringResUtil.dp2px(context, 110 + 40);

        String imgUrl = "";
        int imgWidth = 0;
        int imgHeight = 0;

        if (attacheEntities != null && attacheEntities.size() > 0) {
            imgUrl = attacheEntities.get(0).getUrl();
            imgWidth = attacheEntities.get(0).getWidth();
            imgHeight = attacheEntities.get(0).getHeight();
        }
        ConstraintLayout.LayoutParams playLp = (ConstraintLayout.LayoutParams) sdv_banner.getLayoutParams();
        if (imgWidth != 0 && imgHeight != 0) {
            playLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            playLp.height = (int) ((ScreenConfig.screenWidth - (int) StringResUtil.getDimension(R.dimen.app_margins) * 2) * (1.0f * imgHeight / imgWidth));
        } else {
            playLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            playLp.height = defaultImgHeight;
        }
        sdv_banner.setLayoutParams(playLp);

        if (playButton == 1) {
            imv_play.setVisibility(View.VISIBLE);
        } else {
            imv_play.setVisibility(View.GONE);
        }


        // The duration label is shown only for non-empty text.
        if (StringUtils.isEmpty(videoTime)) {
            tv_video_time.setVisibility(View.GONE);
        } else {
            tv_video_time.setVisibility(View.VISIBLE);
            tv_video_time.setText(videoTime);
        }

        ImageLoader.loadResized(sdv_banner, imgUrl + "", 600, 600);
    }

    /**
     * The camera icon is shown only when cameraIcon is exactly 1. timeColor is a hex string
     * without '#', so "ff6600" becomes "#ff6600" for Color.parseColor, which throws
     * IllegalArgumentException on malformed input. An empty timeColor leaves tv_time's previous
     * color in place.
     */
    public void bindCameraTime(int cameraIcon, String timeText, String timeColor) {

        ImageView imv_camera = getView(R.id.imv_camera);
        TextView tv_time = getView(R.id.tv_time);
        if (cameraIcon == 1) {
            imv_camera.setVisibility(View.VISIBLE);
        } else {
            imv_camera.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(timeText)) {
            tv_time.setVisibility(View.GONE);
        } else {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(timeText);
            if (!StringUtils.isEmpty(timeColor)) {
                tv_time.setTextColor(Color.parseColor("#" + timeColor));
            }
        }
    }

    /**
     * Binds the ad publisher's avatar, name and title, then sizes sdv_retract from the first
     * attachment. img_show_type 3 also subtracts 43 dp from the width. For example, 1080 px screen
     * width, 30 px margins and 43 dp at 3x density (129 px) with a 4:3 image give (1080 - 129 -
     * 60) * 0.75 = 668 px. Other types use the full content width.
     */
    public final void bindAdHeader(Context context, View parent, boolean isShowTitleGrey, AdContentEntity entity) {
        SimpleDraweeView smv_avatar = parent.findViewById(R.id.smv_avatar);
        TextView tv_name = parent.findViewById(R.id.tv_name);
        TextView tv_title = parent.findViewById(R.id.tv_title);
        SimpleDraweeView sdv_retract = parent.findViewById(R.id.sdv_retract);
        // The + "" keeps a null avatar, name or title from reaching the loader and TextViews as
        // null; each becomes the text "null".
        ImageLoader.loadResized(smv_avatar, entity.getPublisher_avatar() + "", 600, 600);
        tv_name.setText(entity.getPublisher() + "");
        tv_title.setText(entity.getTitle() + "");
        //显示图片大小
        int defaultImgHeight = StringResUtil.dp2px(context, 114.5f + 35.5f);

        String imgUrl = "";
        int imgWidth = 0;
        int imgHeight = 0;

        List<CommonAttachEntity> attach = entity.getAttach();
        if (attach != null && entity.getAttach().size() > 0) {
            imgUrl = entity.getAttach().get(0).getUrl();
            imgWidth = entity.getAttach().get(0).getWidth();
            imgHeight = entity.getAttach().get(0).getHeight();
        }
        ConstraintLayout.LayoutParams playLp = (ConstraintLayout.LayoutParams) sdv_retract.getLayoutParams();
        if (imgWidth != 0 && imgHeight != 0) {
            playLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            if (entity.getImg_show_type() == 3) {
                playLp.height = (int) ((ScreenConfig.screenWidth - StringResUtil.dp2px(context, 43.0f) - (int) StringResUtil.getDimension(R.dimen.app_margins) * 2) * (1.0f * imgHeight / imgWidth));
            } else {
                playLp.height = (int) ((ScreenConfig.screenWidth - (int) StringResUtil.getDimension(R.dimen.app_margins) * 2) * (1.0f * imgHeight / imgWidth));
            }
        } else {
            playLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            playLp.height = defaultImgHeight;
        }
        sdv_retract.setLayoutParams(playLp);

        ImageLoader.loadResized(sdv_retract, imgUrl + "", 600, 600);
        setTitleColors(context, isShowTitleGrey);
    }

    /**
     * Ad video row. The title is bound with 0 as hasRedPacket, so the red-packet icon is never
     * added, and no title tag drawable is used.
     */
    public void bindAdVideoItem(Context context, View itemView, boolean isShowTitleGrey, AdContentEntity entity, CloseClickListener listener) {
        bindAdTitle(context, itemView, entity.getTitle(), 0, isShowTitleGrey);
        bindAdBanner(context, itemView, entity.getAttach(), entity.getPlay_button(), entity.getVideo_time());
        bindAdCloseButton(itemView, entity, listener);
    }

    /**
     * Same sizing and play/duration logic as bindBanner, but with ad attachments. Views are found
     * under the given parent rather than through getView.
     */
    public final void bindAdBanner(Context context, View parent, List<CommonAttachEntity> attacheEntities, int playButton, String videoTime) {
        SimpleDraweeView sdv_banner = parent.findViewById(R.id.sdv_banner);
        ImageView imv_play = parent.findViewById(R.id.imv_play);
        TextView tv_video_time = parent.findViewById(R.id.tv_video_time);
        //显示图片大小
        int defaultImgHeight = StringResUtil.dp2px(context, 110 + 40);

        String imgUrl = "";
        int imgWidth = 0;
        int imgHeight = 0;

        if (attacheEntities != null && attacheEntities.size() > 0) {
            imgUrl = attacheEntities.get(0).getUrl();
            imgWidth = attacheEntities.get(0).getWidth();
            imgHeight = attacheEntities.get(0).getHeight();
        }
        ConstraintLayout.LayoutParams playLp = (ConstraintLayout.LayoutParams) sdv_banner.getLayoutParams();
        if (imgWidth != 0 && imgHeight != 0) {
            playLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            playLp.height = (int) ((ScreenConfig.screenWidth - (int) StringResUtil.getDimension(R.dimen.app_margins) * 2) * (1.0f * imgHeight / imgWidth));
        } else {
            playLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            playLp.height = defaultImgHeight;
        }
        sdv_banner.setLayoutParams(playLp);

        if (playButton == 1) {
            imv_play.setVisibility(View.VISIBLE);
        } else {
            imv_play.setVisibility(View.GONE);
        }


        if (StringUtils.isEmpty(videoTime)) {
            tv_video_time.setVisibility(View.GONE);
        } else {
            tv_video_time.setVisibility(View.VISIBLE);
            tv_video_time.setText(videoTime);
        }

        ImageLoader.loadResized(sdv_banner, imgUrl + "", 600, 600);
    }

    /**
     * Ad counterpart of bindTitle without the tag drawable. It finds tv_title under itemView, but
     * setTitleColors still looks up views through getView.
     */
    public final void bindAdTitle(Context context, View itemView, String title, int hasRedPacket, boolean isShowTitleGrey) {
        TextView tv_title = itemView.findViewById(R.id.tv_title);
        SpannableStringBuilder text = SpanTextUtil.toSpannable(context, tv_title, title);
        if (hasRedPacket > 0) {
            text = ImageSpanUtil.addIconSpan(text, R.mipmap.icon_title_red_packet, true);
        }
        tv_title.setText(text);
        setTitleColors(context, isShowTitleGrey);
    }

    /**
     * Sets the ad badge, the publisher line and the close handler for an ad row. A show_tag of "0"
     * hides tv_ad. img_show_type 2 shows the publisher in tv_desc. Any other type makes tv_desc
     * INVISIBLE, which keeps its space in the layout.
     */
    public final void bindAdCloseButton(View itemView, AdContentEntity entity, CloseClickListener listener) {
        TextView tv_ad = itemView.findViewById(R.id.tv_ad);
        TextView tv_desc = itemView.findViewById(R.id.tv_desc);
        ImageView iv_ad_close = itemView.findViewById(R.id.iv_ad_close);
        if (entity.getShow_tag().equals("0")) {
            tv_ad.setVisibility(View.GONE);
        } else {
            tv_ad.setVisibility(View.VISIBLE);
        }
        if (entity.getImg_show_type() == 2) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(entity.getPublisher() + "");
        } else {
            tv_desc.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind and forwards the clicked view to the caller's
        // CloseClickListener.
        iv_ad_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCloseClick(v);
            }
        });

    }

    /**
     * Callback that receives the view that was tapped to close an entry. The close buttons in
     * bindAdImage and bindAdCloseButton call it, and it is handed to AdClosePopupListener from the
     * description tag.
     */
    public interface CloseClickListener {
        void onCloseClick(View v);
    }

    /**
     * Callback carrying a clicked view and its list position.
     */
    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }
}
