package com.torretra.saxhornaltofingeringchart;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * <p><b>Purpose :</b>
 * 	Adds a new type of preference in the preference layout of this app (scrollbar)
 * </p>
 * <p><b>Used by :</b>
 * 		Preference.
 * </p>
 *
 */
public final class SeekBarPreferenceSoundVolume extends DialogPreference implements SeekBar.OnSeekBarChangeListener
{
  	/************************* Variables *************************/
	private static final String ANDROID_NS="http://schemas.android.com/apk/res/android";
	private static final String PREFERENCE_NS = "http://schemas.android.com/apk/res/com.torretra.saxhornaltofingeringchart";
    private static final String ATTR_MIN_VALUE = "minValueSoundVolume";
    private static final String ATTR_MAX_VALUE = "maxValueSoundVolume";
    private static final String ATTR_DEFAULT_VALUE = "defaultValue";
    private static final int DEFAULT_MIN_VALUE = 0;
    private static final int DEFAULT_MAX_VALUE = 100;
    private static final int DEFAULT_CURRENT_VALUE = 80;


    private final int mmaxValue;
    private final int mminValue;
    private int mdefaultValue = 0;
    private int mCurrentValue;

    private SeekBar mSeekBar;
    private TextView mValueText;


    public SeekBarPreferenceSoundVolume(Context context, AttributeSet attrs)
    { 
        super(context,attrs); 
        // Range limits come from custom attributes in the app namespace; without them the range is
        // 0 to 100.
        mminValue = attrs.getAttributeIntValue(PREFERENCE_NS, ATTR_MIN_VALUE, DEFAULT_MIN_VALUE);
        mmaxValue = attrs.getAttributeIntValue(PREFERENCE_NS, ATTR_MAX_VALUE, DEFAULT_MAX_VALUE);
        mdefaultValue = attrs.getAttributeIntValue(ANDROID_NS,ATTR_DEFAULT_VALUE, DEFAULT_CURRENT_VALUE); // default value if the preference has never been stored
    } 
        
    /**
     * Built each time the dialog opens, re-reading the stored value, so a cancelled change does
     * not reappear.
     */
    @Override 
    protected View onCreateDialogView()
    { 
        mCurrentValue = getPersistedInt(mdefaultValue); // Get the current selection, or the default selection if none yet selected
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE); // inflates the dialog layout
        View view = inflater.inflate(R.layout.layout_seekbar_volume, null);
 
        ((TextView)view.findViewById(R.id.seekbar_min_value_text)).setText(Integer.toString(mminValue)); // populate the min text view

        ((TextView)view.findViewById(R.id.seekbar_max_value_text)).setText(Integer.toString(mmaxValue)); // populate the max text view
 
        // SeekBar progress always starts at 0, so the value is shifted by the minimum: with min 20
        // and max 100 the bar runs 0 to 80, and 50 shows as progress 30.
        mSeekBar = (SeekBar)view.findViewById(R.id.seekbar_dialog); // get the seek bar
        mSeekBar.setMax(mmaxValue-mminValue); // put the correct range in the seek bar
        mSeekBar.setProgress(mCurrentValue-mminValue); // put the correct value (progression) in the seek bar
        mSeekBar.setOnSeekBarChangeListener(this); // set the OnSeekBarChangeListener
        
        mValueText = (TextView)view.findViewById(R.id.seekbar_value_text); // get the text view
        mValueText.setText(Integer.toString(mCurrentValue)); // populate the current value text view


        return view; 
    } 
      
    @Override 
    public void onProgressChanged(SeekBar seek, int newValue, boolean fromTouch)
    { 
        // Reverses that shift: progress 30 with min 20 gives 50.
        mCurrentValue=newValue+mminValue;
        mValueText.setText(Integer.toString(mCurrentValue));
    }

    @Override 
    protected void onDialogClosed(boolean positiveResult)
    { 
        super.onDialogClosed(positiveResult); 
         
        // When the user selects "OK", persist the new value
        if(!positiveResult)
        { 
            // A cancelled dialog stores nothing; the dragged value stays in mCurrentValue only
            // until the dialog opens again.
            return; 
        } 
 
        // shouldPersist() is false when the preference has no key or is not persistent; the
        // summary is still refreshed below.
        if (shouldPersist())
        { 
            persistInt(mCurrentValue); 
        } 
 
        // Makes the list redraw this item, so getSummary() shows the new value.
        notifyChanged(); 
    }

    @Override 
    public void onStartTrackingTouch(SeekBar seek){} 
    
    @Override 
    public void onStopTrackingTouch(SeekBar seek){} 
     
    public void setValue(int value) 
    { 
        // Values above the maximum become the maximum and values below the minimum become the
        // minimum; any other value is kept.
        if (value > mmaxValue)
        { 
            value = mmaxValue; 
        }
        
        if (value < mminValue)
    	{
            value = mminValue; 
    	}

        // Nothing is written or redrawn when the value is unchanged.
        if (value != mCurrentValue)
    	{
            mCurrentValue = value; 
            persistInt(value); 
            notifyChanged(); 
    	}
    }
    
    @Override 
    public CharSequence getSummary()
    { 
        // The XML summary is used as a format string: "Volume %d" with 80 stored reads "Volume
        // 80".
        String summary= super.getSummary().toString(); 
        int value = this.getPersistedInt(mdefaultValue) ;
        return String.format(summary, value); 
    }

    @Override 
    protected Object onGetDefaultValue(TypedArray ta, int index)
    { 
        // Falls back to 0 when the default attribute is not an integer.
        return ta.getInt(index, DEFAULT_MIN_VALUE); 
    } 
 
    @Override 
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue)
    { 
        // Either the stored value or the XML default, both passed through setValue's limits.
        setValue(restoreValue ? getPersistedInt(DEFAULT_MIN_VALUE) : (Integer) defaultValue); 
    } 
}
