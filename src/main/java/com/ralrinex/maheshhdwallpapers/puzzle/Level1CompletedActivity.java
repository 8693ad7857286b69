/*
 * Shows the screen after the first puzzle level and sends the player on to the medium level or
 * back to the puzzle home, with an interstitial ad in between. onCreate loads a banner and two
 * interstitials, one per destination, and each interstitial's close listener starts that
 * destination. onClick shows the matching interstitial if it has loaded and otherwise starts the
 * destination itself, so each tap navigates exactly once.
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

public class Level1CompletedActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shown before the medium level; its close listener does that navigation, while
     * interstitialAd2 carries the home destination.
     */
    private InterstitialAd interstitialAd1;
    private InterstitialAd interstitialAd2;

    Button btn_close;
    Button btn_level2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level1_completed);

        // Adsdisplay
        addsDisplay();

        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd1.loadAd(adRequest);
        // The listener only fires after show(), which runs only from onClick once isLoaded() is
        // true. CLEAR_TOP reuses an existing instance of the target in the task and finishes the
        // activities above it.
        interstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(Level1CompletedActivity.this, PuzzleMediumLevelActivity.class);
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
                Intent intent = new Intent(Level1CompletedActivity.this, PuzzleHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        initViews();
    }

    /**
     * Called after setContentView, since findViewById needs the inflated layout to find adView11.
     */
    private void addsDisplay() {
        AdView mAdView = (AdView) findViewById(R.id.adView11);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void initViews() {
        btn_level2 = (Button) findViewById(R.id.button_next_level);
        btn_close = (Button) findViewById(R.id.button_close);
        btn_level2.setOnClickListener(this);
        btn_close.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, then home is started with CLEAR_TOP so an earlier home
        // instance is brought forward rather than stacked again.
        super.onBackPressed();
        Intent intent = new Intent(this, PuzzleHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        // Any other view, in practice the close button since only these two are registered, takes
        // the home branch.
        if(v.getId() == R.id.button_next_level){

            if (interstitialAd1.isLoaded()) {
                interstitialAd1.show();
            } else {
                // With no loaded ad the close listener never fires, so this branch navigates
                // directly to keep the button working.
                Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
                // Go to medium level
                Intent intent = new Intent(this, PuzzleMediumLevelActivity.class);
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
