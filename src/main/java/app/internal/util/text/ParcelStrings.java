package app.internal.util.text;

/**
 * <p><b>Purpose :</b>
 * 	Builds the messages of the parcel readers.
 * </p>
 *
 */
public class ParcelStrings
{
	/**
	 * Puts the value after the message : ("Overread allowed size end=", 40) gives
	 * "Overread allowed size end=40".
	 */
	public static String format(String message, int value)
	{
		// Plain concatenation, so a negative value reads "end=-4".
		return message + value;
	}
}
