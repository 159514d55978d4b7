/*
 * Robolectric tests that drive the app's screens against a local tag HTTP server, which is started
 * once for the class and whose address is set as a system property. Each test seeds the stored
 * counter before it builds MainActivity, and Robolectric gives each test a fresh application, so
 * the counter starts at 0. The shown helper idles the main looper before it reads the container's
 * fragment, so pending transactions and posted callbacks have run. Network replies arrive on
 * another thread, so tests poll with short sleeps and idle the looper on each round.
 */
package com.dratalor.keywordgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dratalor.keywordgenerator.ui.main.MainActivity;
import com.dratalor.keywordgenerator.ui.main.reward.RewardFragment;
import com.dratalor.keywordgenerator.ui.main.tag.TagFragment;
import com.dratalor.keywordgenerator.ui.tagResult.TagResultActivity;
import com.dratalor.keywordgenerator.utils.AppPreference;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import tagserver.TagServer;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private static HttpServer server;

    @BeforeClass
    public static void startTagServer() throws Exception {
        // Port 0 lets the system pick a free port, and the real one is read back through
        // getAddress.
        server = TagServer.start(0);
        System.setProperty("java.vm.name", "Dalvik"); // Retrofit then calls back on the main thread, as on a device
        System.setProperty("keywordgenerator.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopTagServer() {
        // A delay of 0 stops at once, with no grace period for open exchanges.
        server.stop(0);
    }

    /**
     * Each call reads and rewrites the stored value, so the count ends at its old value plus
     * times.
     */
    private static void raiseCounter(int times) {
        for (int i = 0; i < times; i++) {
            AppPreference.getInstance(RuntimeEnvironment.getApplication()).increaseCounter();
        }
    }

    /**
     * The counter is raised before the activity is built, because setup runs create, start and
     * resume, and MainActivity reads the count then.
     */
    private static MainActivity startMain(int counter) {
        raiseCounter(counter);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks the generate button of whatever fragment is shown, so the caller must be on the tag
     * screen.
     */
    private static void generate(MainActivity activity, String query) {
        ((EditText) activity.findViewById(R.id.et_query)).setText(query);
        shown(activity).requireView().findViewById(R.id.generate).performClick();
    }

    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Only counts 0 and 1 are checked: 0 gives the reward screen and 1 gives the tag screen.
     */
    @Test
    public void startShowsRewardOnEveryFifthCountElseTags() {
        assertTrue(shown(startMain(0)) instanceof RewardFragment);
        assertTrue(shown(startMain(1)) instanceof TagFragment);
    }

    @Test
    public void rewardWithoutAdRaisesCounterAndSwitchesFragment() {
        MainActivity activity = startMain(0);
        shown(activity).requireView().findViewById(R.id.reward).performClick();
        assertEquals(1, AppPreference.getInstance(activity).getCounter());
        assertTrue(shown(activity) instanceof TagFragment);

        // Three raises take the count from 1 to 4, and the next reward click is expected to bring
        // the reward screen back.
        raiseCounter(3);
        activity.onRewardClicked();
        assertTrue(shown(activity) instanceof RewardFragment);
    }

    @Test
    public void emptyQueryShowsErrorAndSendsNothing() {
        // Counter 1 opens the tag screen. Clicking with an empty field must set the error and
        // leave the count at the seeded 1.
        MainActivity activity = startMain(1);
        shown(activity).requireView().findViewById(R.id.generate).performClick();
        TextInputLayout queryLayout = activity.findViewById(R.id.ti_query);
        assertEquals("Empty Field is Not Allowed", queryLayout.getError().toString());
        assertEquals(1, AppPreference.getInstance(activity).getCounter());
    }

    @Test
    public void queryOpensResultsWithServerTags() throws Exception {
        MainActivity activity = startMain(1);
        // The server trims the query, splits it on whitespace and returns the whole phrase, then
        // each word followed by its pair with the next word: "seo keyword tool", "seo", "seo
        // keyword", "keyword", "keyword tool", "tool".
        generate(activity, " seo keyword tool ");
        Intent started = null;
        // Polls up to 100 times, 100 ms apart (about 10 s), so the reply's callback can start
        // TagResultActivity.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(100);
            shown(activity);
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(TagResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Arrays.asList("seo keyword tool", "seo", "seo keyword", "keyword", "keyword tool", "tool"),
                started.getStringArrayListExtra("TAG_RESULTS"));
        // A successful request takes the count from the seeded 1 to 2.
        assertEquals(2, AppPreference.getInstance(activity).getCounter());
    }

    @Test
    public void failedRequestShowsErrorAndLateReplyAfterRotationIsDropped() throws Exception {
        // The port is kept so the server can be restarted on the address the app already uses.
        int port = server.getAddress().getPort();
        server.stop(0);
        MainActivity activity = startMain(1);
        generate(activity, "seo");
        TextInputLayout queryLayout = activity.findViewById(R.id.ti_query);
        // Waits up to about 5 s for the connection failure to show as an error on the field.
        for (int i = 0; i < 100 && queryLayout.getError() == null; i++) {
            Thread.sleep(50);
            shown(activity);
        }
        assertEquals("Network Error", String.valueOf(queryLayout.getError()));

        server = TagServer.start(port);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        generate(controller.get(), "seo");
        // Recreation right after sending destroys the activity that made the request, and the loop
        // idles for about 1 s so a late reply can arrive.
        controller.recreate();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shown(controller.get());
        }
        // The count stays 1 because neither the failed request nor the reply after recreation may
        // raise it; both activities share one preferences file.
        assertEquals(1, AppPreference.getInstance(activity).getCounter());
    }

    @Test
    public void checkedChipsAreCopied() {
        // The three tags are passed under the same TAG_RESULTS key that the results screen was
        // shown to receive above.
        Intent intent = new Intent(Intent.ACTION_MAIN).putStringArrayListExtra("TAG_RESULTS",
                new ArrayList<>(Arrays.asList("seo", "keyword", "tool")));
        TagResultActivity activity = Robolectric.buildActivity(TagResultActivity.class, intent).setup().get();
        ChipGroup chipGroup = activity.findViewById(R.id.chipgroup);
        assertEquals(3, chipGroup.getChildCount());
        chipGroup.getChildAt(0).performClick();
        chipGroup.getChildAt(2).performClick();
        // Chip 0 is checked and then unchecked again, which leaves only chip 2, so the clip holds
        // "tool" with a comma and newline.
        chipGroup.getChildAt(0).performClick();
        activity.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("tool,\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardScreenOpensItsLayout() {
        Reward activity = Robolectric.buildActivity(Reward.class).setup().get();
        // Checks only that the Reward screen sets one view as its content.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
