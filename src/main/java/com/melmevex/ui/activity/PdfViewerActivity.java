package com.melmevex.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melmevex.R;
import com.melmevex.base.BaseActivity;

import java.io.File;
import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Shows the exported PDF whose path is the "url" extra, one ImageView per page in a scrolling
 * list. The "from" and "directory" extras that the report screens also send are not needed here.
 */
public class PdfViewerActivity extends BaseActivity {

    ImageView imgBack;
    TextView tvPageheader;
    LinearLayout llPages;

    private ParcelFileDescriptor fileDescriptor;
    private PdfRenderer pdfRenderer;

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
        File file = new File(url != null ? url : "");
        tvPageheader.setText(file.getName());
        try {
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(fileDescriptor);
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < pdfRenderer.getPageCount(); i++) {
                PdfRenderer.Page page = pdfRenderer.openPage(i);
                // Each page is scaled to the screen width; the bitmap is white first because a
                // page renders with a transparent background.
                int height = page.getWidth() > 0 ? width * page.getHeight() / page.getWidth() : width;
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();

                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = 8;
                imageView.setLayoutParams(params);
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(bitmap);
                llPages.addView(imageView);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not open the PDF file", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
            if (fileDescriptor != null) {
                fileDescriptor.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
