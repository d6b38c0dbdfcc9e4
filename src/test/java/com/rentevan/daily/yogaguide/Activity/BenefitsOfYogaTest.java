/*
 * Robolectric test that drives the app from its launcher through AppHost. For each language it
 * opens the benefits menu and checks the menu title and the hidden banner. It then opens each of
 * the three image-linked pages and compares both shown texts with string resources named by a
 * prefix plus the page number. Back taps return through the activity stack between pages and, at
 * the end, to the start screen.
 */
package com.rentevan.daily.yogaguide.Activity;

import static com.rentevan.daily.yogaguide.Activity.TypesOfYogaTest.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.rentevan.daily.yogaguide.AppHost;
import com.rentevan.daily.yogaguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BenefitsOfYogaTest {

    @Test
    public void eachMenuImageOpensItsOwnPageInEachLanguage() throws Exception {
        String[] images = {"iv_yogbenefit", "iv_yog10benefits", "iv_physicallymentally"};
        AppHost host = new AppHost();
        host.launch();
        // Each row holds the button text, then the title and body prefixes, then the menu title
        // resource. In English, for example, page 1 expects "yogabenefitse1" and
        // "yogabenifitse_1".
        for (String[] language : new String[][] {{"हिंदी", "yogabenefits", "yogabenifits_", "yogabenifits"},
                {"English", "yogabenefitse", "yogabenifitse_", "yogabenifits_e"}}) {
            host.tap(language[0]);
            Activity menu = host.tap("Benefits of yoga");
            assertEquals(string(language[3]), host.texts().get(0));
            assertEquals(View.GONE, menu.findViewById(R.id.ad_layout_banner).getVisibility());
            for (int i = 0; i < images.length; i++) {
                assertTrue(host.tap(images[i]) instanceof BenefitsOfYogaSubActivity);
                assertEquals(List.of(string(language[1] + (i + 1)), string(language[2] + (i + 1))), host.texts());
                assertTrue(host.tap("iv_back") instanceof BenefitsOfYogaActivity);
            }
            // Returns to the start screen so that the next language button is on screen for the
            // next round.
            host.tap("iv_back");
        }
    }
}
