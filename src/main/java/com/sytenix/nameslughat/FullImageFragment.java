/*
 * Shows the page images as a swipeable pager that opens on GroupList.childIndex, which the list
 * screen sets before creating this fragment. Pages are built on demand from the shared
 * GroupList.ImageData list of drawable ids. On page changes while the shared
 * MainActivity.AddCounter is zero, the interstitial ad is shown if it has loaded. The counter is
 * then raised so later swipes show no further ads.
 */
package com.sytenix.nameslughat;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eftimoff.viewpagertransformers.AccordionTransformer;

public class FullImageFragment  extends Fragment {

    ViewPager mpager;
    public int pageCounter = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View convertView = inflater.inflate(R.layout.full_image, container, false);

        mpager = (ViewPager) convertView.findViewById(R.id.mpager_single_view);
        ScreenSlidePagerAdapter adapter = new ScreenSlidePagerAdapter(getActivity());
        mpager.setAdapter(adapter);
        mpager.setPageTransformer(true, new AccordionTransformer());
        // Called after setAdapter so the pager has a count to move within; childIndex is an index
        // into ImageData, not a page number.
        mpager.setCurrentItem(GroupList.childIndex);
        mpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {

                // The counter only rises after a successful show, so while the ad is not yet
                // loaded this check repeats on later page changes.
                if (MainActivity.AddCounter == 0) {
                    if (MainActivity.mInterstitialAd.isLoaded()) {
                        MainActivity.mInterstitialAd.show();
                        MainActivity.AddCounter++;
                    }
                }

            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        return convertView;
    }
    private class ScreenSlidePagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;

        public ScreenSlidePagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        @Override
        public int getCount() {
            // The page count follows the shared ImageData list, which GroupList fills with one
            // drawable id per page.
            return GroupList.ImageData.size();
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated pager_item root itself as the page key, so an
            // identity check is enough; this cast and the one in destroyItem require that root to
            // be a LinearLayout.
            return view == ((LinearLayout) object);
        }
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);

            TouchImageView mTouchImageView = (TouchImageView)itemView.findViewById(R.id.imageView);
            mTouchImageView.setImageResource(GroupList.ImageData.get(position));
            container.addView(itemView);

            return itemView;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }

    }
}
