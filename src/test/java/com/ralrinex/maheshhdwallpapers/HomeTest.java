/*
 * Robolectric tests that start the app from its launcher activity and go through the home buttons
 * into the gallery, the wallpaper-change screen, the share chooser and the puzzle picker. In this
 * environment a home button toasts "Ad did not load" and starts its screen at once. open asserts
 * that toast, then builds the recorded activity with LaunchApp.start. Wallpaper changes are
 * observed through WallpaperManager's resource check and its system wallpaper id. Timers run only
 * as far as the test advances the paused main looper.
 */
package com.ralrinex.maheshhdwallpapers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.ralrinex.maheshhdwallpapers.puzzle.PuzzleHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Taps a home button and opens the screen it starts, after the "Ad did not load" toast. */
    private static <T extends Activity> T open(int buttonId) throws Exception {
        Activity home = LaunchApp.launch();
        home.findViewById(buttonId).performClick();
        assertEquals("Ad did not load", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity only returns the recorded intent, so start has to build and set
        // up the activity before the test has a live screen.
        return LaunchApp.start(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void homeShowsBannerAndFourButtons() throws Exception {
        Activity home = LaunchApp.launch();
        assertTrue(home instanceof HomeActivity);
        assertTrue(home.findViewById(R.id.adView2) instanceof AdView);
        assertTrue(home.findViewById(R.id.adView2).isShown());
        for (int id : new int[] {R.id.button_gallery, R.id.button_wallpaper_change, R.id.button_puzzle, R.id.button_share}) {
            Button button = home.findViewById(id);
            assertTrue(button.isShown());
            assertTrue(button.getText().length() > 0);
        }
    }

    @Test
    public void shareOpensChooserOverTheLink() throws Exception {
        Activity home = LaunchApp.launch();
        home.findViewById(R.id.button_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Mahesh Babu Live Wallpapers", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.ralrinex.maheshhdwallpapers"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryLoadsEachOfItsCellsWithItsImage() throws Exception {
        WallpaperActivity gallery = open(R.id.button_gallery);
        GridView grid = gallery.findViewById(R.id.grid_view);
        assertEquals(99, grid.getCount());
        boolean[] seen = new boolean[99];
        // The grid creates views only for visible rows, so each pass moves the selection to the
        // first position not yet checked and tests only the cells on screen.
        for (int position = 0; position < 99; position = grid.getLastVisiblePosition() + 1) {
            grid.setSelection(position);
            shadowOf(getMainLooper()).idle();
            for (int i = 0; i < grid.getChildCount(); i++) {
                ImageView cell = (ImageView) grid.getChildAt(i);
                // A cell's image may not be set yet, so each cell is polled for up to 200 rounds,
                // each advancing the looper 250 ms and sleeping 20 ms of real time.
                for (int wait = 0; wait < 200 && cell.getDrawable() == null; wait++) {
                    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
                    Thread.sleep(20);
                }
                Bitmap shown = ((BitmapDrawable) cell.getDrawable()).getBitmap();
                Bitmap image = BitmapFactory.decodeResource(gallery.getResources(),
                        gallery.adapter.drawableImages[grid.getFirstVisiblePosition() + i]);
                // Comparing the centre pixels of the shown and decoded bitmaps checks that the
                // right image is shown without needing the two bitmaps to be the same size.
                assertEquals(image.getPixel(image.getWidth() / 2, image.getHeight() / 2),
                        shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
                seen[grid.getFirstVisiblePosition() + i] = true;
            }
        }
        // Comparing against an all-true array proves that each of the 99 positions was checked at
        // least once.
        boolean[] all = new boolean[99];
        Arrays.fill(all, true);
        assertTrue(Arrays.equals(all, seen));
    }

    @Test
    public void tappingACellMakesItsImageTheWallpaper() throws Exception {
        WallpaperActivity gallery = open(R.id.button_gallery);
        GridView grid = gallery.findViewById(R.id.grid_view);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(gallery);
        // The test expects positions 1 and 5 to hold mahesh_v1_01 and mahesh_v1_05, so the
        // wallpaper follows the tapped position.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertTrue(wallpaperManager.hasResourceWallpaper(R.drawable.mahesh_v1_01));
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
        grid.performItemClick(grid.getChildAt(5), 5, 0);
        assertTrue(wallpaperManager.hasResourceWallpaper(R.drawable.mahesh_v1_05));
    }

    @Test
    public void wallpaperServiceChangesEveryThreeMinutesUntilStopped() throws Exception {
        WallpaperChangeActivity screen = open(R.id.button_wallpaper_change);
        screen.findViewById(R.id.button_start_service).performClick();
        Intent started = shadowOf(screen).getNextStartedService();
        // Robolectric only records the startService call, so the test builds the service from that
        // intent and delivers the start command itself.
        ServiceController<Myservice> service = Robolectric.buildService(Myservice.class, started).create().startCommand(0, 1);
        shadowOf(getMainLooper()).idle();
        assertEquals("Wallpaper Service Started", ShadowToast.getTextOfLatestToast());
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(screen);
        // Which image is set first is not fixed, so the test only checks that one of the service's
        // images is now the wallpaper.
        assertTrue(Arrays.stream(service.get().drawableImages).anyMatch(wallpaperManager::hasResourceWallpaper));
        int first = wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);

        // The id is unchanged after 179 seconds and changed after one more second, which pins the
        // period at exactly three minutes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(179));
        assertEquals(first, wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        int second = wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        assertNotEquals(first, second);

        // Starting again and swiping the task away each set one wallpaper now, and keep one timer.
        service.startCommand(0, 2);
        service.get().onTaskRemoved(null);
        shadowOf(getMainLooper()).idle();
        second = wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(180));
        // The id grows by exactly one after 180 seconds, which shows that the repeated start and
        // onTaskRemoved left a single timer; two timers would add two.
        assertEquals(second + 1, wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM));
        second++;

        screen.findViewById(R.id.button_stop_service).performClick();
        assertEquals(started.getComponent(), shadowOf(screen).getNextStoppedService().getComponent());
        service.destroy();
        // After destroy, ten minutes pass with the id unchanged, which shows that the timer stops
        // with the service.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(second, wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void puzzleOpensTheLevelPicker() throws Exception {
        Activity picker = open(R.id.button_puzzle);
        assertTrue(picker instanceof PuzzleHomeActivity);
    }
}
