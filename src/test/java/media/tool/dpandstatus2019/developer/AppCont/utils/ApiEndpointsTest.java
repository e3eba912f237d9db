/*
 * Checks that the query builder form-encodes each name and value in UTF-8 and joins the pairs with
 * &. A space becomes +, the characters & = and / are escaped, é becomes two bytes, and an empty
 * list gives an empty string.
 */
package media.tool.dpandstatus2019.developer.AppCont.utils;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;

public class ApiEndpointsTest {
    @Test
    public void buildQueryStringEncodesEachSideAsUtf8Form() {
        assertEquals("category+id=a+b%26c%3Dd&n=%C3%A9%2F1", ApiEndpoints.buildQueryString(List.<NameValuePair>of(
                new BasicNameValuePair("category id", "a b&c=d"), new BasicNameValuePair("n", "é/1"))));
        assertEquals("", ApiEndpoints.buildQueryString(List.<NameValuePair>of()));
    }
}
