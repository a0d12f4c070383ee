/*
 * Checks Main2Activity under Robolectric. An id from one to nine picks a song and a set of
 * pictures, and a timer changes the picture every five seconds. Destroying the activity releases
 * the player and stops the pictures from changing. Each test moves the main looper forward by hand
 * with idleFor, so the timed picture changes run only when a test advances the clock.
 */
package com.symevex.birdssongs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @Before
    public void hostKnowsTheClips() {
        // Gives every data source a one-second duration and no preparation delay, so
        // ShadowMediaPlayer can prepare and start the raw clips instead of rejecting an unknown
        // source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The drawable resource that the image view shows, or 0 for none. */
    private static int shown(Main2Activity activity, int viewId) {
        Drawable drawable = ((ImageView) activity.findViewById(viewId)).getDrawable();
        // getCreatedFromResId is the resource id that the shadow recorded when the drawable was
        // loaded, so it can be compared directly with R.drawable constants.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void birdPlaysItsSongAndCyclesItsPicturesUntilDestroyed() {
        // setup() runs create, start and resume with id 3, which selects sound3 and the
        // fork_tailed_storm pictures.
        ActivityController<Main2Activity> controller =
                Robolectric.buildActivity(Main2Activity.class, new Intent().putExtra("id", 3)).setup();
        Main2Activity activity = controller.get();
        MediaPlayer player = activity.mPlayer;
        assertEquals(R.raw.sound3, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.fork_tailed_storm_title, shown(activity, R.id.imageView10));
        assertEquals(R.drawable.fork_tailed_storm_pic1, shown(activity, R.id.imageView));

        // The first picture is still shown after the first five seconds. The following steps show
        // pic2 and pic3, then wrap back to pic1, so the cycle has three pictures.
        int[] everyFiveSeconds = {R.drawable.fork_tailed_storm_pic1, R.drawable.fork_tailed_storm_pic2,
                R.drawable.fork_tailed_storm_pic3, R.drawable.fork_tailed_storm_pic1};
        for (int pic : everyFiveSeconds) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(pic, shown(activity, R.id.imageView));
        }

        // After destroy the player must be in the END state, which means it was released. A
        // further five seconds must leave pic1 in place, which shows that the timer no longer
        // fires.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.drawable.fork_tailed_storm_pic1, shown(activity, R.id.imageView));
    }

    @Test
    public void idOutsideOneToNineOrNoIdPlaysNothing() {
        // Covers an id above nine, no extras at all, and extras with no "id" key.
        Intent[] intents = {new Intent().putExtra("id", 10), new Intent(), new Intent().putExtra("other", 1)};
        for (Intent intent : intents) {
            Main2Activity activity = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertNull(activity.mPlayer);
            assertEquals(0, shown(activity, R.id.imageView10));
            assertEquals(0, shown(activity, R.id.imageView));
            // Even after five seconds have passed, times must still be 1 for each of these
            // intents.
            assertEquals(1, activity.times);
        }
    }
}
