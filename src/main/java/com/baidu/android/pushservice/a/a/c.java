package com.baidu.android.pushservice.a.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The disk cache of the push image cache: one PNG file per key in the folder. A bitmap read from
 * disk also enters the memory cache.
 */
class c {

    private final File folder;

    private final int maxPixels;

    private final h memoryCache;

    /**
     * version is the cache format's version; this format has only 1.
     */
    c(String folder, int version, int maxPixels, h memoryCache) {
	this.folder = new File(folder);
	this.maxPixels = maxPixels;
	this.memoryCache = memoryCache;
    }

    Bitmap a(String key) {
	File file = new File(folder, key);
	if (!file.isFile()) {
	    return null;
	}
	BitmapFactory.Options options = new BitmapFactory.Options();
	options.inJustDecodeBounds = true;
	BitmapFactory.decodeFile(file.getPath(), options);
	a.a(options, maxPixels);
	Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
	if (bitmap != null) {
	    memoryCache.a(key, bitmap);
	}
	return bitmap;
    }

    void a(String key, Bitmap bitmap) {
	folder.mkdirs();
	try (OutputStream out = new FileOutputStream(new File(folder, key))) {
	    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
	} catch (IOException e) {
	    Log.w("ImageCache", "cannot write " + key, e);
	}
    }
}
