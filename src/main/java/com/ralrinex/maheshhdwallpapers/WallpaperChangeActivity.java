/*
 * Two buttons start and stop Myservice through an explicit Intent. onCreate makes this activity
 * the click listener of both buttons, and onClick chooses the action from the id of the clicked
 * view.
 */
package com.ralrinex.maheshhdwallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Starts and stops Myservice, which changes the wallpaper every three minutes.
 */
public class WallpaperChangeActivity extends AppCompatActivity implements View.OnClickListener {

    Button btn_start, btn_stop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_change);
        btn_start = (Button) findViewById(R.id.button_start_service);
        btn_stop = (Button) findViewById(R.id.button_stop_service);
        btn_start.setOnClickListener(this);
        btn_stop.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both cases build the same explicit intent, so stopService targets the component that
        // startService launched.
        Intent intent = new Intent(this, Myservice.class);
        switch (view.getId()) {
            case R.id.button_start_service:
                startService(intent);
                break;
            case R.id.button_stop_service:
                stopService(intent);
                break;
            default:
                break;
        }
    }
}
