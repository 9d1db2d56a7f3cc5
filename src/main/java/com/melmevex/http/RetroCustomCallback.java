/*
 * Wraps Retrofit's Callback so that a spinner can cover a call. The constructor shows the spinner
 * when asked, and onResponse or onFailure dismiss it before handing off to the subclass's
 * onResponseCustom or onFailureCustom. Every HTTP status, error codes included, reaches
 * onResponseCustom. Only failures where no response arrived reach onFailureCustom.
 */
package com.melmevex.http;

import android.content.Context;

import com.melmevex.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetroCustomCallback<T> extends BaseCallBack<T> implements Callback<T> {

    KProgressHUD pDialog;
    boolean showProgres;
    Context mContext;

    public RetroCustomCallback(Context context, boolean showProgress) {

        this.mContext = context;
        this.showProgres = showProgress;
        if (showProgress) {

            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
            // Any exception from building or showing the dialog is printed and swallowed, so the
            // callback still works without a spinner.
            try {
                this.pDialog = KProgressHUD.create(context)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setBackgroundColor(context.getResources().getColor(R.color.colorPrimary))
                        .setCancellable(true)
                        .setAnimationSpeed(2)
                        .setDimAmount(0.2f);
                this.showProgres = showProgress;
                pDialog.show();
            } catch (Exception e ){
                System.out.println("Error is == "+e.getMessage());
            }
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        // pDialog stays null when showProgress was false, and this check covers that case too.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();

        System.out.println("Response Code is = " + response.code());

        onResponseCustom(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        System.out.println("Error Faileue = " + t.getMessage());
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        onFailureCustom(call, t);
    }
}
