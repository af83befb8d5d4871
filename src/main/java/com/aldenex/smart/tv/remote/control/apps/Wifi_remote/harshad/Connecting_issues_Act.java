/*
 * Shows a tutorial video from the app's raw resources, which restarts on completion and then
 * loops. A "don't show again" toggle writes its state to BoolPreferences. The OK button and the
 * back key both close the screen. Unless the launching intent set isFromCoreRemote to true, they
 * first open MD_RemoteActivity without animation.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.Utils.BoolPreferences;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote.MD_RemoteActivity;

public class Connecting_issues_Act extends AppCompatActivity {

    TextView okButton;
    VideoView tutorialVideo;
    ImageView borderImage;
    ImageView dontShowAgainView;
    boolean fromCoreRemote = false;
 /**
  * This is true while the box is unchecked. A tap flips it to false and stores true in the
  * preference; the next tap reverses both.
  */
 boolean dontShowAgain = true;

    @Override
    public void onBackPressed() {
        if (!fromCoreRemote) {
            // FLAG_ACTIVITY_NO_ANIMATION stops the transition animation when returning to the
            // remote screen.
            startActivity(new Intent(this, MD_RemoteActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connecting_issues);

        okButton = findViewById(R.id.button_ok);
        borderImage = findViewById(R.id.img_border);
        dontShowAgainView = findViewById(R.id.dont_show_again);

        // Without extras, fromCoreRemote stays false, so closing this screen opens
        // MD_RemoteActivity.
        if (getIntent().getExtras()!=null){
            fromCoreRemote = getIntent().getBooleanExtra("isFromCoreRemote",false);
        }

        tutorialVideo = findViewById(R.id.tutorial_video_id);

        // Builds an android.resource URI from the package name and the raw resource id so that
        // VideoView can play the bundled file.
        String path = "android.resource://" + getPackageName() + "/" + R.raw.tutorial_vid;

        tutorialVideo.setVideoURI(Uri.parse(path));
        tutorialVideo.start();

        // After the first completion, the player is restarted and set to loop, so this listener is
        // not needed after that.
        tutorialVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });

        dontShowAgainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking shows the check icon over the box and stores true under the
                // connectivity-issue preference key.
                if (dontShowAgain) {
                    dontShowAgain = false;
                    borderImage.setVisibility(View.VISIBLE);
                    borderImage.setImageResource(R.drawable.ic_icon_awesome_check);
                    dontShowAgainView.setImageResource(R.drawable.ic_rectangle_105);
                    BoolPreferences.getInstance().putBoolean2(getResources().getString(R.string.dont_show_again_connectivity_issue_pref), true, getApplicationContext());

                } else if (!dontShowAgain) {
                    dontShowAgain = true;
                    dontShowAgainView.setImageResource(R.drawable.ic_uncheckbox);
                    BoolPreferences.getInstance().putBoolean2(getResources().getString(R.string.dont_show_again_connectivity_issue_pref), false, getApplicationContext());
                    borderImage.setVisibility(View.GONE);
                }
            }
        });


        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fromCoreRemote) {
                    startActivity(new Intent(Connecting_issues_Act.this, MD_RemoteActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                }
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so start is called twice on first launch. Later it
        // restarts the video when the screen returns to the foreground.
        tutorialVideo.start();
    }
}
