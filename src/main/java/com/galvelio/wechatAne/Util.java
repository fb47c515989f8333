/*
 * Turns a bitmap into PNG bytes; the quality 100 has no effect because PNG is lossless. Recycling
 * comes after compress, so the returned bytes stay valid.
 */
package com.galvelio.wechatAne;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {

	/**
	 * The bitmap as PNG bytes, recycled afterwards when needRecycle is set; null for a null bitmap.
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		if (bmp == null)
		{
			return null;
		}
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle)
		{
			bmp.recycle();
		}
		return output.toByteArray();
	}

}
