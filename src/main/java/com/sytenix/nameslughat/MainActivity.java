package com.sytenix.nameslughat;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The start: shows GroupList in contentPanel and loads the interstitial that FullImageFragment
 * shows on the first page change.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Static so that other classes can reach the activity; it holds the last activity created.
     */
    public static Context mContext;
    public static InterstitialAd mInterstitialAd;
    public static int AddCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = this;

        // Loaded before any page opens. If it is not ready at the first page change, a later
        // change shows it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // On a re-creation the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentPanel, new GroupList()).commit();
        }
    }
}
