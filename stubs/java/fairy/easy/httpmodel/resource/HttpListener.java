/*
 * Stand-in for fairy.easy's HttpModel HttpListener (guxiaonian/HttpInfo, not served): hears, on the main thread,
 * each check's result, then the total, or the failure that ended the run.
 */
package fairy.easy.httpmodel.resource;

import org.json.JSONObject;

public interface HttpListener {

    void onSuccess(HttpType httpType, JSONObject result);

    void onFinish(JSONObject status);

    void onFail(String message);
}
