/*
 * The constructor adds the two fixed children: a hidden back view at the start edge and the
 * right-hand button row at the end edge. bindModule stores a module, and refresh redraws both
 * parts from it. refresh can be called again on its own, for example after the module's data
 * changes. The centre view is set apart from the module through addCenterView, which keeps at most
 * one such view in the bar.
 */
package com.bravanix.forum.wedgit.MainTabBar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bravanix.forum.R;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;

import lib.base.ui.drawable.DrawableTintUtil;
import lib.forum.core.util.StringResUtil;

/**
 * A screen's tab bar as its skin module configures it: a back button on the left (left option Left.OPTION_BACK),
 * a view in the centre, and on the right a button (icon and title) for each entrance, which opens the entrance's link.
 */
public class MainTabBar extends FrameLayout {
    private final TextView backView;
    private final LinearLayout rightLayout;
    /**
     * The view last passed to addCenterView, kept so that the next call can remove it; null until
     * the first call.
     */
    private View centerView;
    /**
     * Null until bindModule is called, and refresh does nothing while it is null.
     */
    private Module module;

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backView = new TextView(context);
        backView.setText(R.string.back);
        backView.setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp is converted to pixels; the padding is horizontal only, so the text spans the
        // bar's full height and is centred vertically.
        int padding = StringResUtil.dp2px(context, 12);
        backView.setPadding(padding, 0, padding, 0);
        backView.setVisibility(GONE);
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public View getBackView() {
        return backView;
    }

    /** Shows the module's left and right parts. */
    public void bindModule(Module module) {
        this.module = module;
        refresh();
    }

    /** Shows the bound module anew. */
    public void refresh() {
        if (module == null) {
            return;
        }
        // The back view is visible only when the module has a left part whose option is
        // Left.OPTION_BACK; a missing left part hides it.
        backView.setVisibility(module.getLeft() != null && module.getLeft().getLeft_option() == Left.OPTION_BACK ? VISIBLE : GONE);
        // The old buttons are cleared first, so refreshing again does not duplicate the entrances.
        rightLayout.removeAllViews();
        if (module.getRight() != null && module.getRight().getFlat_entrances() != null) {
            for (Entrance entrance : module.getRight().getFlat_entrances()) {
                rightLayout.addView(entranceButton(entrance));
            }
        }
    }

    private View entranceButton(Entrance entrance) {
        TextView button = new TextView(getContext());
        int padding = StringResUtil.dp2px(getContext(), 10);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER_VERTICAL);
        button.setCompoundDrawablePadding(padding / 2);
        button.setText(entrance.getTitle());
        // The icon value's string form is looked up as a mipmap name in the app's package;
        // getIdentifier returns 0 when there is no such resource, and the button then shows only
        // its title.
        int resId = getResources().getIdentifier(String.valueOf(entrance.getIcon()), "mipmap", getContext().getPackageName());
        Drawable icon = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        // The tint applies only when an icon was found and a colour is set; Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        if (icon != null && !TextUtils.isEmpty(entrance.getTintColor())) {
            icon = DrawableTintUtil.tint(icon, Color.parseColor(entrance.getTintColor()));
        }
        // The relative start side puts the icon on the left in left-to-right layouts and on the
        // right in right-to-left ones.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        button.setOnClickListener(v -> StringResUtil.openLink(getContext(), entrance.getDirect(), 0));
        return button;
    }

    /** Puts the view in the centre, in place of the one there. */
    public void addCenterView(View view, LayoutParams layoutParams) {
        // Only the previous centre view is removed; the back view and the button row stay.
        if (centerView != null) {
            removeView(centerView);
        }
        centerView = view;
        addView(view, layoutParams);
    }
}
