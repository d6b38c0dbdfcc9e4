/*
 * Plain JUnit check of the bounce curve used for button taps: it starts at 0, overshoots to about
 * 1.456 at input π/20, and ends within 0.01 of 1.
 */
package com.rentevan.daily.yogaguide.Animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MyBounceInterpolatorTest {

    @Test
    public void startsAtZeroOvershootsAndSettlesAtOne() {
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        assertEquals(0f, interpolator.getInterpolation(0f), 1e-6);
        assertEquals(1.456f, interpolator.getInterpolation((float) (Math.PI / 20)), 0.001);
        assertEquals(1f, interpolator.getInterpolation(1f), 0.01);
    }
}
