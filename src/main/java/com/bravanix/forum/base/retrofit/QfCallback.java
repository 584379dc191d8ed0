package com.bravanix.forum.base.retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A forum API callback: onSuc for ret 0, onOtherRet for another ret, onFail when no answer came (ret is the HTTP
 * code, or -1 without one); onAfter always last.
 */
public abstract class QfCallback<T> implements Callback<T> {

    public abstract void onSuc(T entity);

    public abstract void onFail(Call<T> call, Throwable t, int ret);

    public abstract void onOtherRet(T entity, int ret);

    public abstract void onAfter();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            onFail(call, new IllegalStateException("HTTP " + response.code()), response.code());
        } else if (body instanceof BaseEntity && ((BaseEntity<?>) body).getRet() != 0) {
            onOtherRet(body, ((BaseEntity<?>) body).getRet());
        } else {
            onSuc(body);
        }
        onAfter();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail(call, t, -1);
        onAfter();
    }
}
