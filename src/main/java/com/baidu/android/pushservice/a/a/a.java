package com.baidu.android.pushservice.a.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the uris on its own thread and answers the listener with one bitmap per uri, in the
 * uris' order; a slot is null where the download or the decoding fails.
 */
public class a extends Thread {

    public interface Listener {
	void a(Bitmap... bitmaps);
    }

    private final int maxPixels;

    private final Listener listener;

    private final Uri[] uris;

    a(int maxPixels, Listener listener, Uri... uris) {
	this.maxPixels = maxPixels;
	this.listener = listener;
	this.uris = uris;
    }

    @Override
    public void run() {
	Bitmap[] bitmaps = new Bitmap[uris.length];
	for (int i = 0; i < uris.length; ++i) {
	    bitmaps[i] = fetch(uris[i]);
	}
	listener.a(bitmaps);
    }

    private Bitmap fetch(Uri uri) {
	try {
	    HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
	    ByteArrayOutputStream body = new ByteArrayOutputStream();
	    try (InputStream in = connection.getInputStream()) {
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1;) {
		    body.write(buffer, 0, n);
		}
	    } finally {
		connection.disconnect();
	    }
	    byte[] data = body.toByteArray();
	    BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeByteArray(data, 0, data.length, options);
	    a(options, maxPixels);
	    return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	} catch (IOException e) {
	    return null;
	}
    }

    /**
     * Turns options that hold an image's bounds into options that decode it to at most maxPixels,
     * halving the sides as often as needed.
     */
    static void a(BitmapFactory.Options options, int maxPixels) {
	int sampleSize = 1;
	while ((long) options.outWidth * options.outHeight > (long) maxPixels * sampleSize * sampleSize) {
	    sampleSize *= 2;
	}
	options.inSampleSize = sampleSize;
	options.inJustDecodeBounds = false;
    }
}
