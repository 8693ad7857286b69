/*
 * Serves as a menu screen with a banner ad and four buttons: three lead to other screens behind an
 * interstitial ad, and the fourth shares a text message through a chooser. onCreate inflates the
 * layout and loads the banner. It then creates and loads three interstitials, one per destination,
 * and each one's close listener starts that destination. onClick shows the matching interstitial
 * when it has loaded and leaves navigation to its close callback. Otherwise it shows a toast and
 * starts the destination at once, so a tap leads on whether or not the ad arrived.
 */
package com.ralrinex.maheshhdwallpapers;

import android.content.Context;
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
import com.ralrinex.maheshhdwallpapers.puzzle.PuzzleHomeActivity;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {


    Context context;
    Button btn_wallpaper_change,btn_wallpapers,btn_share,btn_puzzle;
    /**
     * There is one interstitial per destination so each close listener can start its own fixed
     * target activity; all three use the same ad unit id string.
     */
    private InterstitialAd interstitialAd1,interstitialAd2,interstitialAd3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // This runs after setContentView because addsDisplay looks up the banner view in the
        // inflated layout.
        addsDisplay();
        interstitialAd1= new InterstitialAd(this);
        interstitialAd1.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd1.loadAd(adRequest);
        // On the ad path this listener is the only place the wallpaper screen is started, since
        // onClick just shows the ad, so the screen opens only after the user dismisses it.
        interstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent=new Intent(HomeActivity.this,WallpaperActivity.class);
                startActivity(intent);
            }
        });
        interstitialAd2= new InterstitialAd(this);
        interstitialAd2.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        interstitialAd2.loadAd(adRequest2);
        interstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent=new Intent(HomeActivity.this,WallpaperChangeActivity.class);
                startActivity(intent);
            }
        });
        interstitialAd3= new InterstitialAd(this);
        interstitialAd3.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        AdRequest adRequest3 = new AdRequest.Builder().build();
        interstitialAd3.loadAd(adRequest3);
        interstitialAd3.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent=new Intent(HomeActivity.this,PuzzleHomeActivity.class);
                startActivity(intent);
            }
        });
        // Buttons are wired last, so a tap can reach onClick only after all three interstitial
        // fields are assigned and isLoaded is never called on null.
        initViews();
    }

    private void initViews() {
        btn_wallpapers=(Button)findViewById(R.id.button_gallery);
        btn_wallpaper_change=(Button)findViewById(R.id.button_wallpaper_change);
        btn_puzzle=(Button)findViewById(R.id.button_puzzle);
        btn_share=(Button)findViewById(R.id.button_share);
        btn_share.setOnClickListener(this);
        btn_wallpapers.setOnClickListener(this);
        btn_wallpaper_change.setOnClickListener(this);
        btn_puzzle.setOnClickListener(this);
    }

    private void addsDisplay() {
        // The id must exist in activity_home, otherwise findViewById returns null and loadAd
        // throws.
        AdView adview=(AdView)findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();

        adview.loadAd(adRequest);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId())
        {
            case R.id.button_gallery:
                // isLoaded is false while the request is still in flight or after it failed; both
                // cases take the direct start below.
                if (interstitialAd1.isLoaded()) {
                    interstitialAd1.show();
                } else {
                    Toast.makeText(HomeActivity.this, "Ad did not load", Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(HomeActivity.this,WallpaperActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.button_puzzle:
                if (interstitialAd3.isLoaded()) {
                    interstitialAd3.show();
                } else {
                    Toast.makeText(HomeActivity.this, "Ad did not load", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(HomeActivity.this, PuzzleHomeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.button_share:
                // A plain-text ACTION_SEND with subject and body extras is wrapped in a chooser,
                // so the user picks the receiving app on each share; no ad is shown on this path.
                Intent sharingIntent=new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"Mahesh Babu Live Wallpapers");
                sharingIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.ralrinex.maheshhdwallpapers");
                startActivity(Intent.createChooser(sharingIntent,"Share With"));
                break;
            case R.id.button_wallpaper_change:
                if (interstitialAd2.isLoaded()) {
                    interstitialAd2.show();
                } else {
                    Toast.makeText(HomeActivity.this, "Ad did not load", Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(HomeActivity.this,WallpaperChangeActivity.class);
                    startActivity(intent);

                }
                break;
            default:
                break;
        }
    }
}
