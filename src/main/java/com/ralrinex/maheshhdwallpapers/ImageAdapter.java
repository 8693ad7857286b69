/*
 * Feeds an adapter view with wallpaper images taken from a fixed array of drawable resource ids,
 * one image view per position. getView reuses a recycled view when given one and otherwise
 * inflates picaso_image_view. It then has Picasso load the drawable at that position, scaled to
 * fit the view.
 */
package com.ralrinex.maheshhdwallpapers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageAdapter extends BaseAdapter {
    /**
     * Held only to build the inflater and to pass to Picasso.
     */
    private Context mContext;


    private LayoutInflater inflater;
    public ImageAdapter(Context c)
    {
        mContext =c;
        inflater=LayoutInflater.from(mContext);
    }
    /**
     * The array lists the same 33 resources three times in the same order, so getCount reports 99.
     * Positions 0, 33 and 66 all show the first image; in general position p shows the same image
     * as p mod 33.
     */
    public int[] drawableImages = new int[] {
            R.drawable.mahesh_v1_001, R.drawable.mahesh_v1_01, R.drawable.mahesh_v1_02,R.drawable.mahesh_v1_03, R.drawable.mahesh_v1_04, R.drawable.mahesh_v1_05,R.drawable.mahesh_v1_06, R.drawable.mahesh_v1_07, R.drawable.mahesh_v1_08, R.drawable.mahesh_v1_09, R.drawable.mahesh_v1_10,R.drawable.mahesh_v1_11, R.drawable.mahesh_v1_12,
            R.drawable.mahesh_v1_13, R.drawable.mahesh_v1_14, R.drawable.mahesh_v1_15, R.drawable.mahesh_v1_16,R.drawable.mahesh_v1_17, R.drawable.mahesh_v1_18,
            R.drawable.mahesh_v1_19, R.drawable.mahesh_v1_20, R.drawable.mahesh_v1_21, R.drawable.mahesh_v1_22, R.drawable.mahesh_v1_23,R.drawable.mahesh_v1_24, R.drawable.mahesh_v1_25,
            R.drawable.mahesh_v1_26, R.drawable.mahesh_v1_27, R.drawable.mahesh_v1_28, R.drawable.mahesh_v1_29, R.drawable.mahesh_v1_30,R.drawable.mahesh_v1_31, R.drawable.mahesh_v1_32,
            R.drawable.mahesh_v1_001, R.drawable.mahesh_v1_01,R.drawable.mahesh_v1_02, R.drawable.mahesh_v1_03, R.drawable.mahesh_v1_04,
            R.drawable.mahesh_v1_05, R.drawable.mahesh_v1_06, R.drawable.mahesh_v1_07,R.drawable.mahesh_v1_08, R.drawable.mahesh_v1_09, R.drawable.mahesh_v1_10, R.drawable.mahesh_v1_11, R.drawable.mahesh_v1_12,
            R.drawable.mahesh_v1_13, R.drawable.mahesh_v1_14,
            R.drawable.mahesh_v1_15, R.drawable.mahesh_v1_16, R.drawable.mahesh_v1_17,
            R.drawable.mahesh_v1_18, R.drawable.mahesh_v1_19,
            R.drawable.mahesh_v1_20, R.drawable.mahesh_v1_21, R.drawable.mahesh_v1_22,
            R.drawable.mahesh_v1_23, R.drawable.mahesh_v1_24, R.drawable.mahesh_v1_25,
            R.drawable.mahesh_v1_26, R.drawable.mahesh_v1_27, R.drawable.mahesh_v1_28,
            R.drawable.mahesh_v1_29, R.drawable.mahesh_v1_30, R.drawable.mahesh_v1_31,R.drawable.mahesh_v1_32, R.drawable.mahesh_v1_001, R.drawable.mahesh_v1_01,
            R.drawable.mahesh_v1_02,R.drawable.mahesh_v1_03,
            R.drawable.mahesh_v1_04,R.drawable.mahesh_v1_05,R.drawable.mahesh_v1_06,R.drawable.mahesh_v1_07,R.drawable.mahesh_v1_08,R.drawable.mahesh_v1_09,
            R.drawable.mahesh_v1_10,R.drawable.mahesh_v1_11,R.drawable.mahesh_v1_12,R.drawable.mahesh_v1_13,R.drawable.mahesh_v1_14,R.drawable.mahesh_v1_15,R.drawable.mahesh_v1_16,
            R.drawable.mahesh_v1_17,R.drawable.mahesh_v1_18,R.drawable.mahesh_v1_19,R.drawable.mahesh_v1_20,R.drawable.mahesh_v1_21,R.drawable.mahesh_v1_22,
            R.drawable.mahesh_v1_23,R.drawable.mahesh_v1_24,R.drawable.mahesh_v1_25,R.drawable.mahesh_v1_26,R.drawable.mahesh_v1_27,R.drawable.mahesh_v1_28,R.drawable.mahesh_v1_29,
            R.drawable.mahesh_v1_30,R.drawable.mahesh_v1_31,R.drawable.mahesh_v1_32
    };


    @Override
    public int getCount() {
        return drawableImages.length;
    }

    /**
     * Every position yields a null item and an id of 0, so a caller that needs the image has to
     * index drawableImages by position itself.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no recycled view; the layout's root must be an
        // ImageView, since the cast below assumes it.
        if (convertView == null)
        {
            convertView=inflater.inflate(R.layout.picaso_image_view,parent,false);
        }

        // fit() resizes the image to the view's measured size. Loading into a recycled view
        // replaces any request still pending on it for its earlier position.
        Picasso.with(mContext).load(drawableImages[position]).fit().into((ImageView)convertView);
        return convertView;

    }
}
