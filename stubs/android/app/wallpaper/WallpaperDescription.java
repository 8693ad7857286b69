// Empty stand-in for an Android 16 class that Robolectric's wallpaper shadow names; the Android 15
// runtime that the app runs on under Robolectric lacks it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
