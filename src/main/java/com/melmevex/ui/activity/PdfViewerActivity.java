/*
 * Opens the PDF at the path in the "url" extra and shows the file name as the header. It extracts
 * the plain text of each page and adds one white TextView per page to ll_pages, in page order. An
 * IOException while reading or extracting shows a toast instead, and the screen stays open either
 * way. The back arrow and the Back key both close it with a slide-out animation.
 */
package com.melmevex.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.melmevex.R;
import com.melmevex.base.BaseActivity;

import java.io.File;
import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Shows the exported PDF whose path is the "url" extra, the text of each page in a scrolling list,
 * read with the same PDF library that writes the reports. The "from" and "directory" extras that
 * the report screens also send are not needed here.
 */
public class PdfViewerActivity extends BaseActivity {

    ImageView imgBack;
    TextView tvPageheader;
    LinearLayout llPages;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.s_layout_pdf_viewer;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgBack = findViewById(R.id.img_back);
        tvPageheader = findViewById(R.id.tv_pageheader);
        llPages = findViewById(R.id.ll_pages);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String url = getIntent().getStringExtra("url");
        // A missing extra becomes an empty path rather than null, so getName() and the header are
        // simply empty instead of failing on this line.
        File file = new File(url != null ? url : "");
        tvPageheader.setText(file.getName());
        try {
            PdfReader reader = new PdfReader(file.getPath());
            PdfTextExtractor extractor = new PdfTextExtractor(reader);
            // PdfReader numbers pages from 1 through getNumberOfPages() inclusive, so a 3-page
            // file gives i = 1, 2, 3.
            for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                TextView page = new TextView(this);
                page.setBackgroundColor(Color.WHITE);
                page.setTextColor(0xFF212121);
                // setPadding and bottomMargin take raw pixels, so the 24 and 8 spacings look
                // different on screens of different density.
                page.setPadding(24, 24, 24, 24);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = 8;
                page.setLayoutParams(params);
                page.setText(extractor.getTextFromPage(i));
                llPages.addView(page);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not open the PDF file", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
