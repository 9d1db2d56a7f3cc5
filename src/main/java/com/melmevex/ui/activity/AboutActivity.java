/*
 * Reuses the FeaturesActivity page and changes only its default title and body text. The base
 * onCreate calls showContent, which here fills tv_content with the app name followed by a fixed
 * description.
 */
package com.melmevex.ui.activity;

import android.widget.TextView;

import com.melmevex.R;

/**
 * A short text about the app, under the "title" extra, with the "ads" extra shown as an image below.
 */
public class AboutActivity extends FeaturesActivity {

    @Override
    protected String getDefaultTitle() {
        return "About";
    }

    @Override
    protected void showContent() {
        ((TextView) findViewById(R.id.tv_content)).setText(getAboutText());
    }

    /**
     * The app name comes from string resources, so only the rest of the text is fixed in code.
     */
    private String getAboutText() {
        return getString(R.string.app_name) + " brings the notices, news and events of banks and "
                + "financial institutions together in one app, so that you can follow the "
                + "institutions and notice categories that matter to you.\n\n"
                + "It also helps you manage your own money: a money manager for income and "
                + "expenses, a credit tracker for your customers, banking SMS, notes, and EMI and "
                + "share calculators. The money manager, credit tracker, SMS and notes are kept "
                + "on this phone only.";
    }
}
