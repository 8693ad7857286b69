/*
 * Runs the easy puzzle level, a 2x2 board that steps through consecutive drawable ids starting at
 * mahesh_v1_001. When a board is solved, run is posted 800 ms later to load the next id. When
 * setImage throws because the id is no longer an image, the level ends. It either shows the
 * preloaded interstitial ad, whose closing opens Level1CompletedActivity, or opens that screen at
 * once if the ad has not loaded.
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

public class PuzzleEasyLevelActivity extends AppCompatActivity implements Runnable,View.OnTouchListener {

    PuzzleLayout puzzleLayout;
    /**
     * Passed to setImage as the grid size, so 2 gives a 2x2 puzzle.
     */
    int squareRootNum = 2;
    /**
     * run adds one to this after each solved board, so the next image is whatever resource id
     * follows this one.
     */
    int drawableId = R.drawable.mahesh_v1_001;
    ImageView ivTips;
    TextView tvTips;
    private InterstitialAd interstitialAd1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);
        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // The ad is requested in onCreate so that it may have loaded by the time the last board is
        // solved; run checks isLoaded before showing it.
        interstitialAd1.loadAd(adRequest2);
        interstitialAd1.setAdListener(new AdListener()                                  //    Calling Google AD
        {
            @Override
            public void onAdClosed()
            {
                // When the ad did show, closing it is what opens the completion screen.
                Intent intent = new Intent(PuzzleEasyLevelActivity.this, Level1CompletedActivity.class);
                startActivity(intent);
                Toast.makeText(getApplicationContext(),
                        "Completed Easy Level Puzzel......!",
                        Toast.LENGTH_SHORT).show();
            }
        });

        ivTips = (ImageView)findViewById(R.id.iv_tips);
        ivTips.setImageResource(drawableId);
        tvTips = (TextView)findViewById(R.id.tv_tips);
        tvTips.setOnTouchListener(this);
        puzzleLayout = (PuzzleLayout) findViewById(R.id.activity_swipe_card);
        puzzleLayout.setImage(drawableId, squareRootNum);
        puzzleLayout.setOnCompleteCallback(new PuzzleLayout.OnCompleteCallback() {
            @Override
            public void onComplete() {
                Toast.makeText(PuzzleEasyLevelActivity.this, R.string.next, Toast.LENGTH_LONG).show();
                // The board posts run, so it executes on the main thread after an 800 ms pause in
                // which the toast can be seen.
                puzzleLayout.postDelayed(PuzzleEasyLevelActivity.this, 800);
            }
        });
    }

    @Override
    public void run() {
        drawableId++;
        // An id past the last image makes setImage throw, and the catch turns that into the end of
        // the level.
        try{
        ivTips.setImageResource(drawableId);
        puzzleLayout.setImage(drawableId, squareRootNum);
        } catch (Exception e) {
            if (interstitialAd1.isLoaded())
                interstitialAd1.show();
            else
            {
                Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(PuzzleEasyLevelActivity.this, Level1CompletedActivity.class);
                startActivity(intent);
                Toast.makeText(getApplicationContext(),
                        "Completed Easy Level Puzzel......!",
                        Toast.LENGTH_SHORT).show();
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

    //Shows the Tips option
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every action other than the down press, including a move, hides the tips image, so it
        // stays visible only while the finger rests still.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            ivTips.setVisibility(View.GONE);

        } else {
            ivTips.setVisibility(View.VISIBLE);
        }
        return true;
    }
}
