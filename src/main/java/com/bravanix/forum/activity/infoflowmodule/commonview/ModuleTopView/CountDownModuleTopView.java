/*
 * Provides a module header view that carries a count-down widget. Each constructor runs the base
 * constructor first, then looks up the count-down view inside rootView. It stores that view in a
 * public field, which callers can read directly or through the getter.
 */
package com.bravanix.forum.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravanix.forum.R;
import com.qianfanyun.qfui.countdown.EasyCountDownTextureView;

public class CountDownModuleTopView extends BaseModuleTopView {
    public EasyCountDownTextureView countDownView;

    public CountDownModuleTopView(@NonNull Context context) {
        super(context);
        initCountDownView(context);
    }

    /**
     * Because this method is final, the constructor call cannot dispatch into a subclass override.
     * It needs rootView to be set once super returns, and it leaves countDownView null if the
     * layout has no count_down id.
     */
    public final void initCountDownView(Context context) {
        countDownView = rootView.findViewById(R.id.count_down);
    }

    public EasyCountDownTextureView getEasyCountDownTextureView() {
        return countDownView;
    }

    public CountDownModuleTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initCountDownView(context);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_count_down_module_top;
    }
}
