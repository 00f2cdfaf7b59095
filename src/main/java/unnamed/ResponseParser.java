/*
 * Turns a request's JSON response into a Measurement2, possibly throwing JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseParser {

    Measurement2 parseResponse(RangeBase requestInfo, JSONObject responseJson) throws JSONException;
}
