package lib.app.base.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import lib.net.http.HttpRequest;

/**
 * The answer of an HttpRequest, parsed to the type the subclass names (new ResultCallback<X>() {...}); onError when
 * none came.
 */
public abstract class ResultCallback<T> {
    private final Type type;

    protected ResultCallback() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /** The type the answer is parsed to. */
    public Type getType() {
        return type;
    }

    public void onSuccess(T result) {
    }

    /** No answer: id is the HTTP code, or -1 when nothing came back. */
    public void onError(HttpRequest request, Exception e, int id) {
    }
}
