package com.lanvedor.identity;

import android.view.View;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IdentityVerificationActivityTest {
    /**
     * Builds the runnable for the target and type and runs it at once on the test thread.
     */
    void run(Object target, int type) {
        new RunnableEBaseShape0S0100000_I0(target, type).run();
    }

    @Test
    public void identityVerification() {
        IdentityVerificationActivity activity = Robolectric.buildActivity(IdentityVerificationActivity.class).setup().get();
        // Each step reads the views left by the one before, so types 9 to 12 must run in this
        // order.
        run(activity, 9);
        assertEquals(View.VISIBLE, activity.banner.getVisibility());
        run(activity, 10);
        assertEquals("Verified", activity.banner.getText().toString());
        run(activity, 11);
        assertEquals(View.GONE, activity.overlay.getVisibility());
        run(activity, 12);
        assertEquals(View.GONE, activity.banner.getVisibility());
        assertEquals(View.VISIBLE, activity.overlay.getVisibility());
    }
}
