// Stand-in for Play services tasks' success listener (com.google.android.gms.tasks.OnSuccessListener),
// which can't be had here.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
