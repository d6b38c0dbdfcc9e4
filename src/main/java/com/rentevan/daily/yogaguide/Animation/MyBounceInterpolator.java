/*
 * Maps animation progress x to 1 − e^(−x/amplitude)·cos(frequency·x), which gives 0 at x = 0 and
 * then swings around 1 with a swing that shrinks as x grows.
 */
package com.rentevan.daily.yogaguide.Animation;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {

    double mAmplitude = 1;
    double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float x) {
        return (float) (-1 * Math.pow(Math.E, -x/ mAmplitude) *
                Math.cos(mFrequency * x) + 1);
    }
}
