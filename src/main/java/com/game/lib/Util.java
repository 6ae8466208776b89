/*
 * Captures the activity's window into an ARGB_8888 bitmap and writes a bitmap as a JPEG under the
 * app's external pictures directory, returning a file URI string; saveImage can take the bitmap
 * that takeScreenShot returns.
 */
package com.game.lib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

public class Util {

	// 截取当前窗口的画面
	public static Bitmap takeScreenShot(Activity activity)
	{
		View view = activity.getWindow().getDecorView();
		// Bitmap.createBitmap throws IllegalArgumentException if the decor view has not been laid
		// out yet, because width or height is then 0.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	// 存为其他应用可读的 JPEG 文件, 返回其 URI
	public static String saveImage(Context context, Bitmap bitmap)
	{
		// The name is fixed, so each save overwrites the previous screenshot.
		File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshot.jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			// The IOException is wrapped unchecked, so callers need no throws clause.
			throw new RuntimeException(e);
		}
		return Uri.fromFile(file).toString();
	}
}
