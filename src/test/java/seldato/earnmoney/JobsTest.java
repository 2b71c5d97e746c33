/*
 * Robolectric tests that drive the start, wheel and redeem screens through their buttons and check
 * the points each screen shows, saves in the "your_prefs" preferences and passes on. Spins are
 * made predictable by swapping the wheel's random field for one that returns given turns in order,
 * and time moves only when the paused main looper is idled. Ad and Firebase use is checked only
 * through the lines the ad and Firebase classes log under the FacebookAds, MobileAds and Firebase
 * tags. A count of "interstitial shown" lines stands for the number of interstitials displayed.
 */
package seldato.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * These are the file and mode Activity_Main reads, so points written here reach every screen.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
    }

    /**
     * Defaults to -1 so that a total never saved can be told apart from a saved 0.
     */
    private static int saved() {
        return prefs().getInt("your_int_key", -1);
    }

    /**
     * Runs every main-looper task due within that time, such as the onAdLoaded answers posted by
     * loadAd().
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Counts only lines starting "interstitial shown", which the interstitial classes' show()
     * writes, so lines like "banner loaded" under the same tag are skipped.
     */
    private static int shown(String tag) {
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith("interstitial shown")).count();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the wheel as Activity_Main does, with the points to go on from, each spin turning by the given degrees. */
    private static Activity_Spin_Wheel wheel(int start, final int... turns) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Spin_Wheel.class).putExtra("INT", start);
        // setup() runs create, start and resume, so whatever the wheel does on opening is already
        // queued.
        Activity_Spin_Wheel activity = Robolectric.buildActivity(Activity_Spin_Wheel.class, intent).setup().get();
        // nextInt ignores its bound and returns the turns in order, so a test must pass one turn
        // per spin; a further spin would index past the array and throw.
        activity.random = new Random() {
            int spin;

            @Override
            public int nextInt(int bound) {
                return turns[spin++];
            }
        };
        return activity;
    }

    /** Taps spin, lets the wheel turn and returns the win dialog. */
    private static Dialog spin(Activity_Spin_Wheel activity) {
        // Pending tasks, such as ad loads queued on opening, run first, so the single task run
        // after the click is the one the spin posted.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.button).performClick();
        // Only one task runs here, so the interim "Wait.." text can be checked before the turn
        // ends.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("Wait..", activity.textView.getText().toString());
        // One second of looper time lets the turn finish and the win dialog appear.
        idle(1);
        return ShadowDialog.getLatestDialog();
    }

    private static Activity_Redeem redeem(int points) {
        // commit() writes at once, so the redeem screen sees these points when it is set up.
        prefs().edit().putInt("your_int_key", points).commit();
        return Robolectric.buildActivity(Activity_Redeem.class).setup().get();
    }

    private static void submit(Activity_Redeem activity, String number) {
        ((EditText) activity.findViewById(R.id.redeem_mob_number)).setText(number);
        activity.findViewById(R.id.redeem_submit).performClick();
    }

    @Test
    public void startOpensTheWheelWithTheSavedPoints() {
        prefs().edit().putInt("your_int_key", 40).commit();
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        main.findViewById(R.id.btn_start).performClick();
        Intent intent = next(main);
        assertEquals(Activity_Spin_Wheel.class.getName(), intent.getComponent().getClassName());
        // 40 is read back from the preferences at click time.
        assertEquals(40, intent.getIntExtra("INT", -1));
    }

    @Test
    public void spinShowsAndSavesTheSectorsPoints() {
        // Start 7 with a turn of 60: the sector shows 11 and the saved total is 7 + 11 = 18.
        Activity_Spin_Wheel activity = wheel(7, 60);
        Dialog dialog = spin(activity);
        assertEquals("11", activity.textView.getText().toString());
        assertEquals(18, saved());
        assertTrue(dialog.isShowing());
        assertEquals("11 Points", ((TextView) dialog.findViewById(R.id.dialog_score_id)).getText().toString());
    }

    @Test
    public void eachSpinCountsOnceAndTheZeroSectorShowsZero() {
        // Turns 90 then 0: 5 + 100 + 0 = 105 saved, so the first spin's points are not added again
        // after its dialog closes.
        Activity_Spin_Wheel activity = wheel(5, 90, 0);
        spin(activity).findViewById(R.id.cool_id).performClick();
        assertEquals("100", activity.textView.getText().toString());
        Dialog dialog = spin(activity);
        assertEquals("0 point", activity.textView.getText().toString());
        // The zero sector's label "0 point" goes into the dialog as it stands, before " Points".
        assertEquals("0 point Points", ((TextView) dialog.findViewById(R.id.dialog_score_id)).getText().toString());
        assertEquals(105, saved());
    }

    @Test
    public void closingTheWinDialogRequestsAdMobThenFacebook() {
        Activity_Spin_Wheel activity = wheel(0, 60, 60);
        // Lets the ads requested on opening load before the baseline Facebook count is taken.
        idle(1);
        int facebook = shown("FacebookAds");
        Dialog dialog = spin(activity);
        dialog.findViewById(R.id.cool_id).performClick();
        idle(1);
        assertFalse(dialog.isShowing());
        // The first close shows one AdMob interstitial and no Facebook one; the second close below
        // adds no AdMob one and two Facebook ones.
        assertEquals(1, shown("MobileAds"));
        assertEquals(facebook, shown("FacebookAds"));
        spin(activity).findViewById(R.id.cool_id).performClick();
        idle(1);
        assertEquals(1, shown("MobileAds"));
        assertEquals(facebook + 2, shown("FacebookAds"));
    }

    @Test
    public void walletRowOpensRedeem() {
        Activity_Spin_Wheel activity = wheel(0);
        activity.findViewById(R.id.rl_goto_wallet).performClick();
        assertEquals(Activity_Redeem.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void redeemNeedsANumberAndMoreThan20000Points() {
        // An empty number is refused first, even with 50000 points.
        submit(redeem(50000), "");
        assertEquals("Fill The Detail", ShadowToast.getTextOfLatestToast());

        // Exactly 20000 is refused: the total must be more than 20,000, so 20001 is the least that
        // passes.
        submit(redeem(20000), "9876543210");
        assertEquals("You need minimum 20,000 points", ShadowToast.getTextOfLatestToast());

        Activity_Redeem activity = redeem(20001);
        submit(activity, "9876543210");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Congratulation !,PayTm Money ", shadowOf(dialog).getTitle().toString());
        // The toast and finish come only after the positive button is clicked and the looper is
        // idled.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        assertEquals("Congrets..", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromTheWheelReturnsToMainWhichGoesOnFromTheSavedTotal() {
        Activity_Spin_Wheel activity = wheel(30, 60);
        spin(activity);
        // Back ends in finish() on a device; Robolectric's back press marks the activity finished without calling it.
        activity.finish();
        // finish() is expected to start Activity_Main again with FLAG_ACTIVITY_CLEAR_TOP, clearing
        // the screens above an existing main screen.
        Intent back = next(activity);
        assertEquals(Activity_Main.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        Activity_Main main = Robolectric.buildActivity(Activity_Main.class, back).setup().get();
        main.findViewById(R.id.btn_start).performClick();
        // 30 + 11 from the turn of 60 = 41, taken from the saved total when start is clicked.
        assertEquals(41, next(main).getIntExtra("INT", -1));
    }

    @Test
    public void backFromTheWalletClosesItAndRequestsAdMob() {
        Activity_Redeem activity = redeem(0);
        // Pressing back is expected to close the wallet and show one AdMob interstitial.
        activity.onBackPressed();
        idle(1);
        assertTrue(activity.isFinishing());
        assertEquals(1, shown("MobileAds"));
    }

    @Test
    public void screensLoadTheirAdsOnOpening() {
        wheel(0);
        idle(1);
        // Each screen shows two Facebook interstitials once its loads answer, so opening the
        // wallet raises the count from 2 to 4.
        assertEquals(2, shown("FacebookAds"));
        redeem(0);
        idle(1);
        assertEquals(4, shown("FacebookAds"));
        assertEquals("banner loaded", ShadowLog.getLogsForTag("MobileAds").get(0).msg);
        // Order matters: the /users reference is logged before the auth instance is taken.
        assertEquals("reference /users", ShadowLog.getLogsForTag("Firebase").get(0).msg);
        assertEquals("auth instance", ShadowLog.getLogsForTag("Firebase").get(1).msg);
    }
}
