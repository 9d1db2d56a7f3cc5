/*
 * Shows one notice image, passed by URL in the launching Intent, inside a zoomable view, along
 * with a page title, a randomly chosen inner-page ad and buttons to go back, share, save the image
 * or open the institution listing. onCreate reads the extras into fields, shows a spinner that the
 * Picasso callbacks dismiss, picks the ad from session-cached JSON and reports one view to the
 * server. onClick and onBackPressed later read those same fields. Saving copies the bitmap already
 * shown in the zoom view, so it works only once the image has loaded and the storage permission is
 * held.
 */
package com.melmevex.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.http.RetroCustomCallback;
import com.melmevex.http.model.SuccessResponse;
import com.melmevex.model.AdsModel;
import com.melmevex.util.SessionManager;
import com.melmevex.util.Util;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jsibbold.zoomage.ZoomageView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public class DetailsActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.myZoomageView)
    ZoomageView myZoomageView;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.ll_nocontent)
    LinearLayout ll_nocontent;
    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;
    @BindView(R.id.tv_viewmore)
    TextView tvViewMore;
    @BindView(R.id.img_ads)
    ImageView imgAds;
    @BindView(R.id.tv_nocontent)
    TextView tvNocontent;
    /**
     * All of these are filled from Intent extras in onCreate. from decides whether view more is
     * shown and where back leads, id is sent as the notice id for the view count, and title and
     * url make up the share text.
     */
    String path, title, imageUrl, url, from, id;
    float timeinmills;
    /**
     * Institution type and name values from the launcher; view more passes them on unchanged to
     * InstitutionDetalsActivity under the same extra keys.
     */
    private String instypeId;
    private String insid;
    private String instypeName;
    private String insName;
    /**
     * Created and shown at the start of onCreate; the image load callbacks dismiss it, and so does
     * the offline check.
     */
    private KProgressHUD pDialog;
    /**
     * Holds only ads whose location is "appinner"; it is cleared and rebuilt on each onCreate
     * before one entry is picked.
     */
    private List<AdsModel.Datum> adsList = new ArrayList<>();

    public static final int progressType = 0;
    /**
     * The same code goes to requestPermissions and is matched in onRequestPermissionsResult, so
     * both must stay the same value.
     */
    private int STORAGE_PERMISSION_CODE = 101;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this runs, so every view access below must come
        // after it.
        ButterKnife.bind(this);
        // Cancellable means the user can dismiss the spinner early with back, while the image is
        // still loading.
        pDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(.2f);
        pDialog.show();
        from = getIntent().getStringExtra("from");
        instypeId = getIntent().getStringExtra("insttype_id");
        insid = getIntent().getStringExtra("instnameid");
        instypeName = getIntent().getStringExtra("instypevane");
        insName = getIntent().getStringExtra("instvalue");
        imgBack.setVisibility(View.VISIBLE);
        // A from value of "fcm" (in any letter case) hides view more. A null from counts as a
        // normal launch and keeps view more shown.
        if (from != null && from.equalsIgnoreCase("fcm")) {
            tvViewMore.setVisibility(View.GONE);
        } else {
            tvViewMore.setVisibility(View.VISIBLE);
        }
        title = getIntent().getStringExtra("title");
        imageUrl = getIntent().getStringExtra("imageLink");
        url = getIntent().getStringExtra("url");
        id = getIntent().getStringExtra("id");
        ll_nocontent.setVisibility(View.GONE);
        tvPageheader.setText(title);
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // When offline the spinner is dismissed at once, yet Picasso still tries the load, and
            // its onError then shows the check-internet message.
            if (!Util.checkInternetConnection(DetailsActivity.this)) {
                if (pDialog != null)
                    pDialog.dismiss();
            }
            // Loads asynchronously. Both callbacks dismiss the spinner, so whichever way the load
            // ends, it does not stay on screen.
            Picasso.with(mContext).load(imageUrl).into(myZoomageView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    if (pDialog != null)
                        pDialog.dismiss();
                }

                @Override
                public void onError() {
                    if (pDialog != null)
                        pDialog.dismiss();
                    // The connection status chooses the message. Online means the URL itself
                    // failed, which gives a toast plus the no-content text; offline gives the
                    // check-internet text. Both paths hide the zoom view.
                    if (Util.checkInternetConnection(DetailsActivity.this)) {
                        Toast.makeText(mContext, "Sorry no file found!!!", Toast.LENGTH_LONG).show();
                        myZoomageView.setVisibility(View.GONE);
                        ll_nocontent.setVisibility(View.VISIBLE);
                        tvNocontent.setText(getResources().getString(R.string.sorry_no_content_here));
                    } else {
                        myZoomageView.setVisibility(View.GONE);
                        ll_nocontent.setVisibility(View.VISIBLE);
                        tvNocontent.setText(getResources().getString(R.string.check_internet));
                    }
                }
            });
        }
        if (SessionManager.getAdsData() != null) {
            String adsData = SessionManager.getAdsData();
            Gson gson = new Gson();

            // The cached string is parsed as a JSON array of ad entries; this runs again on every
            // onCreate.
            List<AdsModel.Datum> allAds = gson.fromJson(adsData, new TypeToken<List<AdsModel.Datum>>() {
            }.getType());
            adsList.clear();
            for (int i = 0; i < allAds.size(); i++) {
                if (allAds.get(i).getLocation().equalsIgnoreCase("appinner")) {
                    adsList.add(allAds.get(i));
                }
            }
            if (adsList.size() > 0) {
                // Uniform random pick. For example, with 3 matching ads, nextInt(3) returns 0, 1
                // or 2, and each is equally likely.
                AdsModel.Datum adsmodel = adsList.get(new Random().nextInt(adsList.size()));
                if (adsmodel.getImagelink() != null && !adsmodel.getImagelink().equalsIgnoreCase("")) {
                    // The ad view is made visible only after its image loads, and it is hidden
                    // again if the load fails.
                    Picasso.with(this).load(adsmodel.getImagelink()).into(imgAds, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            imgAds.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            imgAds.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }

        // Sent without waiting; the screen does not depend on the result.
        sendViewCountToServer();

    }

    /**
     * Posts api=updateViewCount and noticeId=id. The result is only logged: a success value of "1"
     * means updated, a non-2xx response is ignored, and a network failure prints the stack trace.
     */
    private void sendViewCountToServer() {
        HashMap<String, String> params = new HashMap<>();
        params.put("api", "updateViewCount");
        params.put("noticeId", id);
        mApiInterface.UpdateViewCount(params).enqueue(new RetroCustomCallback<SuccessResponse>(mContext, false) {
            @Override
            public void onResponseCustom(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        System.out.println("View update success...");
                    } else {
                        System.out.println("View update failed...");
                    }
                }
            }

            @Override
            public void onFailureCustom(Call<SuccessResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * One handler serves all four bound views and switches on the id of the tapped view.
     */
    @OnClick({R.id.img_back, R.id.img_share, R.id.img_download,R.id.tv_viewmore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_download:
                // The drawable stays null until Picasso has set the image, so a tap made before
                // loading ends gets the no-file toast.
                if (myZoomageView.getDrawable() != null) {
                    if (isStorageAlloweded(mActivity)) {
                        // Reuses the bitmap already on screen instead of fetching the image again.
                        Bitmap bitmap = ((BitmapDrawable) myZoomageView.getDrawable()).getBitmap();
                        File path = Environment.getExternalStorageDirectory();
                        // Saves into a folder at the external storage root. mkdirs is harmless
                        // when the folder already exists.
                        File dir = new File(path.getAbsolutePath() + "/FinancialNotice");
                        dir.mkdirs();
                        // The name is the current time in milliseconds, so each save makes a new
                        // file rather than overwriting an earlier one.
                        String fileName = String.format("%d.jpg", System.currentTimeMillis());
                        File outFile = new File(dir, fileName);
                        FileOutputStream outStream = null;
                        try {
                            outStream = new FileOutputStream(outFile);
                            // Quality 100 is the highest JPEG setting; the shown bitmap is encoded
                            // again as JPEG, whatever the source format was.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

                            outStream.flush();
                            outStream.close();
                            // The snackbar appears only after flush and close succeed; any
                            // exception in the block shows the failure toast instead.
                            showSnakBar((Uri.fromFile(outFile)));
                        } catch (Exception e) {
                            Toast.makeText(mContext, "Download failed!!!", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    } else {
                        // Without permission the save is not queued. Once permission is granted,
                        // the user must tap download again.
                        requestStoragePermission(mActivity);
                    }
                } else {
                    Toast.makeText(mContext, "No file to download!!!", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.img_share:
                // The text is the title, a newline, the notice url, two newlines and a store line
                // built from this app's package name.
                String stringToShare = title + "\n " + url + " \n \n" +
                        "Play store: https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Financial Notices");
                shareIntent.putExtra(Intent.EXTRA_TEXT, stringToShare);
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_using)));
                break;
            case R.id.tv_viewmore:
                // Passes the four institution extras on with from set to "home_search", then
                // finishes this screen so that back from the next screen skips it.
                startActivity(new Intent(mActivity, InstitutionDetalsActivity.class).putExtra("from", "home_search")
                        .putExtra("insttype_id", instypeId)
                        .putExtra("instnameid", insid)
                        .putExtra("instypevane", instypeName)
                        .putExtra("instvalue", insName));
                finish();
                break;
        }
    }

    public void requestStoragePermission(Activity mActivity) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        }
        // Always asks for the permission, whether or not a rationale would be shown.
        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                STORAGE_PERMISSION_CODE);
    }

    public boolean isStorageAlloweded(Activity myActivity) {
        // Below API 23, storage permission is granted at install time, so the check only happens
        // on newer versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ContextCompat.checkSelfPermission(myActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public void showSnakBar(final Uri absoluteFile) {
        Snackbar.make(coordinateLayout, "Image saved", Snackbar.LENGTH_LONG)
                .setAction("View", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(absoluteFile, "image/*");

                        startActivity(intent);
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored. Here only a denial is reported to the user.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Fetches a bitmap over HttpURLConnection in the background and sets it into the given
     * ImageView on the main thread.
     */
    class imageDownload extends AsyncTask<String, Integer, Bitmap> {
        InputStream in = null;
        int responseCode = -1;
        Bitmap bitmap = null;
        Context context;
        ImageView imageView;

        public imageDownload(Context ctx, ImageView imgView) {
            context = ctx;
            imageView = imgView;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Bitmap doInBackground(String... param) {

            try {
                URL url = new URL(param[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoOutput(true);
                urlConnection.connect();

                responseCode = urlConnection.getResponseCode();

                // Only an HTTP 200 response is decoded. Any other code, or an exception, returns
                // null, and onPostExecute then sets a null bitmap.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    in = urlConnection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap resultBmp) {
            // Set the bitmap into ImageView
            imageView.setImageBitmap(resultBmp);

        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first. The fcm branch then starts the home
        // screen so a user who arrived from a notification does not leave the app.
        super.onBackPressed();
        if (from != null && from.equalsIgnoreCase("fcm")) {

            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP brings back an existing MainActivity in the task instead of stacking a
            // second one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            finish();
        }
    }
}
