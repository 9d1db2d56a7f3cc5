package com.melmevex;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.util.Migration;
import com.melmevex.util.Prefs;
import com.melmevex.util.SessionManager;
import com.melmevex.view.CustomProgressbarDialog;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.lang.reflect.Method;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MelmeVexApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static volatile MelmeVexApplication mInstance = null;

    static RealmConfiguration config;
    public static Realm realm;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        Prefs.initPrefs(getApplicationContext());
        mInstance = this;
        SessionManager.initSession(this);
        // The category-saved flag is reset to false on every process start.
        SessionManager.setCategorySavedStatus(false);
        // Realm.init must run before any RealmConfiguration is built or any Realm is opened.
        Realm.init(this);

        // Both branches use the file "fn" at schema version 5 with the same Migration. The
        // fallback runs only if building throws, and it also lets Realm delete the file instead of
        // migrating it.
        try {
            config = new RealmConfiguration.Builder().name("fn").schemaVersion(5).migration(new Migration()).build();
        } catch (Exception e) {
            config = new RealmConfiguration.Builder().name("fn").schemaVersion(5).
                    migration(new Migration()).
                    deleteRealmIfMigrationNeeded().build();
        }
        if (CustomProgressbarDialog.progressDialog != null) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                }
            }, 30000);
        }

        // Allow file:// URIs to be shared with other apps
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The method is looked up by reflection and invoked statically with a null receiver.
            // Any failure is only printed, so startup goes on.
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the Uri's path as a local file, always types the body image/png whatever the file
     * holds, and uses the file's own name as the part's filename. For example, partName "avatar"
     * with path /x/y/pic.jpg gives a part named avatar with filename pic.jpg.
     */
    public static MultipartBody.Part prepareFilePart(String partName, Uri fileUri) {
        File image = new File(fileUri.getPath());
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), image);
        System.out.println("Image Uri is == " + image + "====" + fileUri);
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, image.getName(), requestFile);
    }

    /**
     * Returns the instance that onCreate stored. If onCreate has not run yet, it creates and
     * stores a plain new object instead.
     */
    public static synchronized MelmeVexApplication getInstance() {
        if (mInstance == null) {
            mInstance = new MelmeVexApplication();
        }
        return mInstance;
    }

    /**
     * Opens the Realm from the stored config on the first call and hands that same instance to
     * every later caller. The config is null until onCreate has run.
     */
    public static Realm getRealm() {
        if (realm == null) {
            realm = Realm.getInstance(config);
        }
        return realm;
    }

    public static RealmConfiguration getRealmConfig() {
        return config;
    }


    /**
     * Returns true only when the adapter has items and position 0 is fully visible, so a partly
     * visible first row gives false.
     */
    public boolean isFirstItemDisplaying(RecyclerView mRecyclerView) {
        if (mRecyclerView.getAdapter().getItemCount() != 0) {
            int firstVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            if (firstVisibleItemPosition == 0)
                return true;
        }
        return false;
    }

    /**
     * findLastCompletelyVisibleItemPosition gives -1 when no item is fully shown, and that case is
     * rejected. With 10 items, a fully visible position 9 returns true and position 8 returns
     * false.
     */
    public boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0 && recyclerView.getAdapter().getItemCount() > 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();

            if (lastVisibleItemPosition != -1 && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1) {
                return true;
            }
        }
        return false;
    }

}
