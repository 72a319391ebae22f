/*
 * Lays out every row of FingeringData.notes on a musical staff that wraps onto new staves, drawing
 * clefs, note bitmaps, extra lines and bar lines, and opens FingeringActivity at a tapped note.
 * onMeasure runs the same wrapping pass without drawing to count staves and fix the height; onDraw
 * repeats it while drawing and records each note's box in notePositions; onTouchEvent hit-tests a
 * short tap against those boxes. Layout values are kept in dp and turned into pixels with dpToPx
 * when drawing. Row columns read here: [0] clef flag, [7] octava flag, [1] note kind (1 normal, 2
 * whole), [2] vertical step, [3] to [6] extra-line counts.
 */
package com.torretra.saxhornaltofingeringchart.customviews;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.torretra.preferences.UserPreference;
import com.torretra.saxhornaltofingeringchart.FingeringActivity;
import com.torretra.saxhornaltofingeringchart.FingeringData.FingeringData;
import com.torretra.saxhornaltofingeringchart.R;

public class CanvasPorteeAllNotesView extends View{
    Context context;

    public String pref_instrument_tonality;

    private int canvas_w;
    private int canvas_h;
    private Bitmap mBitmap;
    private Canvas mCanvas;

    private int box_portee_width = 105;
    /**
     * Each stave occupies a band this many dp tall; the nth stave is offset by n times this value.
     */
    private int box_portee_height = 113;
    private int portee_first_line_x = 0;
    /**
     * Top staff line sits 42 dp into the band and lines are 8 dp apart, so the bottom line is at
     * 42 + 4*8 = 74 dp.
     */
    private int portee_first_line_y = 42;
    private int portee_line_height = 8;
    private int clef_sol_2_x = 1;
    private int clef_sol_2_y = 30;
    private int clef_sol_2_w = 21;
    private int octava_x = 0;
    private int octava_y = 19;
    /**
     * Top of the note bitmap at step 0; each step raises it by half a line spacing, 4 dp.
     */
    private int lowest_note_y = 75;
    private int note_x = 29;
    /**
     * Extra lines are 24 dp long, starting 8 dp (left) or 43 dp (right) past the note's drawing
     * origin.
     */
    private int line_sup_width = 24;
    private int line_sup_up_left_starting_x = 8;
    private int line_sup_up_right_starting_x = 43;
    private int line_sup_down_left_starting_x = 8;
    private int line_sup_down_right_starting_x = 43;

    private long startClickTime;
    /**
     * One row per note, holding left, top, right, bottom in dp, sized for up to 200 notes; rows
     * never filled stay zero, so left equals right and the tap test can never match them.
     */
    int[][] notePositions = new int[200][4];

    public CanvasPorteeAllNotesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Scales by display density, e.g. 10 dp at density 3 gives 30 px.
     */
    public float dpToPx(float dp)
    {
        Resources r = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }

    /**
     * Inverse of dpToPx: 30 px at density 3 gives 10 dp.
     */
    public float pxToDp(float px)
    {
        Resources r = context.getResources();
        float dp = px / (r.getDisplayMetrics().density);
        return dp;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // One dp wide, so lines keep the same visual weight on every screen density.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.0f); // line width in dp
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);

        // define portions of canvas
        String clef = "";
        String clef_compare = "";
        float portion_clefs_w = 0;
        float portion_notes_w = 0;

        int clef_y = 0;
        // Horizontal advance in dp for a normal note; the whole note advances 84 dp.
        float original_normal_note_w = 55;
        int original_whole_note_w = 84;
        float original_note_w = 0;
        int line = 1;
        int stave_count = 1;
        int i = 0;

        // Same wrapping pass as onMeasure; the two must stay in step or the measured height will
        // not match the staves drawn here.
        while (i < FingeringData.notes.length) {
            // clef
            if (FingeringData.notes[i][0] == 1 && FingeringData.notes[i][7] == 0) {
                clef = "clef_de_sol";
            }
            if (FingeringData.notes[i][0] == 1 && FingeringData.notes[i][7] == 1) {
                clef = "clef_de_sol_octava";
            }

            // A clef is drawn when it differs from the last one drawn on this stave; resetting
            // clef_compare on wrap makes each new stave begin with a clef again.
            if (!clef.equals(clef_compare)) {
                if (clef.equals("clef_de_sol") || clef.equals("clef_de_sol_octava")) {
                    Bitmap scaled_clef_sol_2_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.clef_sol_2);
                    canvas.drawBitmap(scaled_clef_sol_2_bitmap, dpToPx(clef_sol_2_x + portion_clefs_w + portion_notes_w), dpToPx(clef_sol_2_y + clef_y), paint);
                }

                if (clef.equals("clef_de_sol_octava")) {
                    Bitmap scaled_octava_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.octava);
                    canvas.drawBitmap(scaled_octava_bitmap, dpToPx(octava_x + portion_clefs_w + portion_notes_w), dpToPx(octava_y + clef_y), paint);
                }

                // The clef pushes all following notes on this stave 21 dp to the right.
                portion_clefs_w += clef_sol_2_w;
                clef_compare = clef;
            }

            // note
            if (FingeringData.notes[i][1] == 1) {
                Bitmap scaled_normal_note_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.normal_note);
                // The note sits 10 dp into its slot; y moves up 4 dp per step, e.g. step 3 gives
                // 75 - 12 = 63 dp, plus the stave offset.
                canvas.drawBitmap(scaled_normal_note_bitmap, dpToPx(portion_clefs_w + portion_notes_w + 10), dpToPx(lowest_note_y + clef_y - ((portee_line_height / 2) * (FingeringData.notes[i][2]))), paint);
                original_note_w = original_normal_note_w;
            } else {
                // Rows that are neither kind take no width, so their bar line lands at the same x
                // as the previous one.
                original_note_w = 0;
            }

            if (FingeringData.notes[i][1] == 2) {
                Bitmap scaled_whole_note_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.whole_note);
                canvas.drawBitmap(scaled_whole_note_bitmap, dpToPx(portion_clefs_w + portion_notes_w + 10), dpToPx(lowest_note_y + clef_y - ((portee_line_height / 2) * (FingeringData.notes[i][2]))), paint);
                original_note_w = original_whole_note_w;
            }

            // draw sym lines
            int line_max = 0;
            int start_x = 0;
            int y = 0;

            // lines below downstroke left
            start_x = line_sup_down_left_starting_x;
            // Lines below the staff start one spacing under the bottom line, at 42 + 40 = 82 dp,
            // then 90, 98 and so on.
            y = portee_first_line_y + (portee_line_height * 5);

            line_max = FingeringData.notes[i][3];
            for(line = 1; line <= line_max; line++){
                float startX = dpToPx(portion_clefs_w + portion_notes_w + start_x + 10);
                float stopX = dpToPx(portion_clefs_w + portion_notes_w + start_x + line_sup_width + 10);
                float Y = y;
                canvas.drawLine(startX, dpToPx(clef_y+Y), stopX, dpToPx(clef_y+Y), paint);
                y = y+portee_line_height;
            }

            // lines below downstroke right
            start_x = line_sup_down_right_starting_x;
            y = portee_first_line_y + (portee_line_height * 5);

            line_max = FingeringData.notes[i][4];
            for(line = 1; line <= line_max; line++){
                float startX = dpToPx(portion_clefs_w + portion_notes_w + start_x + 10);
                float stopX = dpToPx(portion_clefs_w + portion_notes_w + start_x + line_sup_width + 10);
                float Y = y;
                canvas.drawLine(startX, dpToPx(clef_y+Y), stopX, dpToPx(clef_y+Y), paint);
                y = y+portee_line_height;
            }

            // lines above up stroke left
            start_x = line_sup_up_left_starting_x;
            // Lines above the staff start one spacing over the top line, at 34 dp, then 26 and so
            // on upward.
            y = portee_first_line_y - portee_line_height;

            line_max = FingeringData.notes[i][5];
            for(line = 1; line <= line_max; line++){
                float startX = dpToPx(portion_clefs_w + portion_notes_w + start_x + 10);
                float stopX = dpToPx(portion_clefs_w + portion_notes_w + start_x + line_sup_width + 10);
                float Y = y;
                canvas.drawLine(startX, dpToPx(clef_y+Y), stopX, dpToPx(clef_y+Y), paint);
                y = y-portee_line_height;
            }

            // lines above up stroke right
            start_x = line_sup_up_right_starting_x;
            y = portee_first_line_y - portee_line_height;

            line_max = FingeringData.notes[i][6];
            for(line = 1; line <= line_max; line++){
                float startX = dpToPx(portion_clefs_w + portion_notes_w + start_x + 10);
                float stopX = dpToPx(portion_clefs_w + portion_notes_w + start_x + line_sup_width + 10);
                float Y = y;
                canvas.drawLine(startX, dpToPx(clef_y+Y), stopX, dpToPx(clef_y+Y), paint);
                y = y-portee_line_height;
            }

            // save last note position
            notePositions[i][0] = (int)(portion_clefs_w + portion_notes_w);
            notePositions[i][1] = clef_y;
            notePositions[i][2] = notePositions[i][0]+(int)original_note_w;
            notePositions[i][3] = clef_y+box_portee_height;

            // draw measure line
            float startX = portion_clefs_w + portion_notes_w + original_note_w;
            float startY = portee_first_line_y;
            float stopX = portion_clefs_w + portion_notes_w + original_note_w;
            float stopY = portee_first_line_y+(portee_line_height*4);
            canvas.drawLine(dpToPx(startX), dpToPx(clef_y+startY), dpToPx(stopX), dpToPx(clef_y+stopY), paint);

            portion_notes_w = portion_notes_w + original_note_w;

            // drop to next stave if necessary
            if (dpToPx(portion_clefs_w + portion_notes_w) > (canvas_w - dpToPx(84))){
                portion_clefs_w = 0;
                portion_notes_w = 0;
                clef_compare = "";
                clef_y = clef_y + box_portee_height;
                stave_count = stave_count + 1;
            }

            i = i + 1;
        }

        // draw staff groups of 5 lines
        clef_y = 0;
        line = 1;
        while (line <= stave_count) {
            // print portee
            float startX = 0;
            // Already in pixels, so it is not passed through dpToPx like the other coordinates.
            int width = canvas_w;

            canvas.drawLine(dpToPx(startX), dpToPx(clef_y+portee_first_line_y+(portee_line_height*0)), width, dpToPx(clef_y+portee_first_line_y+(portee_line_height*0)), paint);
            canvas.drawLine(dpToPx(startX), dpToPx(clef_y+portee_first_line_y+(portee_line_height*1)), width, dpToPx(clef_y+portee_first_line_y+(portee_line_height*1)), paint);
            canvas.drawLine(dpToPx(startX), dpToPx(clef_y+portee_first_line_y+(portee_line_height*2)), width, dpToPx(clef_y+portee_first_line_y+(portee_line_height*2)), paint);
            canvas.drawLine(dpToPx(startX), dpToPx(clef_y+portee_first_line_y+(portee_line_height*3)), width, dpToPx(clef_y+portee_first_line_y+(portee_line_height*3)), paint);
            canvas.drawLine(dpToPx(startX), dpToPx(clef_y+portee_first_line_y+(portee_line_height*4)), width, dpToPx(clef_y+portee_first_line_y+(portee_line_height*4)), paint);

            clef_y = clef_y + box_portee_height;
            line = line + 1;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // take the width offered by the parent
        canvas_w = View.MeasureSpec.getSize(widthMeasureSpec);

        // define portions of canvas
        String clef = "";
        String clef_compare = "";
        int portion_clefs_w = 0;
        int portion_notes_w = 0;
        int clef_y = 0;
        float original_note_w = 0;

        int i = 0;
        int line = 1;
        int stave_count = 1;
        while (i < FingeringData.notes.length) {
            // clef
            if (FingeringData.notes[i][0] == 1 && FingeringData.notes[i][7] == 0) {
                clef = "clef_de_sol";
            }
            if (FingeringData.notes[i][0] == 1 && FingeringData.notes[i][7] == 1) {
                clef = "clef_de_sol_octava";
            }

            if (clef.equals(clef_compare) == false) {
                if (clef.equals("clef_de_sol") || clef.equals("clef_de_sol_octava")) {
                    // Adds clef width only for the two known clefs, matching what onDraw draws.
                    portion_clefs_w += clef_sol_2_w;
                }

                clef_compare = clef;
            }

            // note
            if (FingeringData.notes[i][1] == 1) {
                // Must equal onDraw's advances: 55 dp for a normal note and 84 dp for a whole
                // note.
                original_note_w = 55;
            } else {
                original_note_w = 0;
            }

            if (FingeringData.notes[i][1] == 2) {
                original_note_w = 84;
            }

            portion_notes_w = portion_notes_w + (int)original_note_w;

            // drop to next stave if necessary
            if (dpToPx(portion_clefs_w + portion_notes_w) > (canvas_w - dpToPx(84))){
                portion_clefs_w = 0;
                portion_notes_w = 0;
                clef_compare = "";
                stave_count = stave_count + 1;
            }

            i = i + 1;
        }

        // height: one staff box per stave
        clef_y = 0;
        line = 1;
        while (line <= stave_count) {
            // Height is stave count times 113 dp; e.g. 3 staves give 339 dp, 1017 px at density 3.
            clef_y = clef_y + box_portee_height;
            line = line + 1;
        }
        canvas_h = (int) dpToPx(clef_y);

        setMeasuredDimension(canvas_w, canvas_h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch coordinates are in pixels, so the stored dp boxes are converted before comparing.
        int X = (int) event.getX();
        int Y = (int) event.getY();
        int starting_note_number = -1;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Start time kept so ACTION_UP can tell a tap from a long press.
                startClickTime = System.currentTimeMillis();

                break;

            case MotionEvent.ACTION_UP:

                long clickDuration = System.currentTimeMillis() - startClickTime;

                // Only taps shorter than a long press open a note; long presses are ignored. X and
                // Y come from the ACTION_UP event.
                if (clickDuration < ViewConfiguration.getLongPressTimeout()) {
                    int i = 0;
                    // Checks every row; if boxes overlap, the highest matching index wins because
                    // later matches overwrite earlier ones.
                    while (i < notePositions.length) {
                        if (X >= dpToPx(notePositions[i][0]) && X < dpToPx(notePositions[i][2])) {
                            if (Y >= dpToPx(notePositions[i][1]) && Y < dpToPx(notePositions[i][3])) {
                                starting_note_number = i;
                            }
                        }

                        i = i + 1;
                    }


                    if (starting_note_number != -1) {
                        // open the fingering chart at the tapped note
                        UserPreference.SetInteger("pref_starting_note_number", starting_note_number);
                        Intent myIntent = new Intent(context, FingeringActivity.class);
                        context.startActivity(myIntent);
                    }
                }


                break;
        }

        // Consuming DOWN is needed to receive the matching UP that completes the tap.
        return true;
    }
}
