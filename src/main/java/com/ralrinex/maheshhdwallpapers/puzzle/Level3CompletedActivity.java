/*
 * Shows the screen after the hard level and offers one button that returns to the puzzle home.
 * onCreate loads a banner and one interstitial whose close listener starts the home screen with
 * CLEAR_TOP. onClick shows that interstitial when loaded, or shows a toast and goes home directly,
 * so home is reached either way.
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

public class Level3CompletedActivity extends AppCompatActivity implements View.OnClickListener {
    private InterstitialAd interstitialAd1;
    Button btn_hard_end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level3_completed);

        // Adsdisplay
        addsDisplay();

        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd1.loadAd(adRequest);
        // Only reached after show() in onClick; CLEAR_TOP brings an existing home instance forward
        // and finishes the activities above it.
        interstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(Level3CompletedActivity.this, PuzzleHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        btn_hard_end = (Button) findViewById(R.id.button_hard_end);
        btn_hard_end.setOnClickListener(this);
    }

    /**
     * Must run after setContentView so adView13 can be found.
     */
    private void addsDisplay() {
        AdView mAdView = (AdView) findViewById(R.id.adView13);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity before home is started, so it is not left in the back
        // stack.
        super.onBackPressed();
        Intent intent = new Intent(this, PuzzleHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // No view id check is needed because btn_hard_end is the only view using this listener.
        if (interstitialAd1.isLoaded()) {
            interstitialAd1.show();
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
            // Go to puzzle home
            Intent intent = new Intent(this, PuzzleHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
