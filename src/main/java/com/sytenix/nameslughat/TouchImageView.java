package com.sytenix.nameslughat;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * A page image that zooms by pinch or double tap; PhotoView does the zooming.
 */
public class TouchImageView extends PhotoView {

    /**
     * Layout inflation calls this two-argument constructor, so the view can be declared in XML.
     */
    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
