/*
 * Starts whatever activity the manifest marks as the launcher, waits out its opening animation and
 * saves a PNG picture of its window. The launcher class is found at run time from the package's
 * launch intent, so the test keeps working if the launcher changes. The class's simple name names
 * both the console line and the file under target/screens/.
 */
package com.belvimex.s5experience;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: runs the app's launcher activity in Robolectric, its host here
 * (`mvn -B test -Dtest=Launch`), prints its name and writes a picture of its screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage resolves the manifest's main launcher entry. The class name is
		// read from that intent's component below.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);

		// setup() drives the activity through create, start and resume, so its views are laid out
		// before the screen is drawn.
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		// past the menu's slide-in animation
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		System.out.println("Started " + activity.getClass().getName());

		View screen = activity.getWindow().getDecorView();
		// The configuration asks for a 360 by 640 dp screen at xhdpi, 2 pixels per dp. The bitmap
		// takes its size from the decor view as laid out.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		File file = new File("target/screens/" + launcher.getSimpleName() + ".png");
		// Creates target/screens when it does not exist yet. Without it, opening the output stream
		// would fail.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			// The stream is closed even when compress throws.
			out.close();
		}
		System.out.println("Screen written to " + file);
	}
}
