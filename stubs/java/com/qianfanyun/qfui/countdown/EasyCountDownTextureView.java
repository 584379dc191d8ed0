/*
 * Stand-in for qfui's EasyCountDownTextureView (the maker's copy of CaMnter's count-down view, not served): shows the
 * time left as HH:mm:ss and counts it down once a second on the main looper while it is attached; at zero it tells
 * its listener.
 */
package com.qianfanyun.qfui.countdown;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

public class EasyCountDownTextureView extends AppCompatTextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private EasyCountDownListener listener;
    private long endAt;

    public EasyCountDownTextureView(Context context) {
        super(context);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEasyCountDownListener(EasyCountDownListener listener) {
        this.listener = listener;
    }

    /** Starts counting down from this many milliseconds. */
    public void setTime(long milliseconds) {
        handler.removeCallbacks(tick);
        if (milliseconds <= 0) {
            show(0);
            if (listener != null) {
                listener.onCountDownTimeError();
            }
            return;
        }
        endAt = SystemClock.elapsedRealtime() + milliseconds;
        if (listener != null) {
            listener.onCountDownStart();
        }
        tick();
    }

    private void tick() {
        long left = endAt - SystemClock.elapsedRealtime();
        if (left <= 0) {
            endAt = 0;
            show(0);
            if (listener != null) {
                listener.onCountDownCompleted();
            }
            return;
        }
        show(left);
        long wait = left % 1000;
        handler.postDelayed(tick, wait == 0 ? 1000 : wait);
    }

    private void show(long milliseconds) {
        long seconds = (milliseconds + 999) / 1000;
        setText(String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endAt > 0 && !handler.hasCallbacks(tick)) {
            tick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler.hasCallbacks(tick)) {
            handler.removeCallbacks(tick);
            if (listener != null) {
                listener.onCountDownStop(endAt - SystemClock.elapsedRealtime());
            }
        }
    }

    public interface EasyCountDownListener {
        void onCountDownStart();

        void onCountDownTimeError();

        void onCountDownStop(long millisInFuture);

        void onCountDownCompleted();
    }
}
