package android.app.wallpaper;

/**
 * Host stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in a method
 * signature, and the SDK 35 android-all jar lacks it, so WallpaperManager cannot load without it.
 */
public final class WallpaperDescription {
}
