/*
 * Drives the app from MainActivity's start the way a user would, through Robolectric, and checks
 * the index list, the page viewer, the swipe animation, zoom and the interstitial counter. Before
 * each test, start resets the static AddCounter and builds a fresh activity. Helpers turn packed
 * list positions into on-screen rows, tap rows by flat position, and find the page whose left edge
 * matches the pager's scroll. Each action is followed by idle so that posted work and animations
 * finish before anything is asserted.
 */
package com.sytenix.nameslughat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.time.Duration;

/**
 * Each job of the app, from MainActivity's start. PhotoView is instrumented so that its zoom
 * animation runs on Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "uk.co.senab.photoview")
public class MainActivityTest {

    private MainActivity activity;
    private ExpandableListView list;

    @Before
    public void start() {
        // AddCounter is static, so it keeps its value from the previous test unless reset here.
        MainActivity.AddCounter = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the queued fragment commit run so that lvExp exists when it is looked up.
        idle();
        list = (ExpandableListView) activity.findViewById(R.id.lvExp);
    }

    private static void idle() {
        // Advances the main looper's clock by one second, running every message that falls due in
        // that span, including animation frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private View row(long packedPosition) {
        // getChildAt takes an index among the visible children only, so the first visible flat
        // position is subtracted; flat position 10 with position 6 first on screen gives child 4.
        return list.getChildAt(list.getFlatListPosition(packedPosition) - list.getFirstVisiblePosition());
    }

    private void tap(long packedPosition) {
        int flat = list.getFlatListPosition(packedPosition);
        list.performItemClick(row(packedPosition), flat, list.getItemIdAtPosition(flat));
        idle();
    }

    private int headerIcon(int group) {
        // Scrolls the group into view so that row finds a laid-out child even for headers below
        // the fold.
        list.setSelectedGroup(group);
        idle();
        return drawableOf(row(ExpandableListView.getPackedPositionForGroup(group)).findViewById(R.id.list_item_iv));
    }

    private ViewPager open(int group, int child) {
        tap(ExpandableListView.getPackedPositionForGroup(group));
        tap(ExpandableListView.getPackedPositionForChild(group, child));
        return ((FullImageFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.contentPanel)).mpager;
    }

    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals scrollX; with page width w,
            // item 377 sits at scroll 377·w.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i).findViewById(R.id.imageView);
            }
        }
        // Fails if the scroll stopped between two pages.
        throw new AssertionError("no page at scroll " + pager.getScrollX());
    }

    private static int drawableOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startShowsTheFourHeadersCollapsedInTheAssetFont() {
        String[] headers = {"ابتدا", "قرآنی نام", "اسلامی نام", "دیگر اسلامی نام"};
        // While collapsed, only the four header rows are in the list.
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.lblListHeader);
            ShadowLegacyTypeface font = Shadow.extract(title.getTypeface());
            assertEquals(headers[i], title.getText().toString());
            assertEquals("font/nastaleeq.ttf", font.getFontDescription().getFamilyName());
            assertEquals(R.drawable.up, headerIcon(i));
        }
    }

    @Test
    public void expandingAHeaderShowsItsChildrenAndCollapsesTheOpenOne() {
        int[] children = {8, 28, 29, 35};
        for (int group = 0; group < 4; group++) {
            tap(ExpandableListView.getPackedPositionForGroup(group));
            // Expanding a group collapses the one opened before, so the count is the four headers
            // plus this group's children alone; group 2 gives 4 + 29 = 33.
            assertEquals(4 + children[group], list.getCount());
        }
        assertEquals(R.drawable.down, headerIcon(3));

        tap(ExpandableListView.getPackedPositionForGroup(3));
        assertEquals(4, list.getCount());
        assertEquals(R.drawable.up, headerIcon(3));
    }

    @Test
    public void tappingAChildOpensItsPageAndBackReturnsToTheIndex() {
        ViewPager pager = open(1, 0);
        // Child 0 of group 1 lands near the end of the pager because the pages run backwards.
        assertEquals(377, pager.getCurrentItem());
        assertEquals(R.drawable.a20, drawableOf(shownPage(pager)));

        activity.onBackPressed();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contentPanel) instanceof GroupList);
        assertTrue(activity.findViewById(R.id.lvExp).isShown());
    }

    @Test
    public void groupZeroChildrenOpenTheirFixedIndex() {
        ViewPager pager = open(0, 0);
        assertEquals(395, pager.getCurrentItem());
        assertEquals(R.drawable.a2, drawableOf(shownPage(pager)));
    }

    @Test
    public void pagesRunFromTheLastAndSwipeWithTheAccordionAndZoom() throws Exception {
        ViewPager pager = open(1, 0);
        assertEquals(397, pager.getAdapter().getCount());
        for (int k = 0; k < 397; k++) {
            // Item k holds drawable a(397 − k); item 377 gives a20, matching the page opened
            // above.
            assertEquals(R.drawable.class.getField("a" + (397 - k)).getInt(null), (int) GroupList.ImageData.get(k));
        }

        View leaving = (View) shownPage(pager).getParent();
        pager.beginFakeDrag();
        // Dragging left by 0.6 of the width leaves the outgoing page scaled to 1 − 0.6 = 0.4.
        pager.fakeDragBy(-0.6f * pager.getWidth());
        assertEquals(0.4f, leaving.getScaleX(), 0.01f);
        pager.endFakeDrag();
        idle();
        // Runs the settle scroller to its end so that scrollX rests exactly on page 378 for
        // shownPage.
        pager.computeScroll();
        assertEquals(378, pager.getCurrentItem());
        TouchImageView page = (TouchImageView) shownPage(pager);
        assertEquals(R.drawable.a19, drawableOf(page));

        long t = SystemClock.uptimeMillis();
        // Two taps at the same point 100 ms apart form a double tap, which PhotoView answers by
        // zooming in.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 40, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 30, 40, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, 30, 40, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 150, MotionEvent.ACTION_UP, 30, 40, 0));
        idle();
        assertTrue(page.getScale() > 1f);
    }

    @Test
    public void firstPageChangeShowsTheLoadedInterstitialOnce() {
        ViewPager pager = open(1, 0);
        pager.setCurrentItem(378);
        assertEquals(1, MainActivity.AddCounter);
        // show() clears the loaded flag, so false here means the ad was shown.
        assertFalse(MainActivity.mInterstitialAd.isLoaded());

        MainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // After a reload, a second page change shows nothing: the counter stays at 1 and the ad
        // stays loaded.
        pager.setCurrentItem(379);
        assertEquals(1, MainActivity.AddCounter);
        assertTrue(MainActivity.mInterstitialAd.isLoaded());
    }

    @Test
    public void anInterstitialNotYetLoadedIsShownOnALaterChange() {
        ViewPager pager = open(1, 0);
        // A fresh ad that has not been loaded, so the first page change cannot show it and the
        // counter stays at 0.
        MainActivity.mInterstitialAd = new InterstitialAd(activity);
        pager.setCurrentItem(378);
        assertEquals(0, MainActivity.AddCounter);

        MainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        pager.setCurrentItem(379);
        assertEquals(1, MainActivity.AddCounter);
        // The later change shows the ad once it has loaded, which uses it up.
        assertFalse(MainActivity.mInterstitialAd.isLoaded());
    }
}
