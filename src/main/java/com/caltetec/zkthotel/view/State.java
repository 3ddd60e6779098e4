package com.caltetec.zkthotel.view;

/**
 * Exactly one mode is active at a time; TouchListener drags only in NONE, DRAG or FLING.
 */
enum State {
    NONE,      // 无操作
    DRAG,      // 拖拽
    ZOOM,      // 缩放
    FLING,     // 在飞行时
    ANIMATE_ZOOM // 变焦动画
}
