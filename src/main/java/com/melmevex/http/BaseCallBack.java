/*
 * Declares the two callbacks that subclasses implement in place of Retrofit's onResponse and
 * onFailure.
 */
package com.melmevex.http;

import retrofit2.Call;
import retrofit2.Response;

abstract class BaseCallBack<T> {

    public abstract void onResponseCustom(Call<T> call, Response<T> response);

    public abstract void onFailureCustom(Call<T> call, Throwable t);

}
