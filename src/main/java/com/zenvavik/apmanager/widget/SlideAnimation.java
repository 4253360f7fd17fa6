package com.zenvavik.apmanager.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 控制 ContentView 位移的 Animation
 */
class SlideAnimation extends Animation {

    final BottomSheetDialog owner;

    // Translation参数
    int from;
    int to;

    public SlideAnimation(BottomSheetDialog owner, int from, int to) {
        super();
        this.owner = owner;
        this.from = from;
        this.to = to;
    }

    /**
     * Called on each frame with interpolatedTime from 0 to 1. For example, from 800 to 500 at 0.5
     * gives 650.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // 计算 contentView 在 SheetLayout y轴正确偏移值
        // 使用 interpolatedTime 和 end 的变化率 追加在 start上
        // offset = 0 + (100 - 0) * interpolatedTime
        int offset = Math.round(from + (to - from) * interpolatedTime);
        if (owner.container != null) {
            owner.container.setTopOffset(offset);
        } else {
            // If the container is gone, the animation stops instead of moving a detached view.
            cancel();
        }

    }
}
