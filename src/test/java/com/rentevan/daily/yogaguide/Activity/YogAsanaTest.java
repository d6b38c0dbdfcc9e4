/*
 * Tests the Yoga asana section. The list must show twelve pose names in each language and open the
 * pager at the tapped row. Every row must then pass TypesOfYogaTest.checkPages, using the
 * "yog_asana" position extra and the "yogaasane" English prefix. The first test changes language
 * by going back to the start screen and tapping the other button.
 */
package com.rentevan.daily.yogaguide.Activity;

import static com.rentevan.daily.yogaguide.Activity.TypesOfYogaTest.checkPages;
import static com.rentevan.daily.yogaguide.Activity.TypesOfYogaTest.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rentevan.daily.yogaguide.AppHost;
import com.rentevan.daily.yogaguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class YogAsanaTest {

    @Test
    public void listShowsTheTwelveNamesPerLanguageAndARowTapOpensThePagerThere() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        host.tap("हिंदी");
        Activity list = host.tap("Yoga asana");
        List<String> hindi = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            hindi.add(string("yogaasan" + i));
        }
        // Index 0 of the texts is the heading, so entries 1 to 12 must be yogaasan1 to yogaasan12
        // in order.
        assertEquals(hindi, host.texts().subList(1, 13));
        assertEquals(View.GONE, list.findViewById(R.id.ad_layout).getVisibility());

        host.tap("iv_back");
        // On the start screen the section buttons are still shown, so the language can be switched
        // there before reopening the list.
        host.tap("English");
        host.tap("Yoga asana");
        assertEquals(string("yogaasane12"), host.texts().get(12));
        Activity page = host.tap(string("yogaasane9"));
        assertTrue(page instanceof Yog_Asana_Content_Activity);
        // The ninth row opens the pager at index 8, counting from zero.
        assertEquals(8, ((ViewPager) page.findViewById(R.id.vp_yogasana)).getCurrentItem());
        assertEquals(string("yogaasane9"), ((TextView) host.find("tv_exetitle")).getText().toString());
    }

    @Test
    public void everyPageMatchesItsRowAndPages() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        host.tap("English");
        Yog_Asana_Activity list = (Yog_Asana_Activity) host.tap("Yoga asana");
        // dataArrayList, read straight from the activity, supplies the rows that checkPages walks
        // and their image ids.
        assertEquals(12, list.dataArrayList.size());
        checkPages(host, new Intent(list, Yog_Asana_Content_Activity.class), "yog_asana", list.dataArrayList, "yogaasane", "vp_yogasana");
    }
}
