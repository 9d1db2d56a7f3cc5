/*
 * Lists the notes kept in Realm, highest id first, and adds notes through a dialog. onCreate binds
 * the views and wires the back arrow, the add button and row taps; a row tap opens NotesDetails
 * with the note id as a string extra. onResume reloads the list, so changes made on other screens
 * show on return. showAddNotesDialog validates the input, writes through Util.saveNotes or
 * Util.updateNote, then reloads the list with getNotesData. The fields tvDate and dpd belong to
 * the most recently opened dialog.
 */
package com.melmevex.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmevex.MelmeVexApplication;
import com.melmevex.R;
import com.melmevex.model.NoteModel;
import com.melmevex.ui.adapters.NotesAdapter;
import com.melmevex.util.Util;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.DatePicker.DatePickerDialog;
import com.hornet.dateconverter.Model;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nullable;

public class NotesActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_pageheader)
    TextView tvPageheader;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_note)
    RecyclerView rvNote;
    @BindView(R.id.img_btnAdd)
    FloatingActionButton imgBtnAdd;
    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;
    @BindView(R.id.tv_note)
    TextView tvNote;

    private NotesAdapter mAdapter;
    private List<NoteModel> list = new ArrayList<>();
    /**
     * Set each time a dialog opens, and read by the date picker callback and the save button.
     */
    private TextView tvDate;
    DatePickerDialog dpd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in the window's
        // decor view.
        setContentView(R.layout.layout_notes);
        ButterKnife.bind(this);
        rvNote.setLayoutManager(new LinearLayoutManager(this));
        rvNote.setItemAnimator(new DefaultItemAnimator());

        tvPageheader.setText(getString(R.string.my_notes));
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mAdapter = new NotesAdapter(this);
        rvNote.setAdapter(mAdapter);

        imgBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddNotesDialog(null, "add");
            }
        });

        Realm realm = MelmeVexApplication.getRealm();

        mAdapter.setListener(new NotesAdapter.OnItemClickListener() {
            @Override
            public void onClick(NoteModel model) {
                // The id is turned into a String by concatenation, so the receiving screen gets it
                // as text.
                startActivity(new Intent(NotesActivity.this, NotesDetails.class).putExtra("id", "" + model.getId()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also covers the first display after onCreate.
        getNotesData();
    }

    /**
     * action "update" with a non-null model fills the fields and relabels the button. Any other
     * combination opens an empty Add form, and the add button calls it with null and "add".
     */
    private void showAddNotesDialog(NoteModel model, String action) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_add_notes_dialog);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);
        final EditText edtNotes = dialog.findViewById(R.id.edt_notes);
        final EditText edtTitle = dialog.findViewById(R.id.edt_title);
        tvDate = dialog.findViewById(R.id.tv_date);
        Button btnSave = dialog.findViewById(R.id.btn_save);
        ImageView imgClose = dialog.findViewById(R.id.img_close);

        if (model != null && action.equalsIgnoreCase("update")) {
            btnSave.setText("Update");
            tvDate.setText(model.getDate());
            edtNotes.setText(model.getNotes());
            edtTitle.setText(model.getTitle());
        } else {
            btnSave.setText("Add");
        }

        Calendar calandar = Calendar.getInstance();
        int mYear = calandar.get(Calendar.YEAR);

        // Calendar months start at 0, so one is added: March gives 2, which is sent as 3.
        int mMonth = calandar.get(Calendar.MONTH) + 1;
        int mDay = calandar.get(Calendar.DAY_OF_MONTH);


        // Default the date field to today's Nepali date
        try {
            DateConverter converter = new DateConverter();
            Model nepalidate = converter.getNepaliDate(mYear, mMonth, mDay);
            int Day = nepalidate.getDay();
            // The converted month is shifted by one for display, the same shift the picker
            // callback applies to monthOfYear.
            int Month = nepalidate.getMonth() + 1;
            int Year = nepalidate.getYear();

            // Choosing a date writes year-month-day, e.g. monthOfYear 4 is written as month 5. dpd
            // is replaced each time a dialog opens.
            dpd = DatePickerDialog.newInstance(
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                            tvDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                    }
            );
            dpd.setThemeDark(true);

            // Today's converted date overwrites the field, including the date prefilled from the
            // model in update mode. If the conversion throws, the earlier text stays.
            tvDate.setText(nepalidate.getYear() + "-" + Month + "-" + nepalidate.getDay());
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dpd.show(getSupportFragmentManager(), "Datepickerdialog");
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Notes text and date are required, checked in that order. An empty title is
                // stored as an empty string.
                if (edtNotes.getText().toString().trim().isEmpty()) {
                    Util.toast(NotesActivity.this, getString(R.string.please_add_notes));
                } else if (tvDate.getText().toString().trim().isEmpty()) {
                    Util.toast(NotesActivity.this, getString(R.string.date_requred));
                } else {
                    NoteModel noteListHelper = new NoteModel();
                    noteListHelper.setNotes(edtNotes.getText().toString().trim());
                    noteListHelper.setDate(tvDate.getText().toString().trim());
                    noteListHelper.setTitle(edtTitle.getText().toString().trim());
                    noteListHelper.setDate(tvDate.getText().toString().trim());

                    // Update reuses the model's id, so Util.updateNote acts on the existing
                    // record. Add passes a note without an id set to Util.saveNotes.
                    if (action.equalsIgnoreCase("update")) {
                        noteListHelper.setId(model.getId());
                        Util.updateNote(noteListHelper);
                    } else {
                        Util.saveNotes(noteListHelper);
                    }

                    // The list is reloaded before the dialog closes, so it shows the write just
                    // made.
                    getNotesData();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void getNotesData() {
        // Reads every NoteModel and sorts by id descending, so higher ids come first; the adapter
        // gets the whole result.
        list = MelmeVexApplication.getRealm().where(NoteModel.class).findAll()
                .sort("id", Sort.DESCENDING);
        mAdapter.setData(list);
        // An empty result shows the tvNote message in place of rows.
        if (mAdapter.getItemCount() == 0)
            tvNote.setVisibility(View.VISIBLE);
        else
            tvNote.setVisibility(View.GONE);
    }

}
