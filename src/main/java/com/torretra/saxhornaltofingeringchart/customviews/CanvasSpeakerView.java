package com.torretra.saxhornaltofingeringchart.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.torretra.saxhornaltofingeringchart.R;

public class CanvasSpeakerView extends View {
    Integer defaultResId = R.raw.speaker_0;
    Integer pressedResId = R.raw.speaker_1;
    Integer currentResId = defaultResId;

    // SVG to draw on canvas
    SVG svg;

    // canvas dimensions
    private int canvas_w;
    private int canvas_h;

    // this holds the context to use
    Context context;

    public CanvasSpeakerView(Context c, AttributeSet attrs) {
        super(c, attrs);
        this.context = c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // on affiche l'image du haut parleur
        try {
            // The SVG is parsed again from the resource on every draw, because the drawn image
            // follows currentResId when it changes.
            svg = SVG.getFromResource(context, currentResId);
            svg.setDocumentViewBox(0, 0, svg.getDocumentWidth(), svg.getDocumentHeight());

            // Set size to the canvas dimensions
            svg.setDocumentWidth(canvas_w);
            svg.setDocumentHeight(canvas_h);
            svg.renderToCanvas(canvas);
        } catch (SVGParseException ex) {}
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        canvas_w = width;
        canvas_h = height;
        super.onSizeChanged(width, height, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any action other than down, up or cancel (such as a move) keeps the current image but
        // still redraws it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            currentResId = pressedResId;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            currentResId = defaultResId;
        }
        invalidate();
        // Returning true takes the whole gesture, so the view receives the ACTION_UP that restores
        // the default image.
        return true;
    }
}
