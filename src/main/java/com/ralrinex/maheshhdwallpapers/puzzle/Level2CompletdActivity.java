/*
 * Shows the screen after the second puzzle level and routes the player to the hard level or back
 * to the puzzle home, putting an interstitial ad in front of either move. onCreate loads a banner
 * plus two interstitials whose close listeners each start one destination, then wires both buttons
 * to onClick. onClick shows the interstitial for the tapped button when it is ready, or skips the
 * ad and navigates straight away, so every tap leads to exactly one destination.
 */
package com.ralrinex.maheshhdwallpapers.puzzle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ralrinex.maheshhdwallpapers.R;

public class Level2CompletdActivity extends AppCompatActivity implements View.OnClickListener {

    Button btn_level3;
    Button btn_end;

    /**
     * Paired with the last-level button; closing it opens the hard level.
     */
    private InterstitialAd interstitialAd1;
    /**
     * Paired with the end button; closing it returns to the puzzle home.
     */
    private InterstitialAd interstitialAd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level2_completd);

        // Adsdisplay
        addsDisplay();

        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd1.loadAd(adRequest);
        // Set before any show() can happen because show() is only reached from a click after
        // isLoaded(). CLEAR_TOP finishes activities above an existing instance of the hard level
        // rather than adding another copy.
        interstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(Level2CompletdActivity.this, PuzzleHardLevelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        interstitialAd2 = new InterstitialAd(this);
        interstitialAd2.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        interstitialAd2.loadAd(adRequest2);
        interstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(Level2CompletdActivity.this, PuzzleHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        initViews();
    }

    /**
     * Needs the layout set first, so onCreate calls it right after setContentView.
     */
    private void addsDisplay() {
        AdView mAdView = (AdView) findViewById(R.id.adView12);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void initViews() {
        btn_level3 = (Button) findViewById(R.id.button_last_level);
        btn_end = (Button) findViewById(R.id.button_end);
        btn_level3.setOnClickListener(this);
        btn_end.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen; home is then started with CLEAR_TOP so an existing home
        // instance is reused.
        super.onBackPressed();
        Intent intent = new Intent(this, PuzzleHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // The else branch handles every other registered view, which here is only btn_end.
        if(view.getId() == R.id.button_last_level){

            if (interstitialAd1.isLoaded()) {
                interstitialAd1.show();
            } else {
                // An unloaded ad means onAdClosed will not fire, so navigation is done here
                // instead.
                Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
                // Go to hard level
                Intent intent = new Intent(this, PuzzleHardLevelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else {

            if (interstitialAd2.isLoaded()) {
                interstitialAd2.show();
            } else {
                Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
                // Go to puzzle home
                Intent intent = new Intent(this, PuzzleHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }
}
