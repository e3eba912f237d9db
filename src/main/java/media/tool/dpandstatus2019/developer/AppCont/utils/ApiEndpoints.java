package media.tool.dpandstatus2019.developer.AppCont.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import models.CategoryItem;

import org.apache.http.NameValuePair;

public class ApiEndpoints {
    public static final ArrayList<CategoryItem> latestImages = new ArrayList<CategoryItem>();
    public static final ArrayList<CategoryItem> popularImages = new ArrayList<CategoryItem>();

    /**
     * The server the scripts below are requested from; every URL is this address followed by a
     * script name. By default the stub server on this machine (stubs/server); the system property
     * "dpserver.url" overrides it.
     */
    public static final String serverAddress = System.getProperty("dpserver.url", "http://localhost:8765/");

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

    /**
     * POSTs the pairs as a form body (buildQueryString) to the script on serverAddress and returns
     * the reply's text, its lines joined.
     */
    public static String postForm(String script, List<NameValuePair> params) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverAddress + script).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(buildQueryString(params).getBytes("UTF-8"));
            outputStream.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            for (String line = reader.readLine(); line != null; line = reader.readLine())
                body.append(line);
            reader.close();
            return body.toString();
        } finally {
            // Releases the connection and its streams on every path, errors included.
            connection.disconnect();
        }
    }

    // Rethrows the given throwable unchanged, even a checked one, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
