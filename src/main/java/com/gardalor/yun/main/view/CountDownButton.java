package com.gardalor.yun.main.view;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Turns a TextView into a countdown button: after start() the view is disabled and shows the
 * seconds left, e.g. "60s", "59s" ... once every step seconds. At the end the original text is
 * put back, the view is enabled again and the listener's onFinish is called.
 */
public class CountDownButton {
    private TextView textView;
    private String finishText;
    private long seconds;
    private int step;
    private OnFinishListener listener;
    private CountDownTimer timer;

    public interface OnFinishListener {
        void onFinish();

        default void onStart() {
        }

        default void onTick() {
        }
    }

    /**
     * @param textView   the view that shows the countdown
     * @param finishText the text shown again when the countdown ends
     * @param seconds    how long the countdown runs, in seconds
     * @param step       the tick interval, in seconds
     */
    public CountDownButton(TextView textView, String finishText, long seconds, int step) {
        this.textView = textView;
        this.finishText = finishText;
        this.seconds = seconds;
        this.step = step;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        textView.setEnabled(false);
        textView.setText(seconds + "s");
        if (listener != null) {
            listener.onStart();
        }
        timer = new CountDownTimer(seconds * 1000, step * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick shows the full count rather than one less.
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
                if (listener != null) {
                    listener.onTick();
                }
            }

            @Override
            public void onFinish() {
                textView.setText(finishText);
                textView.setEnabled(true);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }
}
