/*
 * Robolectric tests of the Types of yoga section: the five-category menu, each category's pose
 * list, the swipe pager of pose pages, and its countdown timer. The five parallel arrays are
 * indexed by category: menu image id, row count, English string prefix, pager view id and content
 * activity. The static helpers are also used by other test classes. checkPages walks every row of
 * a list through its pager, and runTimer starts a page's countdown and reads it after idling the
 * main looper.
 */
package com.rentevan.daily.yogaguide.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rentevan.daily.yogaguide.AppHost;
import com.rentevan.daily.yogaguide.DataClass.SubTypesOfYogaData;
import com.rentevan.daily.yogaguide.R;
import com.rentevan.daily.yogaguide.Utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class TypesOfYogaTest {
    /**
     * Entries at one index belong together; index 1, for example, is the vastuvat menu image, 11
     * rows, prefix "vastuvate", pager vp_vastuvat and TypesOfYpogaContent2Activity.
     */
    static final String[] MENU = {"iv_pashuvatasana", "iv_vastuvatasana", "iv_prakrutiasana", "iv_ang_mudravatasana", "iv_yodinameasana"};
    static final int[] SIZES = {25, 11, 6, 13, 13};
    static final String[] NAMES_E = {"pashuvate", "vastuvate", "prakrutie", "angamudravarte", "yoginaame"};
    static final String[] PAGERS = {"vp_pashuvat", "vp_vastuvat", "vp_prakruti", "vp_aang_mudravat", "vp_yoginame"};
    static final Class<?>[] CONTENT = {TypesOfYpogaContentActivity.class, TypesOfYpogaContent2Activity.class,
            TypesOfYpogaContent3Activity.class, TypesOfYpogaContent4Activity.class, TypesOfYpogaContent5Activity.class};

    /**
     * Looks the id up by name at run time, so a missing resource gives id 0 and getString throws
     * instead of returning wrong text.
     */
    public static String string(String name) {
        return RuntimeEnvironment.getApplication().getString(id(name, "string"));
    }

    /**
     * getIdentifier returns 0 when the app package has no resource with that name and type.
     */
    static int id(String name, String type) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, type, "com.rentevan.daily.yogaguide");
    }

    /**
     * Robolectric records which resource a drawable was created from, so tests can compare image
     * ids without comparing pixels.
     */
    static int drawableOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /**
     * Leaves the host on the Types of yoga menu, with Constant.language set by the tapped language
     * button.
     */
    public static AppHost menu(String language) throws Exception {
        AppHost host = new AppHost();
        host.launch();
        host.tap(language);
        host.tap("Types of yoga");
        return host;
    }

    @Test
    public void menuOpensEachCategoryAndTheBeforeAsanaPage() throws Exception {
        AppHost host = menu("English");
        assertEquals(View.GONE, host.current().findViewById(R.id.ad_layout).getVisibility());
        for (int c = 0; c < MENU.length; c++) {
            Activity list = host.tap(MENU[c]);
            assertTrue(list instanceof TypesOfYogaSubActivity);
            // The list adapter's item count must equal SIZES for this category.
            assertEquals(SIZES[c], ((RecyclerView) list.findViewById(R.id.rv_sublist_yoga)).getAdapter().getItemCount());
            assertEquals(View.GONE, list.findViewById(R.id.ad_layout_rectangle_banner).getVisibility());
            assertTrue(host.tap("iv_back") instanceof TypesOfYogaActivity);
        }
        Activity before = host.tap("iv_before_asana");
        assertTrue(before instanceof Before_Asana_Content_Activity);
        assertEquals(string("yogabeforee_1"), ((TextView) before.findViewById(R.id.tv_beforeasanacontent)).getText().toString());
        assertEquals(View.GONE, before.findViewById(R.id.ad_layout_banner).getVisibility());
    }

    @Test
    public void listsShowTheirNamesPerLanguageAndARowTapOpensThePagerThere() throws Exception {
        AppHost host = menu("हिंदी");
        host.tap("iv_prakrutiasana");
        // Index 0 is the list heading and the rows follow it, so get(6) is the sixth pose name.
        assertEquals(string("prakruti"), host.texts().get(0));
        assertEquals(string("prakruti6"), host.texts().get(6));

        host = menu("English");
        host.tap("iv_vastuvatasana");
        assertEquals(string("vastuvat_e"), host.texts().get(0));
        assertEquals(string("vastuvate11"), host.texts().get(11));
        // Tapping the fourth row must open the pager at index 3, with that pose as the page title.
        Activity page = host.tap(string("vastuvate4"));
        assertTrue(page instanceof TypesOfYpogaContent2Activity);
        assertEquals(3, ((ViewPager) page.findViewById(R.id.vp_vastuvat)).getCurrentItem());
        assertEquals(string("vastuvate4"), ((TextView) host.find("tv_exetitle")).getText().toString());
    }

    /** Every page shows its own pose, as its row does, and previous and next move or say there is no more. */
    @Test
    public void everyPageMatchesItsRowAndPages() throws Exception {
        // Set directly because this test opens the list activities by intent and never passes the
        // start screen.
        Constant.language = "english";
        AppHost host = new AppHost();
        for (int c = 0; c < CONTENT.length; c++) {
            // The "types_of_yoga" extra picks the category by its index in the arrays above.
            TypesOfYogaSubActivity list = (TypesOfYogaSubActivity) host.open(new Intent(RuntimeEnvironment.getApplication(), TypesOfYogaSubActivity.class).putExtra("types_of_yoga", c));
            assertEquals(SIZES[c], list.dataArrayList.size());
            checkPages(host, new Intent(list, CONTENT[c]), "subcat1", list.dataArrayList, NAMES_E[c], PAGERS[c]);
        }
    }

    /**
     * Opens the pager at each row in turn and checks that page, then its previous and next. Its timer
     * starts a full minute after a run to the end, after its view is rebuilt and after it is left.
     */
    public static void checkPages(AppHost host, Intent pager, String positionExtra, List<SubTypesOfYogaData> rows,
            String names, String pagerId) throws Exception {
        // Each row is checked twice, once stepping back and once stepping forward, each time on a
        // freshly opened pager activity.
        for (int i = 0; i < rows.size(); i++) {
            String name = rows.get(i).getName();
            assertEquals(string(names + (i + 1)), name);
            for (boolean next : new boolean[] {false, true}) {
                Activity page = host.open(new Intent(pager).putExtra(positionExtra, i).putExtra("title1", name));
                String where = pager.getComponent().getShortClassName() + " page " + i;
                // where names the pager class and the row, so a failing assertion says which page
                // broke.
                assertEquals(where, name, ((TextView) host.find("tv_exetitle")).getText().toString());
                // The row's img string parses to the drawable id that the page must show.
                assertEquals(where, Integer.parseInt(rows.get(i).getImg()), drawableOf(host.find("iv")));
                String description = string(names + "_" + (i + 1));
                // Compares only the first 30 shown characters, since the shown text may be cut and
                // end in a read-more label.
                assertTrue(where, description.startsWith(((TextView) host.find("tv_content")).getText().toString().substring(0, 30)));
                assertEquals(where, View.GONE, page.findViewById(R.id.ad_layout_banner).getVisibility());

                ViewPager pages = page.findViewById(id(pagerId, "id"));
                if (next) {
                    // A swipe two pages away and back rebuilds the page's view while its timer runs.
                    runTimer(where, host, 20500, 40);
                    // Jumps two pages away while staying in range: rows 0 and 1 go to 2 and 3, and
                    // every other row goes back two.
                    pages.setCurrentItem(i < 2 ? i + 2 : i - 2, false);
                    pages.setCurrentItem(i, false);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                } else {
                    // A run to the end shows 0 and the start button again.
                    runTimer(where, host, 61000, 0);
                    assertEquals(where, R.drawable.start_e, drawableOf(host.find("iv_mcount")));
                }
                View button = host.find("iv_mcount");
                // Starts a new countdown that is still running when the arrow button leaves the
                // page.
                runTimer(where, host, 20500, 40);
                ShadowToast.reset();
                host.tap(next ? "iv_forwardactivity" : "iv_backactivity");
                // Clamped at the ends; with 25 rows, next from i = 24 expects 24, and previous
                // from i = 0 expects 0.
                int expected = next ? Math.min(i + 1, rows.size() - 1) : Math.max(i - 1, 0);
                assertEquals(where, expected, pages.getCurrentItem());
                boolean end = next ? i == rows.size() - 1 : i == 0;
                // Only a press at an end shows a toast; otherwise the latest toast is null,
                // because the toasts were reset just before the tap.
                assertEquals(where, end ? "There is no content available" : null, ShadowToast.getTextOfLatestToast());
                if (!end) {
                    // Back on the page that was left while its timer ran.
                    pages.setCurrentItem(i, false);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    // The same view object must be found again, so the page's view was kept rather
                    // than rebuilt on return.
                    assertEquals(where, button, host.find("iv_mcount"));
                    // Expecting 55 after 5.5 s means the countdown starts again from 60 (60 − 5)
                    // instead of going on from the 40 shown before.
                    runTimer(where, host, 5500, 55);
                }
            }
        }
    }

    /** Taps the page's count button, which must start a countdown, and checks the count (or one less) after the given time. */
    static void runTimer(String where, AppHost host, long millis, int count) {
        View button = host.find("iv_mcount");
        button.performClick();
        // A started countdown swaps the button image to stop_e, the English variant.
        assertEquals(where, R.drawable.stop_e, drawableOf(button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        int shown = Integer.parseInt(((TextView) host.find("tv_count")).getText().toString());
        // Allows one tick of slack for a tick that lands at the edge of the idle; for example,
        // 20.5 s from 60 accepts 40 or 39.
        assertTrue(where + " shows " + shown, shown == count || shown == count - 1);
    }

    @Test
    public void timerStartsCountsDownPausesAndResumes() throws Exception {
        AppHost host = menu("हिंदी");
        host.tap("iv_yodinameasana");
        host.tap(string("yoginaam3"));
        TextView count = (TextView) host.find("tv_count");
        View button = host.find("iv_mcount");
        // Hindi pages use the _h button images instead of the _e ones.
        assertEquals(R.drawable.start_h, drawableOf(button));

        button.performClick();
        assertEquals(R.drawable.stop_h, drawableOf(button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10500));
        int afterTen = Integer.parseInt(count.getText().toString());
        // After ten and a half seconds from 60 the count is 50, or 49 with one tick of slack.
        assertTrue("" + afterTen, afterTen >= 49 && afterTen <= 50);

        button.performClick();
        assertEquals(R.drawable.start_h, drawableOf(button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // While paused, 20 s pass and the shown count stays exactly the same.
        assertEquals("" + afterTen, count.getText().toString());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        int resumed = Integer.parseInt(count.getText().toString());
        // The resume continues from the paused value, so 5.5 s later the count is four to six
        // below it and is not back at 60.
        assertTrue("" + resumed, resumed >= afterTen - 6 && resumed <= afterTen - 4);
    }
}
