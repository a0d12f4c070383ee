/*
 * Plays one bird's sound and cycles through its pictures, with the bird chosen by an integer "id"
 * extra in the launching intent. onCreate loads two banner ads, reads the id and passes it to
 * playBird, which maps ids 1 to 9 to a raw sound and four drawables. playSound starts a
 * MediaPlayer. playPics shows the first picture and the title, stores the three pictures in fields
 * and calls start. start posts the runnable after five seconds, and the runnable calls start
 * again, so the pictures keep changing. The started flag and the handler's pending posts are
 * shared state that stop clears and onDestroy relies on.
 */
package com.symevex.birdssongs;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.mobfox.sdk.bannerads.Banner;
import com.mobfox.sdk.bannerads.BannerListener;

public class Main2Activity extends AppCompatActivity {
    MediaPlayer mPlayer;
    ImageView image;
    private boolean started = false;
    private Handler handler = new Handler();
    int times = 1; int pic1, pic2, pic3;
    // Shows the three pictures in turn, rescheduling itself while started
    private Runnable runnable = new Runnable(){
        @Override
        public void run(){
            image = (ImageView)findViewById(R.id.imageView);

            // times picks a stored picture. playPics has already shown pic1 and times starts at 1,
            // so the first tick, five seconds in, shows pic1 again before moving on.
            switch(times) {
                case 1:
                    image.setImageResource(pic1);
                    break;
                case 2:
                    image.setImageResource(pic2);
                    break;
                case 3:
                    image.setImageResource(pic3);
                    break;
            }
            times ++;
            // After pic3 is shown, times becomes 4 and is reset to 1, so the order is 1, 2, 3, 1,
            // 2, and so on.
            if (times == 4) times = 1;
            // The loop continues only while started is true. stop() removes any pending post and
            // clears the flag, so a tick that is already running does not post another.
            if (Main2Activity.this.started) {
                Main2Activity.this.start();
            }
        }
    };
    int id = 0;

    public void stop() {
        started = false;
        handler.removeCallbacks(runnable);
    }
    /**
     * Posts a single delayed run. The runnable reposts itself through this method, and that is
     * what produces the five-second cycle.
     */
    public void start() {
        started = true;
        handler.postDelayed(runnable, 5000);
    }


    @Override
    public void onDestroy() {
        // mPlayer stays null when playBird matched no id, because playSound is then never called.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
        // Cancels any pending picture change so the runnable does not touch views after the
        // activity is destroyed.
        stop();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        MobileAds.initialize(getApplicationContext(),
                getString(R.string.admob_appid));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The banner field is assigned only here. onPause, onResume and onRequestPermissionsResult
        // use it, so they depend on onCreate having run first.
        banner = (Banner) this.findViewById(R.id.banner);
        banner.setListener(new BannerListener() {
            @Override
            public void onBannerLoaded(View banner) {
            }

            @Override
            public void onBannerError(View banner, Exception error) {
            }

            @Override
            public void onBannerClicked(View banner) {
            }

            @Override
            public void onBannerClosed(View banner) {
            }

            @Override
            public void onBannerFinished() {
            }

            @Override
            public void onNoFill(View view) {

            }

        });
        banner.setInventoryHash("<your-publication-hash>");
        banner.load();

        Bundle extras = getIntent().getExtras();
        if (extras !=null)
        {
            // An absent "id" extra leaves id at 0; for that or any id outside 1 to 9, playBird
            // does nothing.
            id = extras.getInt("id");
        }
        playBird(id);
    }

    /**
     * Ids 1 to 9 each select sound N, the three pictures of one bird and its title image. Any
     * other value falls through, so no sound plays and the layout's own images stay in place.
     */
    public void playBird(int num) {
        switch(num) {
            case 1:
                playSound(R.raw.sound1);
                playPics(R.drawable.bean_goose_pic1, R.drawable.bean_goose_pic2,
                        R.drawable.bean_goose_pic3, R.drawable.bean_goose_title);
               break;
            case 2:
                playSound(R.raw.sound2);
                playPics(R.drawable.emperor_goose_pic1, R.drawable.emperor_goose_pic2,
                        R.drawable.emperor_goose_pic3, R.drawable.emperor_goose_title);
                break;
            case 3:
                playSound(R.raw.sound3);
                playPics(R.drawable.fork_tailed_storm_pic1, R.drawable.fork_tailed_storm_pic2,
                        R.drawable.fork_tailed_storm_pic3, R.drawable.fork_tailed_storm_title);
                break;
            case 4:
                playSound(R.raw.sound4);
                playPics(R.drawable.great_blue_heron_pic1, R.drawable.great_blue_heron_pic2,
                        R.drawable.great_blue_heron_pic3, R.drawable.great_blue_heron_title);
                break;
            case 5:
                playSound(R.raw.sound5);
                playPics(R.drawable.northern_fulmar_pic1, R.drawable.northern_fulmar_pic2,
                        R.drawable.northern_fulmar_pic3, R.drawable.northern_fulmar_title);
                break;
            case 6:
                playSound(R.raw.sound6);
                playPics(R.drawable.pacific_loon_pic1, R.drawable.pacific_loon_pic2,
                        R.drawable.pacific_loon_pic3, R.drawable.pacific_loon_title);
                break;
            case 7:
                playSound(R.raw.sound7);
                playPics(R.drawable.red_necked_grebe_pic1, R.drawable.red_necked_grebe_pic2,
                        R.drawable.red_necked_grebe_pic3, R.drawable.red_necked_grebe_title);
                break;
            case 8:
                playSound(R.raw.sound8);
                playPics(R.drawable.red_throated_loon_pic1, R.drawable.red_throated_loon_pic2,
                        R.drawable.red_throated_loon_pic3, R.drawable.red_throated_loon_title);
                break;
            case 9:
                playSound(R.raw.sound9);
                playPics(R.drawable.yellow_billed_loon_pic1, R.drawable.yellow_billed_loon_pic2,
                        R.drawable.yellow_billed_loon_pic3, R.drawable.yellow_billed_loon_title);
                break;
        }
    }

    public void playSound(int sound) {

        // Each call replaces mPlayer, so only the last player created is stopped and released in
        // onDestroy.
        mPlayer = MediaPlayer.create(this, sound);
        mPlayer.start();
    }
    /**
     * The parameters shadow the pic fields, so this. is needed to store them for the runnable. The
     * title image is set once; only the main imageView is cycled.
     */
    public void playPics(int pic1, int pic2, int pic3, int title) {
        ImageView title1 = (ImageView)findViewById(R.id.imageView10);
        ImageView image = (ImageView)findViewById(R.id.imageView);
        image.setImageResource(pic1);
        title1.setImageResource(title);
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.pic3 = pic3;
        start();
    }

    Banner banner;
    /**
     * Passes permission results to the banner view.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        banner.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Keeps the banner paused in step with the activity, and onResume below resumes it the
        // same way.
        banner.onPause();
    }

    @Override
    protected void onResume(){
        super.onResume();
        banner.onResume();
    }
}
