package com.melmevex.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import javax.annotation.Nullable;

/**
 * Plays the YouTube video whose id is the "id" extra (VideoAdapter) by opening its page in the
 * YouTube app or a browser, then finishes.
 */
public class YoutubePlayer extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("id");
        if (id != null && !id.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + id));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No app to play the video", Toast.LENGTH_LONG).show();
            }
        }
        finish();
    }
}
