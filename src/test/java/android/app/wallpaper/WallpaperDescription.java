package android.app.wallpaper;

/**
 * Placeholder for an SDK 36 class that SDK 35's android-all lacks: Robolectric 4.18.1's
 * ShadowWallpaperManager names it in its method signatures, so without it WallpaperManager cannot
 * load on SDK 35 (robolectric/robolectric#11520). A newer compile SDK on the test class path would
 * hold it; nothing uses it.
 */
public final class WallpaperDescription {
}
