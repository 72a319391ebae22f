/*
 * Starts the app's launcher activity under Robolectric the way Android would, prints its title,
 * note name and fingering choice, then draws the window into a bitmap and saves it as a PNG. The
 * package manager supplies the launch intent, and resolve loads the activity class named in it
 * before Robolectric builds the activity.
 */
package com.torretra.saxhornaltofingeringchart;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

/**
 * The app's start in Robolectric (README), not a test : launches the launcher activity as Android
 * does, prints what its screen shows and saves a picture of it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.torretra.saxhornaltofingeringchart");
		// setup() takes the activity through create, start and resume and makes it visible.
		Activity activity = Robolectric.buildActivity(resolve(launch), launch).setup().get();
		System.out.println("Title: " + activity.getTitle());
		System.out.println("Note: " + ((TextView) activity.findViewById(R.id.text_view_note_name)).getText());
		TextView choice = (TextView) activity.findViewById(R.id.text_view_finger_choice);
		// A hidden choice view prints "the only one" in place of its text.
		System.out.println("Fingering: " + (choice.getVisibility() == View.VISIBLE ? choice.getText() : "the only one"));

		View screen = activity.getWindow().getDecorView();
		// createBitmap throws if the decor view's width or height is zero.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory, and a missing target folder
		// makes FileOutputStream throw.
		File picture = new File("target/start-screen.png");
		FileOutputStream out = new FileOutputStream(picture);
		// PNG is lossless, so the quality of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Picture of the screen: " + picture.getAbsolutePath());
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> resolve(Intent launch) throws ClassNotFoundException
	{
		return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
	}
}
