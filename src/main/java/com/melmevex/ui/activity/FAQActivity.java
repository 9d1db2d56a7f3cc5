/*
 * Overrides three hooks of FeaturesActivity: its own layout, the fallback title, and showContent.
 * The base onCreate calls showContent, which fills a vertical RecyclerView through FAQAdapter. The
 * question and answer pairs are built in the same order each time the page opens, so the help text
 * changes only by editing getFaqList.
 */
package com.melmevex.ui.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmevex.R;
import com.melmevex.model.FAQModel;
import com.melmevex.ui.adapters.FAQAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Questions and answers about the app's features, as an accordion (FAQAdapter), under the
 * "title" extra, with the "ads" extra shown as an image below. Nothing fetches FAQs from the
 * server, so the entries are fixed here.
 */
public class FAQActivity extends FeaturesActivity {

    @Override
    protected int getLayoutResourceId() {
        // This layout must still contain img_back, tv_pageheader and img_ads for the base
        // onCreate, plus rv_faq for showContent; otherwise findViewById returns null and the page
        // fails on create.
        return R.layout.s_layout_faq;
    }

    @Override
    protected String getDefaultTitle() {
        return "FAQs";
    }

    @Override
    protected void showContent() {
        RecyclerView rvFaq = findViewById(R.id.rv_faq);
        rvFaq.setLayoutManager(new LinearLayoutManager(this));
        rvFaq.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets a newly built list each time the page is created.
        rvFaq.setAdapter(new FAQAdapter(this, getFaqList()));
    }

    private List<FAQModel> getFaqList() {
        List<FAQModel> list = new ArrayList<>();
        list.add(new FAQModel("How do I see only the notices I am interested in?",
                "Sign in and open your profile. Choose your notice categories and the institutions you follow in each class. Then pick \"My Notices\" on the notices page."));
        list.add(new FAQModel("How do I save a notice?",
                "Tap the star on a notice. You need to be signed in. Saved notices are listed under Favorites."));
        list.add(new FAQModel("How do I find the notices of a certain day?",
                "Open the menu, tap the search date and pick a day in the Nepali calendar, then tap Search by date."));
        list.add(new FAQModel("I forgot my password. What can I do?",
                "Tap \"Forgot password\" on the sign-in page and enter your e-mail. A code is sent to it, and the code signs you in."));
        list.add(new FAQModel("Where are my money manager, credit tracker, SMS and notes kept?",
                "On this phone only. The money manager and the credit tracker can export PDF reports."));
        list.add(new FAQModel("Can the app remind me to enter my expenses?",
                "Yes. Turn on the daily reminder in the menu or in the money manager and choose a time."));
        // The fees and percentages here are display text only; nothing on this page calculates
        // with them.
        list.add(new FAQModel("How does the share calculator work?",
                "Enter the number of shares and the buying and selling prices. It shows the broker commission, SEBON fee, DMAT fee, capital gains tax (5% for individuals, 10% for institutions) and the amount to pay or receive. The IPO tab shows the amount to pay for the shares you apply for."));
        list.add(new FAQModel("How do I track credit given to my customers?",
                "Open My credit tracker, create a profile, add customers and record each payment or credit. The balance of each customer is worked out for you."));
        return list;
    }
}
