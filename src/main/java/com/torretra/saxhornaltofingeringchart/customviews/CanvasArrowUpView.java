/*
 * Draws an up-arrow SVG from raw resources at the view's size and swaps to a pressed image during
 * a touch. The size saved in onSizeChanged feeds onDraw, and onTouchEvent changes resourceId and
 * invalidates so the next draw reloads the chosen file.
 */
package com.torretra.saxhornaltofingeringchart.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.torretra.saxhornaltofingeringchart.R;

public class CanvasArrowUpView extends View{

    Context context;

    Integer defaultResourceId = R.raw.arrow_up_default;
    Integer pressedResourceId = R.raw.arrow_up_pressed;

    /**
     * Begins as the default image; onTouchEvent alone switches it.
     */
    Integer resourceId = defaultResourceId;

    private int canvas_w;
    private int canvas_h;

    SVG svg;

    public CanvasArrowUpView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        try {
            // Reparsing each draw means the swap made in onTouchEvent needs nothing but an
            // invalidate to appear.
            svg = SVG.getFromResource(context, resourceId);
            // The view box keeps the document's own coordinates while width and height below scale
            // it to the view.
            svg.setDocumentViewBox(0, 0, svg.getDocumentWidth(), svg.getDocumentHeight());
            svg.setDocumentWidth(canvas_w);
            svg.setDocumentHeight(canvas_h);

            svg.renderToCanvas(canvas);

        }
        catch (SVGParseException e)
        {

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        canvas_w =  w;
        canvas_h =  h;

        super.onSizeChanged(w, h, oldw, oldh);
    }

    // show the pressed image while the view is touched
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Only DOWN, UP and CANCEL switch the image; MOVE keeps the current one.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            resourceId = pressedResourceId;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            resourceId = defaultResourceId;
        }

        // Every touch event triggers a redraw, MOVE included.
        invalidate();

        // Consuming DOWN is required to receive the later UP or CANCEL that brings back the
        // default image.
        return true;
    }
}
