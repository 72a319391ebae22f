/*
 * Renders one fingering SVG, chosen by resource id through setFinger, scaled to the view's size.
 * Nothing is drawn until an id has been set.
 */
package com.torretra.saxhornaltofingeringchart.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class CanvasFingerView extends View{

    Context context;

    private int canvas_w;
    private int canvas_h;

    /**
     * null means no fingering chosen yet; onDraw then leaves the view blank.
     */
    Integer fingerResourceId = null;

    SVG svg;

    public CanvasFingerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        try {
            if (fingerResourceId != null) {
                svg = SVG.getFromResource(context, fingerResourceId);
                // Keeps the document coordinates while width and height below scale it to the
                // view's pixels.
                svg.setDocumentViewBox(0, 0, svg.getDocumentWidth(), svg.getDocumentHeight());
                svg.setDocumentWidth(canvas_w);
                svg.setDocumentHeight(canvas_h);

                svg.renderToCanvas(canvas);
            }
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

    public void setFinger(int resourceId) {
        // Only stores the id; it does not request a redraw, so the caller has to invalidate for
        // the new picture to appear.
        fingerResourceId = resourceId;
    }
}
