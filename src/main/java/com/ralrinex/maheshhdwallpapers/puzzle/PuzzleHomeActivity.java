/*
 * Shows the puzzle home screen, with a banner ad and three buttons that start the easy, medium or
 * hard level. onCreate loads three separate interstitials, one per level, and each close listener
 * starts its own level, so the ad being shown decides where the player goes. onClick picks the
 * interstitial by button id and shows it if loaded; otherwise it shows a toast and starts the
 * level directly. These starts add no CLEAR_TOP flag, unlike the level-completed screens, so home
 * stays below the level in the back stack.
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

public class PuzzleHomeActivity extends AppCompatActivity implements View.OnClickListener {
    Button btn_level1;
    Button btn_level2;
    Button btn_level3;

    /**
     * Used by the easy button; its close listener starts PuzzleEasyLevelActivity.
     */
    private InterstitialAd interstitialAd1;
    /**
     * Used by the medium button; its close listener starts PuzzleMediumLevelActivity.
     */
    private InterstitialAd interstitialAd2;
    /**
     * Used by the hard button; its close listener starts PuzzleHardLevelActivity.
     */
    private InterstitialAd interstitialAd3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_home);

        // Adsdisplay
        addsDisplay();

        // Each interstitial gets its own load request at creation, so any of the three can already
        // be ready by the first tap, and each listener hard-codes one level.
        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd1.loadAd(adRequest);
        interstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(PuzzleHomeActivity.this, PuzzleEasyLevelActivity.class);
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
                Intent intent = new Intent(PuzzleHomeActivity.this, PuzzleMediumLevelActivity.class);
                startActivity(intent);
            }
        });

        interstitialAd3 = new InterstitialAd(this);
        interstitialAd3.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        AdRequest adRequest3 = new AdRequest.Builder().build();
        interstitialAd3.loadAd(adRequest3);
        interstitialAd3.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(PuzzleHomeActivity.this, PuzzleHardLevelActivity.class);
                startActivity(intent);
            }
        });


        // Runs last, after all three interstitial fields are assigned, because a click handled by
        // onClick dereferences them.
        initViews();
    }

    /**
     * All three buttons share this activity as listener, so onClick must tell them apart by id.
     */
    private void initViews() {
        btn_level1 = (Button) findViewById(R.id.button_easy_level);
        btn_level2 = (Button) findViewById(R.id.button_medium_level);
        btn_level3 = (Button) findViewById(R.id.button_hard_level);
        btn_level1.setOnClickListener(this);
        btn_level2.setOnClickListener(this);
        btn_level3.setOnClickListener(this);
    }

    /**
     * Needs the layout inflated by setContentView before it can find adView7.
     */
    private void addsDisplay() {
        AdView mAdView = (AdView) findViewById(R.id.adView7);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onClick(View view) {
        // Ids other than these three buttons match no case and do nothing.
        switch (view.getId()){
            case R.id.button_easy_level:

                // If the ad is shown, navigation is left to its onAdClosed; doing it here too
                // would start the level twice.
                if (interstitialAd1.isLoaded()) {
                    interstitialAd1.show();
                } else {
                    // With no ad ready, onAdClosed will never run, so this branch opens the easy
                    // level itself.
                    Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
                    // Start next activity
                    Intent intent = new Intent(this, PuzzleEasyLevelActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.button_medium_level:

                // The medium level is reached either by closing interstitialAd2 or directly here,
                // never both for one tap.
                if (interstitialAd2.isLoaded()) {
                    interstitialAd2.show();
                } else {
                    Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
                    // Start next activity
                    Intent intent2 = new Intent(this, PuzzleMediumLevelActivity.class);
                    startActivity(intent2);
                }

                break;
            case R.id.button_hard_level:

                // Same pattern for the hard level: the ad's listener or the else branch starts
                // PuzzleHardLevelActivity.
                if (interstitialAd3.isLoaded()) {
                    interstitialAd3.show();
                } else {
                    Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
                    // Start next activity
                    Intent intent3 = new Intent(this, PuzzleHardLevelActivity.class);
                    startActivity(intent3);
                }

                break;
        }
    }
}
