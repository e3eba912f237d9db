package media.tool.dpandstatus2019.developer.AppCont.utils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import models.CategoryItem;

import org.apache.http.NameValuePair;

public class ApiEndpoints {
    public static final ArrayList<CategoryItem> allStatuses = new ArrayList<CategoryItem>();
    public static final ArrayList<CategoryItem> cachedStatuses = new ArrayList<CategoryItem>();

    public static final String categoryListScript = "catagory_list.php";
    public static final String popularScript = "popular.php";
    public static final String latestListScript = "latest_list.php";
    public static final String imageListScript = "image_list.php";
    public static final String likeImageScript = "like_image.php";
    public static final String relatedImageListScript = "related_image_list.php";

    /**
     * Joins pairs as name=value separated by "&", each side URL-encoded as UTF-8 with spaces as
     * "+". For example ("q","a b"),("n","1") gives "q=a+b&n=1"; an empty list gives "".
     */
    public static String buildQueryString(List<NameValuePair> params) {
        try {
            StringBuilder result = new StringBuilder();
            boolean first = true;

            for (NameValuePair pair : params) {
                if (first)
                    first = false;
                else
                    result.append("&");

                result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }

            return result.toString();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the given throwable unchanged, even a checked one, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
