/*
 * Static holder for one bitmap and two integers, shared by any code in the process.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.graphics.Bitmap;

public class SharedImageHolder {
    public static Bitmap sharedBitmap;
    public static int sharedHeight;
    public static int sharedWidth;
}
