/*
 * Decides when to ask the user to rate the app, keeping its counters in the private
 * SharedPreferences file "apprater". app_launched is meant to run on each launch: it counts
 * launches, remembers a first-launch time and opens showDialog once enough launches and days have
 * passed. The editor is shared between app_launched and the dialog, so the "No, Thanks" choice can
 * later commit "dontshowagain", which ends all future prompting. showRateDialog offers the same
 * three choices in a hand-built Dialog.
 */
package com.melmevex.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater
{
    /**
     * Days that must pass since the stored first-launch time before a prompt; the timer restarts
     * each time the dialog is shown.
     */
    private final static int DAYS_UNTIL_PROMPT = 30;
    /**
     * Launch count needed before the time check is made; the count is never reset, so once reached
     * the time alone decides.
     */
    private final static int LAUNCHES_UNTIL_PROMPT = 4;
    private static final String APP_TITLE = "Financial Notices";
    private static final String APP_PNAME = "com.melmevex.app";


    public static void app_launched(Context mContext)
    {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);

        // Once "dontshowagain" is true, nothing is counted or stored any more.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no time stored yet, so the current launch becomes the reference point.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // 30 * 24 * 60 * 60 is 2,592,000 as an int, and multiplying by 1000L widens it to
            // 2,592,000,000 ms before it could overflow. A first launch at time T therefore allows
            // a prompt from T + 2,592,000,000 onward.
            Long nextPromptTime = date_firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000L;
            Long currenttime = System.currentTimeMillis();
            if(currenttime>=nextPromptTime)
            {
                // Moving the reference time to now means the next prompt comes at least another 30
                // days later, whatever the user picks.
                editor.putLong("date_firstlaunch", currenttime);
                showDialog(mContext, editor);
            }
        }

        // Saves the launch count and any first-launch time in one write; the dialog is not modal
        // to this code, so this runs right after show.
        editor.commit();
    }

    public static void showDialog(final Context mContext, final SharedPreferences.Editor editor)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Rate Us.");
        builder.setCancelable(false);
        builder.setMessage("If you enjoy using \"Financial Notices\", please take a moment to rate it. Thanks for your support!");
        builder.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
                dialog.dismiss();

            }
        });
        builder.setNeutralButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        builder.setNegativeButton("No, Thanks", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null editor makes "No, Thanks" just close the dialog without storing the
                // choice.
                if (editor != null)
                {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();

            }
        });
        builder.create().show();
    }

    /**
     * Builds the rating prompt by hand as a vertical LinearLayout with a message and three buttons
     * that behave like the AlertDialog's buttons; setWidth takes pixels.
     */
    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor)
    {
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle("Rate Financial Notices");

        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(mContext);
        tv.setText("If you enjoy using \"" + APP_TITLE + "\", please take a moment to rate it. Thanks for your support!");
        tv.setWidth(240);
        tv.setPadding(20, 10, 20, 20);
        ll.addView(tv);

        Button b1 = new Button(mContext);
        b1.setText("Rate Financial Notices");
        b1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
                dialog.dismiss();
            }
        });
        ll.addView(b1);

        Button b2 = new Button(mContext);
        b2.setText("Remind me later");
        b2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll.addView(b2);

        Button b3 = new Button(mContext);
        b3.setText("No, thanks");
        b3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (editor != null)
                {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        ll.addView(b3);

        dialog.setContentView(ll);
        dialog.show();
    }
}
