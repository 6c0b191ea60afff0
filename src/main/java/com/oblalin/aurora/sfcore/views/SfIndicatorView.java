package com.oblalin.aurora.sfcore.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import app.holder.IndicatorAnimatorListener;
import app.holder.IndicatorColorAnimator;

/**
 * Row of tabs with a selection line under the selected tab. The line follows a pager scroll
 * (position plus offset) and slides to a newly selected tab with an animation.
 */
public class SfIndicatorView extends LinearLayout {

    public int selectedPosition;
    public float selectionOffset;
    public int indicatorLeft = -1;
    public int indicatorRight = -1;
    public int animationStartLeft = -1;
    public int animationStartRight = -1;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorHeight;
    private ValueAnimator indicatorAnimator;

    public SfIndicatorView(Context context) {
        this(context, null);
    }

    public SfIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
    }

    public void setSelectedIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        postInvalidateOnAnimation();
    }

    public void setSelectedIndicatorHeight(int height) {
        indicatorHeight = height;
        postInvalidateOnAnimation();
    }

    // Called while the pager scrolls: the line sits between tab position and the next one.
    public void setIndicatorPositionFromTabPosition(int position, float positionOffset) {
        if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
            indicatorAnimator.cancel();
        }
        selectedPosition = position;
        selectionOffset = positionOffset;
        updateIndicatorPosition();
    }

    public void animateIndicatorToPosition(int position, int duration) {
        if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
            indicatorAnimator.cancel();
        }
        View target = getChildAt(position);
        if (target == null) {
            updateIndicatorPosition();
            return;
        }
        animationStartLeft = indicatorLeft;
        animationStartRight = indicatorRight;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new IndicatorColorAnimator(this, target.getLeft(), target.getRight(), 0));
        animator.addListener(new IndicatorAnimatorListener(this, position, 0));
        indicatorAnimator = animator;
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (indicatorAnimator == null || !indicatorAnimator.isRunning()) {
            updateIndicatorPosition();
        }
    }

    private void updateIndicatorPosition() {
        View selected = getChildAt(selectedPosition);
        int left = -1;
        int right = -1;
        if (selected != null && selected.getWidth() > 0) {
            left = selected.getLeft();
            right = selected.getRight();
            View next = getChildAt(selectedPosition + 1);
            if (selectionOffset > 0f && next != null) {
                left = (int) (selectionOffset * next.getLeft() + (1f - selectionOffset) * left);
                right = (int) (selectionOffset * next.getRight() + (1f - selectionOffset) * right);
            }
        }
        if (left != indicatorLeft || right != indicatorRight) {
            indicatorLeft = left;
            indicatorRight = right;
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (indicatorLeft >= 0 && indicatorRight > indicatorLeft) {
            canvas.drawRect(indicatorLeft, getHeight() - indicatorHeight, indicatorRight, getHeight(), indicatorPaint);
        }
    }
}
