/*
 * Puts a response code, and for errors an exception's toString, into a new JSONObject under
 * "responseCode" and "exception". A JSONException is swallowed, so an object is still returned.
 */
package cleaner.phoneclean.booster.antivirus;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseBuilder {
    public static JSONObject createResponse(String code) {
        JSONObject response = new JSONObject();
        try {
            response.put("responseCode", code);
        } catch (JSONException ignored) {
        }
        return response;
    }

    public static JSONObject createErrorResponse(String code, Exception e) {
        JSONObject response = new JSONObject();
        try {
            response.put("responseCode", code);
            response.put("exception", e.toString());
        } catch (JSONException ignored) {
        }
        return response;
    }
}
