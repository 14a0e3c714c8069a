/*
 * Moves one view by requested offsets measured from the position it had at layout time.
 * captureLayout records the laid-out top and left and re-applies the stored offsets, so it has to
 * run after each layout, since until then both are 0 and offsets are measured from 0. The setters
 * store an offset and shift the view by the difference from where it now sits, returning whether
 * anything changed. Vertical and horizontal movement can be switched off separately.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    private final View view;

    private int layoutTop;
    private int layoutLeft;
    private int topAndBottomOffset;
    private int leftAndRightOffset;

    private boolean verticalEnabled = true;
    private boolean horizontalEnabled = true;

    // 构造函数
    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    // 捕获布局
    public void captureLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
        applyOffsets();
    }

    // 应用偏移
    private void applyOffsets() {
        // Shifts by target minus current offset: with layoutTop 100, the view at 110 and an offset
        // of 25, it moves by 25 - 10 = 15, ending at 125.
        ViewCompat.offsetTopAndBottom(view, topAndBottomOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, leftAndRightOffset - (view.getLeft() - layoutLeft));
    }

    // 设置Top和Left偏移
    public boolean setTopAndLeftOffsets(int left, int top) {
        // With both axes disabled, nothing is stored and nothing moves.
        if (!horizontalEnabled && !verticalEnabled) {
            return false;
        } else if (horizontalEnabled && verticalEnabled) {
            if (leftAndRightOffset == left && topAndBottomOffset == top) {
                return false;
            } else {
                this.leftAndRightOffset = left;
                this.topAndBottomOffset = top;
                applyOffsets();
                return true;
            }
        } else {
            // With one axis enabled, only that axis's setter runs and the other argument is
            // ignored.
            return horizontalEnabled ? setLeftAndRightOffset(left) : setTopAndBottomOffset(top);
        }
    }

    // 设置Top和Bottom偏移
    public boolean setTopAndBottomOffset(int offset) {
        // A disabled axis or an unchanged value returns false without storing or moving.
        if (verticalEnabled && topAndBottomOffset != offset) {
            this.topAndBottomOffset = offset;
            applyOffsets();
            return true;
        } else return false;
    }

    // 设置Left和Right偏移
    public boolean setLeftAndRightOffset(int offset) {
        if (horizontalEnabled && leftAndRightOffset != offset) {
            this.leftAndRightOffset = offset;
            applyOffsets();
            return true;
        } else return false;
    }

    // 获取Top和Bottom偏移
    public int getTopAndBottomOffset() {
        return topAndBottomOffset;
    }

    // 获取Left和Right偏移
    public int getLeftAndRightOffset() {
        return leftAndRightOffset;
    }

    // 获取布局的左边位置
    public int getLayoutLeft() {
        return layoutLeft;
    }

    // 获取布局的顶部位置
    public int getLayoutTop() {
        return layoutTop;
    }

    // 设置是否启用垂直偏移
    public void setVerticalEnabled(boolean enabled) {
        // Disabling an axis blocks later changes but keeps the stored offset, which captureLayout
        // still re-applies.
        verticalEnabled = enabled;
    }

    // 设置是否启用水平
    public void setHorizontalEnabled(boolean enabled) {
        horizontalEnabled = enabled;
    }

    // 获取是否启用垂直偏移
    public boolean isVerticalEnabled() {
        return verticalEnabled;
    }

    // 获取是否启用水平
    public boolean isHorizontalEnabled() {
        return horizontalEnabled;
    }
}
