package media.tool.dpandstatus2019.developer.AppCont.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class DpUtils {
    public static int toPixels(Resources resources, int dp) {
        // The cast truncates, e.g. 5 dp at density 1.5 gives 7.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
