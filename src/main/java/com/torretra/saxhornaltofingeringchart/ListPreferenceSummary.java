/*
 * A list preference whose summary always shows the label of the selected entry: setValue stores
 * the value and then calls setSummary, which ignores its argument and shows getEntry() instead.
 */
package com.torretra.saxhornaltofingeringchart;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class ListPreferenceSummary extends ListPreference
{
	
    public ListPreferenceSummary(Context context)
    {
        super(context);
    }
    
    public ListPreferenceSummary(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    @Override
    public void setSummary(CharSequence summary) {
        super.setSummary(getEntry());
    }
    
    @Override
    public void setValue(String value)
    {
        super.setValue(value);
        setSummary(value);
    }   
}
