package com.ralrinex.maheshhdwallpapers;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import java.io.IOException;

/**
 * Gallery of ImageAdapter's cells. Tapping a cell makes its image the system wallpaper.
 */
public class WallpaperActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    GridView gridView;
    ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        // The adapter is kept in a field because onItemClick reads its image array.
        adapter = new ImageAdapter(this);
        gridView = (GridView) findViewById(R.id.grid_view);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem() and the row id tell nothing, so the image is read from the adapter's array.
        try {
            // The tapped position indexes the adapter's drawableImages array directly, so the
            // grid's cells must be in the same order as that array.
            WallpaperManager.getInstance(getApplicationContext()).setResource(adapter.drawableImages[position]);
            Toast.makeText(this, "Wallpaper Set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // A failed set is reported only by this toast. The tap changes nothing else on screen.
            Toast.makeText(this, "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
        }
    }
}
