/*
 * Runs the hard puzzle level: PuzzleLayout shows one image at a time, and a hidden preview of the
 * same image appears while the tips text is held down. When PuzzleLayout reports completion, a
 * toast is shown and run() is posted 800 ms later to load the next drawable into both views. Once
 * loading the next drawable throws, the level ends with an interstitial whose close listener opens
 * Level3CompletedActivity, or the completion screen is opened directly when no ad has loaded.
 */
package com.ralrinex.maheshhdwallpapers.puzzle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralrinex.maheshhdwallpapers.R;

public class PuzzleHardLevelActivity extends AppCompatActivity implements Runnable, View.OnTouchListener {

    /**
     * Passed unchanged to every setImage call, so all images in this level use the same value.
     */
    int squareRootNum = 4;
    PuzzleLayout puzzleLayout;
    ImageView ivTips;
    TextView tvTips;
    /**
     * Incremented by run() after each solved puzzle; starts at the first image and is shared by
     * ivTips and puzzleLayout so both always show the same picture.
     */
    int drawableId = R.drawable.mahesh_v1_001;

    private InterstitialAd interstitialAd1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);

        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd1.loadAd(adRequest);
        // Fires only after run() reaches the catch block and shows the ad, so the completion
        // screen opens once the images have run out.
        interstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(PuzzleHardLevelActivity.this, Level3CompletedActivity.class);
                startActivity(intent);
                Toast.makeText(getApplicationContext(),
                        "Completed Hard Level Puzzel......!", Toast.LENGTH_SHORT).show();
            }
        });

        ivTips = (ImageView) findViewById(R.id.iv_tips);
        ivTips.setImageResource(drawableId);

        tvTips = (TextView) findViewById(R.id.tv_tips);
        tvTips.setOnTouchListener(this);

        puzzleLayout = (PuzzleLayout) findViewById(R.id.activity_swipe_card);
        puzzleLayout.setImage(drawableId, squareRootNum);
        puzzleLayout.setOnCompleteCallback(new PuzzleLayout.OnCompleteCallback() {
            @Override
            public void onComplete() {
                Toast.makeText(PuzzleHardLevelActivity.this, R.string.next, Toast.LENGTH_LONG).show();
                // next image
                puzzleLayout.postDelayed(PuzzleHardLevelActivity.this, 800);
            }
        });
    }

    @Override
    public void run() {
        // Advance to the next drawable; a failure means the images are used up
        drawableId++;
        try {
            ivTips.setImageResource(drawableId);
            puzzleLayout.setImage(drawableId, squareRootNum);
        } catch (Exception e) {


            // Without a loaded ad onAdClosed never fires, so the else branch opens the completion
            // screen itself.
            if (interstitialAd1.isLoaded()) {
                interstitialAd1.show();
            } else {
                Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, Level3CompletedActivity.class);
                startActivity(intent);
                Toast.makeText(getApplicationContext(),
                        "Completed Hard Level Puzzel......!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, PuzzleHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int action = event.getAction();

        // Showing the preview only during ACTION_DOWN and hiding it on MOVE, UP or CANCEL makes it
        // visible briefly at the start of each touch.
        if (action == MotionEvent.ACTION_DOWN) {
            ivTips.setVisibility(View.VISIBLE);
        } else
            ivTips.setVisibility(View.GONE);
        // Returning true consumes ACTION_DOWN, which is needed for the listener to keep receiving
        // the rest of the gesture, including the UP that hides the preview.
        return true;
    }
}
