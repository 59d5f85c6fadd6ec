/*
 * Carries the outcome of a network job: a parsed JSON object or array, a raw string, a message,
 * and success and unauthorized flags. All fields are public and start null or false.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.network;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JobModel {

    public JSONObject jsonObject;
    public JSONArray jsonArray;
    public String stringResult;
    public boolean UnAuthorized;
    public String Message;
    public boolean IsSuccess;
}
