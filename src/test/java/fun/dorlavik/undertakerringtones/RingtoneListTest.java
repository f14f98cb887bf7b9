/*
 * Drives both pages through clicks and checks four things: row contents, playback with the shared
 * MainActivity.mediaPlayer, hearts saved through FavoritePrefs, and the intents a row tap starts.
 * Each test expects no hearts except those it sets itself.
 */
package fun.dorlavik.undertakerringtones;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import data.FavoritePrefs;

import fun.dorlavik.undertakerringtones.activities.MainActivity;
import fun.dorlavik.undertakerringtones.activities.SetRingtoneActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import x5.b_2;

@RunWith(RobolectricTestRunner.class)
public class RingtoneListTest {
    @Test
    public void showsARowPerShippedRingtoneThroughTheAdWrapper() {
        App.start();
        RecyclerView page = App.allPage();
        assertTrue(page.getAdapter() instanceof b_2);
        assertEquals(App.ALL, App.names(page));
        // Every row starts idle: play shown, pause hidden, no progress, heart off.
        for (int i = 0; i < App.ALL.size(); i++) {
            assertEquals(View.VISIBLE, App.row(page, i, R.id.iv_play).getVisibility());
            assertEquals(View.GONE, App.row(page, i, R.id.iv_pause).getVisibility());
            assertEquals(0, ((ProgressBar) App.row(page, i, R.id.progressBar)).getProgress());
            assertFalse(App.row(page, i, R.id.sb_favorite).isSelected());
        }
    }

    @Test
    public void playsOneRowAtATimeAndResetsOnCompletion() {
        // Every source reports a 1000 ms duration and no preparation delay, so playback starts at
        // once and completes after one simulated second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        App.start();
        RecyclerView page = App.allPage();

        App.row(page, 0, R.id.iv_play).performClick();
        App.settle();
        // Tapping play stores the new player in the static field, and its source must be row 0's
        // raw sound.
        MediaPlayer first = MainActivity.mediaPlayer;
        assertTrue(first.isPlaying());
        assertEquals(R.raw.low_hum, shadowOf(first).getSourceResId());
        assertEquals(View.VISIBLE, App.row(page, 0, R.id.iv_pause).getVisibility());
        assertTrue(((ProgressBar) App.row(page, 0, R.id.progressBar)).getProgress() > 0);

        App.row(page, 1, R.id.iv_play).performClick();
        App.settle();
        // Playing another row replaces the player and releases the old one, which Robolectric
        // shows as END. Row 0 returns to its play icon.
        assertNotSame(first, MainActivity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.raw.high_beep, shadowOf(MainActivity.mediaPlayer).getSourceResId());
        assertEquals(View.VISIBLE, App.row(page, 0, R.id.iv_play).getVisibility());

        // Pause stops the current player but keeps it in the field, and the row shows play again.
        App.row(page, 1, R.id.iv_pause).performClick();
        App.settle();
        assertFalse(MainActivity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, App.row(page, 1, R.id.iv_play).getVisibility());

        App.row(page, 2, R.id.iv_play).performClick();
        // Two seconds passes the 1000 ms duration, so completion clears the static player and
        // resets the row's progress to 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(MainActivity.mediaPlayer);
        assertEquals(0, ((ProgressBar) App.row(page, 2, R.id.progressBar)).getProgress());
    }

    @Test
    public void heartTogglesTheItemAndPrefsAndLastsAcrossARestart() {
        App.start();
        // Row 3 is Rising Sweep, and the heart view's selected state mirrors the item's flag.
        View heart = App.row(App.allPage(), 3, R.id.sb_favorite);
        heart.performClick();
        assertTrue(heart.isSelected());
        assertTrue(MyApplications.getInstance().allRingtones.get(3).isFavorite());

        // A second start reloads the list, so the heart must come back from the saved preference.
        App.start();
        assertTrue(App.row(App.allPage(), 3, R.id.sb_favorite).isSelected());
        assertTrue(MyApplications.getInstance().allRingtones.get(3).isFavorite());

        App.row(App.allPage(), 3, R.id.sb_favorite).performClick();
        assertFalse(App.row(App.allPage(), 3, R.id.sb_favorite).isSelected());
        // Unhearting writes false to the preference, and the all page keeps every row.
        assertFalse(new FavoritePrefs(MyApplications.getInstance()).isFavorite(3));
        assertEquals(App.ALL, App.names(App.allPage()));
    }

    @Test
    public void favoritesPageListsOnlyHeartedAndDropsAnUnheartedRowAtOnce() {
        MainActivity activity = App.start();
        App.row(App.allPage(), 0, R.id.sb_favorite).performClick();
        // Hearts Low Hum and Rising Sweep; the favourites page lists them in shipped order.
        App.row(App.allPage(), 3, R.id.sb_favorite).performClick();
        App.showFavorites(activity);
        assertEquals(List.of("Low Hum", "Rising Sweep"), App.names(App.favoritePage()));

        // Unhearting on the favourites page removes that row once the main looper settles.
        App.row(App.favoritePage(), 0, R.id.sb_favorite).performClick();
        App.settle();
        assertEquals(List.of("Rising Sweep"), App.names(App.favoritePage()));
        // The row that moved up opens its new place.
        App.row(App.favoritePage(), 0, R.id.relativeLayout).performClick();
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("position", -1));
    }

    @Test
    public void favoritesPageMadeVisibleBeforeItsViewExistsListsTheHeartedOnes() {
        new FavoritePrefs(RuntimeEnvironment.getApplication()).setFavorite(2, true);
        // The preference for id 2 is saved before the activity exists. The pager switches to the
        // favourites page after create but before start, so that page is chosen before its view is
        // made.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        ((ViewPager) controller.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        controller.start().resume().visible();
        App.settle();
        assertEquals(List.of("Square Buzz"), App.names(App.favoritePage()));
    }

    @Test
    public void tappingARowOpensTheSetterAndAsksForTheInterstitial() {
        MainActivity activity = App.start();
        App.row(App.allPage(), 2, R.id.relativeLayout).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetRingtoneActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("position", -1));
        // Defaults opposite to the expected values prove each extra is present.
        assertFalse(open.getBooleanExtra("isFromFavorite", true));
        // One row tap gives one InterstitialAds log line, that is one ad request.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAds").size());

        App.row(App.allPage(), 4, R.id.sb_favorite).performClick();
        App.showFavorites(activity);
        // Pluck is the only favourite, so it is row 0, and tapping its progress bar opens the
        // setter as well.
        App.row(App.favoritePage(), 0, R.id.progressBar).performClick();
        open = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, open.getIntExtra("position", -1));
        assertTrue(open.getBooleanExtra("isFromFavorite", false));
    }
}
