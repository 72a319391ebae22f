package com.torretra.saxhornaltofingeringchart.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.torretra.saxhornaltofingeringchart.R;

/**
 * Staff view: all layout fields are in dp and are converted with dpToPx when drawn, except
 * portee_first_line_x, which is passed to drawLine as raw pixels.
 */
public class CanvasPorteeView extends View {

    // modifier les options de la rendition de la portee ici
    private int box_portee_width  = 105;
    private int box_portee_height = 113;
    private int portee_first_line_x = 0 ;
    private int portee_first_line_y = 42 ; //height of the first line of the portee in dp
    private int portee_line_height   = 8       ;
    private int line_sup_width        = 24                   ; // width of the little sup lines shown above or below the portee

    private int line_sup_up_left_starting_x  = 37 ; // starting x position of the first up sup line on the left
    private int line_sup_up_right_starting_x = 72 ; // starting x position of the first up sup line on the right
    private int line_sup_down_left_starting_x  = 37 ; // starting x position of the first down sup line on the left
    private int line_sup_down_right_starting_x = 72 ; // starting x position of the first down sup line on the right
    private int clef_sol_2_x          = 1                    ; // x coord of the clef sol
    private int clef_sol_2_y          = 30                   ; // y coord of the clef sol
    private int octava_x          = 0                    ; // x coord of the octava sign
    private int octava_y          = 19                   ; // y coord of the octava sign
    private int lowest_note_y           = 75                   ; // the lowest the note will go
    private int note_x                  = 29                   ; // x coord of the note on the portee

    // modifier les options fonctionnelles de la portee ici
    private int clef_octava             = 0                    ; // (1 shown, 0 not shown)
    private int nb_lines_up_left        = 0                    ; // nb of drawed supplementary lines
    private int nb_lines_up_right       = 0                    ; // nb of drawed supplementary lines
    private int nb_lines_down_left      = 0                    ; // nb of drawed supplementary lines
    private int nb_lines_down_right     = 0                    ; // nb of drawed supplementary lines
    private int type_note               ; // type of the note (selects the note bitmap: 1 or 2)
    private int note_current_nb         ; // number of the drawed note

    private Bitmap  mBitmap;
    private Canvas  mCanvas;

    private int canvas_w;
    private int canvas_h;

    // this holds the context to use
    Context context;

    public CanvasPorteeView(Context c, AttributeSet attrs) {
        super(c, attrs);
        this.context = c;
    }

    /**
     * Converts dp to pixels with the screen density, e.g. 42 dp at density 2.0 gives 84 px.
     */
    public float dpToPx(float dp) {
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        return (dp * metrics.density);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor( Color.BLACK );
        // A stroke of 1 dp, so staff lines keep the same visual thickness at any screen density.
        paint.setStrokeWidth(  1 * getResources().getDisplayMetrics().density  );
        paint.setFilterBitmap( true );
        paint.setAntiAlias(true);
        Bitmap bitmap;

        // Paint les lignes de la portee
        canvas.drawLine(portee_first_line_x, dpToPx(portee_first_line_y+(portee_line_height*0)), dpToPx(box_portee_width), dpToPx(portee_first_line_y+(portee_line_height*0)), paint);
        canvas.drawLine(portee_first_line_x, dpToPx(portee_first_line_y+(portee_line_height*1)), dpToPx(box_portee_width), dpToPx(portee_first_line_y+(portee_line_height*1)), paint);
        canvas.drawLine(portee_first_line_x, dpToPx(portee_first_line_y+(portee_line_height*2)), dpToPx(box_portee_width), dpToPx(portee_first_line_y+(portee_line_height*2)), paint);
        canvas.drawLine(portee_first_line_x, dpToPx(portee_first_line_y+(portee_line_height*3)), dpToPx(box_portee_width), dpToPx(portee_first_line_y+(portee_line_height*3)), paint);
        canvas.drawLine(portee_first_line_x, dpToPx(portee_first_line_y+(portee_line_height*4)), dpToPx(box_portee_width), dpToPx(portee_first_line_y+(portee_line_height*4)), paint);

        // Paint la clef sol
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.clef_sol_2);
        canvas.drawBitmap(bitmap, dpToPx(clef_sol_2_x), dpToPx(clef_sol_2_y), paint);

        // on affiche la clef octava
        if(clef_octava == 1) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.clef_octava);
            canvas.drawBitmap(bitmap, dpToPx(octava_x), dpToPx(octava_y), paint);
        }

        // y position of the current sup line
        int pos;

        // on paint les premieres lignes sup de la gauche
        pos = portee_first_line_y - portee_line_height;
        // A count of zero or less draws no ledger lines on that side.
        for (int i = 1; i <= nb_lines_up_left; i++) {
            canvas.drawLine(dpToPx(line_sup_up_left_starting_x), dpToPx(pos), dpToPx(line_sup_up_left_starting_x + line_sup_width), dpToPx(pos), paint);
            pos -= portee_line_height;
        }

        // on paint les premieres lignes sup de la droit
        pos = portee_first_line_y - portee_line_height;
        for (int i = 1; i <= nb_lines_up_right; i++) {
            canvas.drawLine(dpToPx(line_sup_up_right_starting_x), dpToPx(pos), dpToPx(line_sup_up_right_starting_x + line_sup_width), dpToPx(pos), paint);
            pos -= portee_line_height;
        }

        // on paint les premieres lignes sup de la gauche (bas)
        pos = portee_first_line_y + (portee_line_height*5);
        for (int i = 1; i <= nb_lines_down_left; i++) {
            canvas.drawLine(dpToPx(line_sup_down_left_starting_x), dpToPx(pos), dpToPx(line_sup_down_left_starting_x + line_sup_width), dpToPx(pos), paint);
            pos += portee_line_height;
        }

        // on paint les premieres lignes sup de la droite (bas)
        pos = portee_first_line_y + (portee_line_height*5);
        for (int i = 1; i <= nb_lines_down_right; i++) {
            canvas.drawLine(dpToPx(line_sup_down_right_starting_x), dpToPx(pos), dpToPx(line_sup_down_right_starting_x + line_sup_width), dpToPx(pos), paint);
            pos += portee_line_height;
        }

        // on paint la premiere note
        if(type_note==1) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.double_min_note_r);
        }
        if(type_note==2) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.double_min_note_l);
        }
        // Each note step moves half a line spacing up from lowest_note_y, e.g. note 6 gives 75-6*4
        // = 51 dp; portee_line_height/2 is integer division, so an odd spacing would round down.
        canvas.drawBitmap(bitmap, dpToPx(note_x), dpToPx(lowest_note_y-(note_current_nb*((portee_line_height/2)))), paint);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        canvas_w = width;
        canvas_h = height;
        super.onSizeChanged(width, height, oldw, oldh);

        // Sized with the raw dp box values as pixels, not the view size that was passed in.
        mBitmap = Bitmap.createBitmap(box_portee_width, box_portee_height, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }

    /**
     * Only the value 1 shows the octava sign; any other value hides it.
     */
    public void setOctava(int val)  {
        clef_octava = val;
    }

    public void setTypeNote(int val)  {
        type_note = val;
    }

    /**
     * The four counts are used as they are, with no limit; each count gives one ledger line per
     * spacing on that side.
     */
    public void setLignesSupplementaires(int up_left, int up_right, int down_left, int down_right)  {
        nb_lines_up_left = up_left;
        nb_lines_up_right = up_right;
        nb_lines_down_left = down_left;
        nb_lines_down_right = down_right;
    }

    /**
     * Number of half-spacing steps the note is placed above lowest_note_y.
     */
    public void setNoteNumber(int val)  {
        note_current_nb = val;
    }

    /**
     * Inverse of dpToPx: divides pixels by the screen density.
     */
    public float pxToDp(float px) {
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        return (px / metrics.density);
    }
}
