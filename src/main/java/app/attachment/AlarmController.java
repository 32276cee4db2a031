package app.attachment;

import android.os.CountDownTimer;

/** An availability state that goes to 1 (unavailable) when its timer runs out, or on the timeout alarm if that comes first. */
public class AlarmController {
    public int state;
    public boolean byAlarm;
    public final CountDownTimer timer;

    public AlarmController(long timeoutMillis) {
        // The tick interval equals the timeout, so the timer ends in a single step and only
        // onFinish matters.
        timer = new CountDownTimer(timeoutMillis, timeoutMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // only the end counts
            }

            @Override
            public void onFinish() {
                // byAlarm false records that the timer, not the alarm, caused the change.
                update(1, false);
            }
        };
    }

    /**
     * State and cause are always set together.
     */
    public void update(int state, boolean byAlarm) {
        this.state = state;
        this.byAlarm = byAlarm;
    }
}
