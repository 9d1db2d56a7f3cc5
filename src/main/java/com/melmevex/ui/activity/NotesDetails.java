/*
 * Looks up one note in the app's Realm database and fills the title, date and body views from it.
 * The note's id arrives as text in the "id" extra and is compared as a number. When the extra is
 * missing or empty, or no note matches, only the body is filled, with the "no content" string. The
 * back arrow and the system Back key both go through onBackPressed, which closes the screen with a
 * slide to the right.
 */
package com.melmevex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.base.BaseActivity;
import com.melmevex.model.NoteModel;

import javax.annotation.Nullable;

/**
 * Shows one note: the "id" extra is the note's id as text.
 */
public class NotesDetails extends BaseActivity {

    ImageView imgBack;
    TextView tvPageheader;
    TextView tvTitle;
    TextView tvDate;
    TextView tvNotes;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.s_layout_note_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgBack = findViewById(R.id.img_back);
        tvPageheader = findViewById(R.id.tv_pageheader);
        tvTitle = findViewById(R.id.tv_note_title);
        tvDate = findViewById(R.id.tv_note_date);
        tvNotes = findViewById(R.id.tv_note_body);

        tvPageheader.setText(getString(R.string.my_notes));
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The extra is text but the Realm field is compared as an int, so it must hold only
        // digits: Integer.parseInt throws NumberFormatException on a value such as "12a".
        String id = getIntent().getStringExtra("id");
        NoteModel model = null;
        if (id != null && !id.isEmpty()) {
            model = MelmeVexApplication.getRealm().where(NoteModel.class)
                    .equalTo("id", Integer.parseInt(id)).findFirst();
        }
        if (model != null) {
            tvTitle.setText(model.getTitle());
            tvDate.setText(model.getDate());
            tvNotes.setText(model.getNotes());
        } else {
            tvNotes.setText(getString(R.string.sorry_no_content_here));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Swaps the default exit animation for a slide to the right; it is called after finish()
        // so that it applies to this close.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
