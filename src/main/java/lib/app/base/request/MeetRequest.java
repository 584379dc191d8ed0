package lib.app.base.request;

import lib.app.base.callback.ResultCallback;
import lib.net.http.HttpRequest;

/**
 * The forum API's meet requests; T is the answer's type.
 */
public class MeetRequest<T> {

    /** A page of the logged-in user's meet list of this type (1: the people the user likes). */
    public void getMeetList(int type, int page, ResultCallback<T> callback) {
        new HttpRequest("meet/list").param("type", type).param("page", page).execute(callback);
    }

    /** Takes the user off the logged-in user's liked list. */
    public void unlike(int userId, ResultCallback<T> callback) {
        new HttpRequest("meet/unlike").param("user_id", userId).execute(callback);
    }
}
