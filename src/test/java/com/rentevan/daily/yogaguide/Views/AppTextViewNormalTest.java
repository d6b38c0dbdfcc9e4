/*
 * Checks that an AppTextViewNormal built from the application context alone gets a typeface whose
 * font description, as recorded by Robolectric's typeface shadow, names calibri.ttf.
 */
package com.rentevan.daily.yogaguide.Views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTextViewNormalTest {

    @Test
    public void usesTheBundledCalibriFont() {
        AppTextViewNormal view = new AppTextViewNormal(RuntimeEnvironment.getApplication());
        assertEquals("calibri.ttf", shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
    }
}
