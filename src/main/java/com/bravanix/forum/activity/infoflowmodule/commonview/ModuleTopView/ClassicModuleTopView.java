/*
 * Supplies the classic variant of the module header view by returning its own layout id from the
 * getLayout override; both constructors just pass through to the base header view.
 */
package com.bravanix.forum.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravanix.forum.R;

public class ClassicModuleTopView extends BaseModuleTopView {
    public ClassicModuleTopView(@NonNull Context context) {
        super(context);
    }

    public ClassicModuleTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This layout id is the only thing this class changes from the base header view.
     */
    @Override
    public int getLayout() {
        return R.layout.layout_classic_module_top;
    }


}
