/*
 * Checks the collapsible pose description on the second English pashuvat pose. It opens with text
 * cut to at most six lines ending in "... Read More"; a tap on the link span expands it to the
 * whole string plus " Read Less", and a second tap collapses it back to the same cut text.
 * tapLabel calls the span's handler directly instead of tapping screen coordinates, then drains
 * the main looper so the text change has been applied.
 */
package com.rentevan.daily.yogaguide.Activity;

import static com.rentevan.daily.yogaguide.Activity.TypesOfYogaTest.menu;
import static com.rentevan.daily.yogaguide.Activity.TypesOfYogaTest.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.rentevan.daily.yogaguide.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Real text layout is needed to count lines: NATIVE graphics, in a JVM of its own (see pom.xml). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class PoseDescriptionTest {

    @Test
    public void readMoreShowsTheWholeDescriptionAndReadLessCutsIt() throws Exception {
        AppHost host = menu("English");
        host.tap("iv_pashuvatasana");
        host.tap(string("pashuvate2"));
        TextView content = (TextView) host.find("tv_content");
        String whole = string("pashuvate_2");
        String cut = content.getText().toString();
        assertTrue(cut.endsWith("... Read More"));
        assertTrue(content.getLineCount() <= 6);
        // With its suffix removed, the cut text must be a prefix of the full description, so the
        // cut is made on the real text.
        assertTrue(whole.startsWith(cut.substring(0, cut.length() - "... Read More".length())));

        tapLabel(content);
        assertEquals(whole + " Read Less", content.getText().toString());
        tapLabel(content);
        assertEquals(cut, content.getText().toString());
    }

    private static void tapLabel(TextView content) {
        Spanned text = (Spanned) content.getText();
        // Uses the first clickable span in the text as the read-more or read-less label.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        // Runs queued main-thread work so any posted text update is applied before the caller
        // reads the text.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
