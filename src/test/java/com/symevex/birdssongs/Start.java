/*
 * Drives the app through both screens. It saves the list screen as a PNG, clicks the chosen row,
 * and builds Main2Activity from the intent that MainActivity started. After five seconds of looper
 * time it saves that screen and prints the resource name of the playing clip.
 */
package com.symevex.birdssongs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command, {@code mvn test -Dtest=Start -Dbird=N}: runs the app in Robolectric, the host's
 * stand-in, taps bird N in the launcher's list and saves both screens under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // A sixty-second clip length lasts longer than the five seconds advanced before the
        // capture.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        save(main, "target/start-list.png");

        ListView list = (ListView) main.findViewById(R.id.listView);
        // The bird property counts from one and defaults to 1, so bird N is list position N - 1.
        shadowOf(list).performItemClick(Integer.getInteger("bird", 1) - 1);
        // Robolectric only records the started intent and does not launch it, so the bird screen
        // is built from that intent here.
        Main2Activity bird = Robolectric.buildActivity(Main2Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        save(bird, "target/start-bird.png");
        System.out.println("Playing: "
                + bird.getResources().getResourceEntryName(shadowOf(bird.mPlayer).getSourceResId()));
    }

    private static void save(Activity activity, String path) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
