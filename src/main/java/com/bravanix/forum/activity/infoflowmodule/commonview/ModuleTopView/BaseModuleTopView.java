/*
 * Header for a feed module. It is a FrameLayout that, at construction, inflates a layout chosen by
 * the subclass and looks up a title, a right-hand text and an arrow in it. setConfig and setData
 * apply the same display rules from two different sources. A zero title flag hides both the title
 * and the whole header. A zero description flag hides the right text and the arrow. A non-empty
 * link shows the arrow and makes the whole inflated root open that link when tapped.
 */
package com.bravanix.forum.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravanix.forum.R;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemBaseData;

import app.forum.core.activity.infoflow.common.topview.ModuleTopConfig;
import lib.forum.core.util.StringResUtil;

public abstract class BaseModuleTopView extends FrameLayout {
    public Context context;
    public View rootView;
    public TextView titleView;
    public TextView rightTextView;
    public ImageView arrowImageView;

    public BaseModuleTopView(@NonNull Context context) {
        this(context, null);
    }

    public BaseModuleTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs inside the super-class constructor chain, so a subclass's getLayout executes before
        // that subclass's own fields are initialised and must not depend on them.
        initViews();
    }

    public final void initViews() {
        context = getContext();
        final int layout = getLayout();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With a null parent, the layout root's own layout_ attributes are not applied, and
        // addView gives it this frame's default parameters instead.
        rootView = layoutInflater.inflate(layout, null, false);
        addView(rootView);

        // Any of these three ids may be absent from a subclass layout; the lookup then yields null
        // and the matching block in setConfig or setData is skipped.
        titleView = rootView.findViewById(R.id.tv_title);
        rightTextView = rootView.findViewById(R.id.tv_right);
        arrowImageView = rootView.findViewById(R.id.imv_arrow);
    }

    public abstract int getLayout();

    /**
     * The config must be non-null; it is dereferenced without a check.
     */
    public void setConfig(ModuleTopConfig config) {
        if (titleView != null) {
            if (config.getShowTitle() == 0) {
                titleView.setVisibility(GONE);
                // Hiding the header follows the title flag alone. For example, show title 0 with
                // description status 1 still leaves the whole header GONE.
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                titleView.setVisibility(VISIBLE);
                titleView.setText(config.getTitle());
            }

        }
        if (rightTextView != null && arrowImageView != null) {
            // The previous link is cleared first so a reused header does not keep an old target.
            // setOnClickListener marks a view clickable even when given null, which is why
            // clickability is turned off straight after.
            rootView.setOnClickListener(null);
            rootView.setClickable(false);
            if (config.getDescStatus() == 0) {
                rightTextView.setVisibility(GONE);
                arrowImageView.setVisibility(GONE);
            } else {
                rightTextView.setVisibility(VISIBLE);
                rightTextView.setText(config.getDescContent());

                final String url = config.getDescDirect();
                // An empty or null link leaves the description text visible with no arrow and a
                // root that cannot be tapped.
                if (TextUtils.isEmpty(url)) {
                    arrowImageView.setVisibility(GONE);
                } else {
                    arrowImageView.setVisibility(VISIBLE);
                    rootView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StringResUtil.openLink(context, url, false);
                        }
                    });
                }
            }
        }
    }

    /**
     * Same rules as setConfig, but read from the item's fields; the data must be non-null.
     */
    public void setData(ModuleItemBaseData data) {
        if (titleView != null) {
            if (data.show_title == 0) {
                titleView.setVisibility(GONE);
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                titleView.setVisibility(VISIBLE);
                titleView.setText(data.title);
            }

        }
        if (rightTextView != null && arrowImageView != null) {
            rootView.setOnClickListener(null);
            rootView.setClickable(false);
            if (data.desc_status == 0) {
                rightTextView.setVisibility(GONE);
                arrowImageView.setVisibility(GONE);
            } else {
                rightTextView.setVisibility(VISIBLE);
                rightTextView.setText(data.desc_content);

                final String url = data.getDesc_direct();
                if (TextUtils.isEmpty(url)) {
                    arrowImageView.setVisibility(GONE);
                } else {
                    arrowImageView.setVisibility(VISIBLE);
                    rootView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StringResUtil.openLink(context, url, false);
                        }
                    });
                }
            }
        }
    }
}
