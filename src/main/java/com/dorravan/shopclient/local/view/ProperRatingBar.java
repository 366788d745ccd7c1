/*
 * Builds five star TextViews in the constructor. Each sets the rating to its own number, 1 to 5,
 * when tapped, then calls the listener if one is set. setRating colours the first rating stars
 * amber and the rest grey, and getRating gives the last value set, 0 before any tap.
 */
package com.dorravan.shopclient.local.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five stars; a tap on a star sets the rating to its number and tells the listener.
 */
public class ProperRatingBar extends LinearLayout {
    private static final int STARS = 5;
    private int rating;
    private RatingListener listener;

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 1; i <= STARS; i++) {
            final int value = i;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(28);
            star.setPadding(6, 0, 6, 0);
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(value);
                    if (listener != null) {
                        listener.onRatePicked(ProperRatingBar.this);
                    }
                }
            });
            addView(star);
        }
        // Runs after the loop because setRating reads the five children; 0 leaves every star grey.
        setRating(0);
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
        // With rating 3, stars 0 to 2 turn amber and stars 3 and 4 grey.
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? 0xFFFFB300 : 0xFFBDBDBD);
        }
    }
}
