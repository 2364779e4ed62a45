/*
 * Draws a grey track, a blue slice between two round thumbs and an optional red playback marker,
 * and lets the user drag either thumb. Values run from 0 to maxValue and map to x positions inset
 * by the thumb radius, so a thumb at either end still fits inside the view. A thumb is chosen on
 * ACTION_DOWN, moved on ACTION_MOVE within the bounds and the minimum gap, and released on any
 * other action. Every edge change, whether from a drag or from setLeftProgress/setRightProgress,
 * reports both edges to the listener and redraws.
 */
package esta.video.converter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range bar over a video's length: its two edges choose the slice, and a marker shows the
 * playing position.
 */
public class VideoSliceSeekBar extends View {

    public interface SeekBarChangeListener {
        void onSliceChanged(int minPos, int maxPos);
    }

    private static final int NONE = 0, LEFT = 1, RIGHT = 2;

    private SeekBarChangeListener listener;
    private int maxValue = 100;
    private int leftProgress;
    private int rightProgress = 100;
    /**
     * Least gap kept between the edges while dragging. The two setters store their value without
     * applying it.
     */
    private int progressMinDiff;
    private int playProgress;
    private boolean playing;
    private boolean sliceBlocked;
    private int draggedThumb = NONE;
    /**
     * The thumb radius also sets the inset at each end of the track.
     */
    private final float thumbRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp converted to pixels; at a density of 2.0 the radius is 24 px.
        thumbRadius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setLeftProgress(int progress) {
        leftProgress = progress;
        sliceChanged();
    }

    public void setRightProgress(int progress) {
        rightProgress = progress;
        sliceChanged();
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
    }

    // While blocked (the slice is playing), the edges don't move.
    public void setSliceBlocked(boolean sliceBlocked) {
        this.sliceBlocked = sliceBlocked;
    }

    public void setPlayProgress(int progress) {
        playProgress = progress;
        // Setting a position turns the marker on. It stays on until clearPlayProgress is called.
        playing = true;
        invalidate();
    }

    public void clearPlayProgress() {
        playing = false;
        invalidate();
    }

    /**
     * The listener always gets both edges, even when only one of them moved.
     */
    private void sliceChanged() {
        if (listener != null) {
            listener.onSliceChanged(leftProgress, rightProgress);
        }
        invalidate();
    }

    private float toX(int value) {
        // Maps a value to x. At a width of 224 px and a radius of 12 px the usable span is 200 px,
        // so value 50 of 100 lands at 12 + 100 = 112. Math.max keeps a maxValue of 0 from dividing
        // by zero.
        return thumbRadius + (getWidth() - 2 * thumbRadius) * value / Math.max(maxValue, 1);
    }

    private int toValue(float x) {
        float width = Math.max(getWidth() - 2 * thumbRadius, 1);
        // Inverse of toX, truncated toward zero. An x left of the inset gives a negative value and
        // an x past the track gives one above maxValue; the drag code clamps both. The floor of 1
        // on the width avoids dividing by zero before layout.
        return (int) ((x - thumbRadius) * maxValue / width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(0xFFBDBDBD);
        canvas.drawRect(thumbRadius, y - 4, getWidth() - thumbRadius, y + 4, paint);
        paint.setColor(0xFF1565C0);
        canvas.drawRect(toX(leftProgress), y - 6, toX(rightProgress), y + 6, paint);
        paint.setColor(0xFF0D47A1);
        canvas.drawCircle(toX(leftProgress), y, thumbRadius, paint);
        canvas.drawCircle(toX(rightProgress), y, thumbRadius, paint);
        if (playing) {
            paint.setColor(0xFFC62828);
            canvas.drawRect(toX(playProgress) - 2, 0, toX(playProgress) + 2, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sliceBlocked) {
            // The event is still consumed while blocked, so it isn't passed on to the views behind
            // the bar.
            return true;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - toX(leftProgress));
                float toRight = Math.abs(x - toX(rightProgress));
                // A press farther than two radii from both thumbs grabs nothing, and the following
                // moves leave the slice as it is. With a 12 px radius, a press 30 px from the
                // nearest thumb is ignored.
                if (Math.min(toLeft, toRight) > 2 * thumbRadius) {
                    draggedThumb = NONE;
                } else {
                    // When the two distances are equal, for example with the thumbs on top of each
                    // other, the right thumb is taken.
                    draggedThumb = toLeft < toRight ? LEFT : RIGHT;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int value = toValue(x);
                if (draggedThumb == LEFT) {
                    // Keeps the left edge between 0 and rightProgress - progressMinDiff. With the
                    // right edge at 80 and a gap of 10, a drag to 95 gives 70.
                    leftProgress = Math.max(0, Math.min(value, rightProgress - progressMinDiff));
                    sliceChanged();
                } else if (draggedThumb == RIGHT) {
                    // Keeps the right edge between leftProgress + progressMinDiff and maxValue.
                    // With the left edge at 20, a gap of 10 and a max of 100, a drag to 25 gives
                    // 30.
                    rightProgress = Math.min(maxValue, Math.max(value, leftProgress + progressMinDiff));
                    sliceChanged();
                }
                break;
            // ACTION_UP, ACTION_CANCEL and every other action end the drag.
            default:
                draggedThumb = NONE;
                break;
        }
        return true;
    }
}
