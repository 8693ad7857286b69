/*
 * Runs as a started service that keeps replacing the system wallpaper with a randomly chosen
 * drawable, then reposts itself on a handler so the change repeats. onStartCommand and
 * onTaskRemoved both cancel any pending run and post a fresh one, which keeps a single repeating
 * chain, and onDestroy cancels it. Each run reads the screen size, resets the wallpaper manager
 * and applies the picked resource.
 */
package com.ralrinex.maheshhdwallpapers;

import android.app.Service;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.Random;

public class Myservice extends Service {
    /**
     * Created with the no-argument constructor while the service object is built, so it is bound
     * to the main thread's looper and every run of the runnable happens there.
     */
    private Handler imageHandler = new Handler();
    /**
     * Refilled on each run, so a display size change is picked up at the next wallpaper change.
     */
    DisplayMetrics metrics;

    /**
     * The same 33 resources are repeated three times, giving 99 entries. Each image therefore has
     * 3 chances in 99 per draw, an even 1 in 33.
     */
    int[] drawableImages = new int[] {
            R.drawable.mahesh_v1_001, R.drawable.mahesh_v1_01, R.drawable.mahesh_v1_02, R.drawable.mahesh_v1_03, R.drawable.mahesh_v1_04, R.drawable.mahesh_v1_05, R.drawable.mahesh_v1_06, R.drawable.mahesh_v1_07, R.drawable.mahesh_v1_08, R.drawable.mahesh_v1_09, R.drawable.mahesh_v1_10, R.drawable.mahesh_v1_11, R.drawable.mahesh_v1_12,
            R.drawable.mahesh_v1_13, R.drawable.mahesh_v1_14, R.drawable.mahesh_v1_15, R.drawable.mahesh_v1_16, R.drawable.mahesh_v1_17, R.drawable.mahesh_v1_18,
            R.drawable.mahesh_v1_19, R.drawable.mahesh_v1_20, R.drawable.mahesh_v1_21, R.drawable.mahesh_v1_22, R.drawable.mahesh_v1_23, R.drawable.mahesh_v1_24, R.drawable.mahesh_v1_25,
            R.drawable.mahesh_v1_26, R.drawable.mahesh_v1_27, R.drawable.mahesh_v1_28, R.drawable.mahesh_v1_29, R.drawable.mahesh_v1_30, R.drawable.mahesh_v1_31, R.drawable.mahesh_v1_32,
            R.drawable.mahesh_v1_001, R.drawable.mahesh_v1_01, R.drawable.mahesh_v1_02, R.drawable.mahesh_v1_03, R.drawable.mahesh_v1_04,
            R.drawable.mahesh_v1_05, R.drawable.mahesh_v1_06, R.drawable.mahesh_v1_07, R.drawable.mahesh_v1_08, R.drawable.mahesh_v1_09, R.drawable.mahesh_v1_10, R.drawable.mahesh_v1_11, R.drawable.mahesh_v1_12,
            R.drawable.mahesh_v1_13, R.drawable.mahesh_v1_14,
            R.drawable.mahesh_v1_15, R.drawable.mahesh_v1_16, R.drawable.mahesh_v1_17,
            R.drawable.mahesh_v1_18, R.drawable.mahesh_v1_19,
            R.drawable.mahesh_v1_20, R.drawable.mahesh_v1_21, R.drawable.mahesh_v1_22,
            R.drawable.mahesh_v1_23, R.drawable.mahesh_v1_24, R.drawable.mahesh_v1_25,
            R.drawable.mahesh_v1_26, R.drawable.mahesh_v1_27, R.drawable.mahesh_v1_28,
            R.drawable.mahesh_v1_29, R.drawable.mahesh_v1_30, R.drawable.mahesh_v1_31, R.drawable.mahesh_v1_32,
            R.drawable.mahesh_v1_001, R.drawable.mahesh_v1_01,
            R.drawable.mahesh_v1_02, R.drawable.mahesh_v1_03,
            R.drawable.mahesh_v1_04, R.drawable.mahesh_v1_05, R.drawable.mahesh_v1_06, R.drawable.mahesh_v1_07, R.drawable.mahesh_v1_08, R.drawable.mahesh_v1_09,
            R.drawable.mahesh_v1_10, R.drawable.mahesh_v1_11, R.drawable.mahesh_v1_12, R.drawable.mahesh_v1_13, R.drawable.mahesh_v1_14, R.drawable.mahesh_v1_15, R.drawable.mahesh_v1_16,
            R.drawable.mahesh_v1_17, R.drawable.mahesh_v1_18, R.drawable.mahesh_v1_19, R.drawable.mahesh_v1_20, R.drawable.mahesh_v1_21, R.drawable.mahesh_v1_22,
            R.drawable.mahesh_v1_23, R.drawable.mahesh_v1_24, R.drawable.mahesh_v1_25, R.drawable.mahesh_v1_26, R.drawable.mahesh_v1_27, R.drawable.mahesh_v1_28, R.drawable.mahesh_v1_29,
            R.drawable.mahesh_v1_30, R.drawable.mahesh_v1_31, R.drawable.mahesh_v1_32
    };

    private final Runnable handleSurya = new Runnable() {
        public void run() {
            try {

                // nextInt(99) gives 0 to 98. For example, index 40 holds the eighth entry of the
                // second pass, the same resource as index 7.
                int randomIndex = new Random().nextInt(drawableImages.length);
                WindowManager window = (WindowManager) getSystemService(WINDOW_SERVICE);
                metrics = new DisplayMetrics();
                window.getDefaultDisplay().getMetrics(metrics);
                int mHeight = metrics.heightPixels;
                int mWidth = metrics.widthPixels;

                WallpaperManager myWallpaperManager
                        = WallpaperManager.getInstance(getApplicationContext());
                // The wallpaper is reset before the new resource is set, and the suggested
                // dimensions are the display's own width and height.
                myWallpaperManager.clear();
                myWallpaperManager.setWallpaperOffsetSteps(1,1);
                myWallpaperManager.suggestDesiredDimensions(mWidth, mHeight);
                myWallpaperManager.setResource(drawableImages[randomIndex]);

                // change the wallpaper again in three minutes
                imageHandler.postDelayed(this, 180000);
            } catch (Exception e) {
               // Any failure in the steps above lands here before postDelayed runs. The chain then
               // stops until a new start command or task removal posts the runnable again.
               Log.d("Test",e.toString());
            }
        }
    };


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command drops the pending run and posts one now, so only one chain repeats.
        // START_STICKY asks the system to recreate the service if it is killed.
        imageHandler.removeCallbacks(handleSurya);
        imageHandler.post(handleSurya);
        Toast.makeText(getApplicationContext(),"Wallpaper Service Started",Toast.LENGTH_SHORT).show();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cancels the pending run so the handler does not change the wallpaper after the service
        // is gone.
        imageHandler.removeCallbacks(handleSurya);
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // When the app's task is swiped away, this replaces the pending run with one now, which
        // again schedules the runs after it.
        imageHandler.removeCallbacks(handleSurya);
        imageHandler.post(handleSurya);
        super.onTaskRemoved(rootIntent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and runs only through start commands.
        return null;
    }
}
