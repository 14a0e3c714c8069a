/*
 * Static helpers for Android bitmaps: turning a content or document Uri into a file path by
 * querying content providers, decoding a file at a reduced sample size and rotating it by its EXIF
 * orientation, cropping or rounding bitmaps into new ARGB_8888 bitmaps, and drawing a bitmap into
 * a rectangle of a Canvas in tile, stretch, center or center-crop layout. Path lookup starts at
 * getPath, which hands API 19 and later to getDocumentPath. That method picks a branch from
 * authority and scheme checks, and several branches end in getDataColumn, which reads one column
 * of the first cursor row. decodeFileWithRotation chains getExifRotation, decodeSampledFile and
 * rotateBitmap, while drawBitmapMode dispatches on the MODE_ constants to the draw helpers. Each
 * draw helper that transforms the canvas saves and restores it, and no state is kept between
 * calls.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils2 {
    // Tile Mode
    public static final int MODE_TILE   = 0;
    /**
     * MODE_TILE, this value and MODE_CENTER are the values drawBitmapMode switches on; any other
     * value draws nothing for a BitmapDrawable.
     */
    public static final int MODE_STRETCH    = 1;
    public static final int MODE_CENTER = 2;


    /**
     * True when the Uri's authority equals a decoded constant; a Uri with no authority gives
     * false, because equals returns false for a null argument. getDocumentPath tests this only
     * after isExternalStorage, so a Uri matching both takes the earlier branch.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

    }

    public static String getPath(final Context context, final Uri uri) {

	    // On API 19 and later all of the work is done by getDocumentPath.
	    final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

		if (isKitKat) {
			return getDocumentPath(context,uri);
		}else{
			//other versions
			String selectedImagePath = null;
			// Before API 19, the first ten characters of the Uri string are dropped, and null is
			// returned if the remainder starts with a decoded prefix.
			if(uri != null) {
				String url = uri.toString();
				String subStringUrl = url.substring(10,
						url.length());
				if(subStringUrl.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
					return null;
				}
			}
			// Otherwise the Uri is queried for MediaStore's DATA column and the value in the first
			// row is returned; a null cursor leaves the result null.
			String[] filePathColumn = {MediaStore.Images.Media.DATA};
			Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null,
					null, null);
			if(cursor != null){
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				selectedImagePath = cursor.getString(columnIndex);
				cursor.close();
			}
			return selectedImagePath;

		}
	}

    /**
     * Returns a new bitmap rotated by rotate degrees, with filtering on. createBitmap sizes the
     * result from the rotated bounds, so a 400x300 input comes back 300x400 for 90 or 270.
     */
    public static Bitmap rotateBitmap(int rotate, Bitmap currentBitmap){
		Matrix matrix = new Matrix();
		matrix.postRotate(rotate);
		return Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(),
				matrix, true);
	}

    /**
     * Third authority test in getDocumentPath's document branch; like the others it gives false
     * for a Uri with no authority.
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

    }

    /**
     * Document Uris are routed by their provider's authority and other Uris by their scheme. The
     * method returns null when no branch produces a value, including a document Uri whose
     * authority matches none of the three checks.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
	public static String getDocumentPath(final Context context,final Uri uri) {

		final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

		// DocumentProvider
		if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
			// The document id is split on a decoded separator. When split[0] matches a decoded
			// type, split[1] is appended to the external storage directory after a decoded
			// separator; any other type drops out of the chain and the method returns null.
			if (isExternalStorage(uri)) {	
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
				final String type = split[0];

				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
					return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
				}

			}else if(isExternalStorageDocument(uri)){
				// The whole document id is parsed as a long and appended to a decoded base Uri,
				// which getDataColumn then queries; an id that isn't numeric makes Long.valueOf
				// throw NumberFormatException.
				final String id = DocumentsContract.getDocumentId(uri);
				final Uri contentUri = ContentUris.withAppendedId(
						Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

				return getDataColumn(context, contentUri, null, null);
			}else if (isMediaDocument(uri)) {
				// split[0] selects the MediaStore table for images, video or audio, and any other
				// type leaves contentUri null. split[1] becomes the only entry of selectionArgs,
				// paired with a decoded selection string.
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

				Uri contentUri = null;
				final String type = split[0];

				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});

				final String[] selectionArgs = new String[] {
						split[1]
				};

				return getDataColumn(context, contentUri, selection, selectionArgs);
			}
		} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

			// For this scheme, Uris with one particular authority carry the path as their last
			// segment; all others are looked up through getDataColumn.
			if (isLastPathSegmentUri(uri))
				return uri.getLastPathSegment();

			return getDataColumn(context, uri, null, null);
		}
		else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
			// For the second scheme, the Uri's own path component is returned as is.
			return uri.getPath();
		}

		return null;
		
	}

    // Draw with a tile mode
    public static void drawBitmapMode(Canvas canvas, Drawable drawable,
                               int mode, int left, int top, int right, int bottom, Paint paint) {
        // Only BitmapDrawable and NinePatchDrawable are drawn. Any other Drawable type, a null or
        // recycled bitmap, or an unknown mode draws nothing. A nine-patch ignores mode and is
        // stretched to the rectangle through its own bounds, which this call overwrites.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch(mode) {
                    case MODE_TILE:
                        drawTiled(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                    case MODE_STRETCH:
                        drawStretched(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_CENTER:
                        drawCenter(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            }
        }else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    /**
     * First authority test in getDocumentPath's document branch.
     */
    public static boolean isExternalStorage(Uri uri){
		return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
	}

    /**
     * Centers bmp in the rectangle at its natural size. If it is wider or taller than the
     * rectangle, it is first scaled down uniformly so that all of it fits. Unlike drawCenterCrop,
     * no clip is set.
     */
    public static void drawCenter(Canvas canvas, Bitmap bmp, int left, int top, int right, int bottom, Paint paint) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int width = right - left;
        int height = bottom - top;

        canvas.save();

        if (w > width || h > height) {
            // Aspect ratios are compared by cross-multiplying. If the box is relatively wider than
            // the bitmap, height limits the scale. Example: a 200x100 box and a 400x400 bitmap
            // give 80000 > 40000, so scale is 0.25 and the bitmap is drawn 100x100 at left+50,
            // top+0.
            if (width * h > height * w) {
                float scale = (float) height / (float) h;
                int dx = (int) (w * scale);
                canvas.translate(left + (width - dx) / 2, top + (height - (int) (h * scale)) / 2);
                canvas.scale(scale, scale);
            } else {
                float scale = (float) width / (float) w;
                int dy = (int) (h * scale);
                canvas.translate(left + (width - (int) (w * scale)) / 2, top + (height - dy) / 2);
                canvas.scale(scale, scale);
            }
        } else {
            // The bitmap fits as is. Margins are halved with integer division, so an odd leftover
            // pixel goes to the right or bottom, e.g. a spare 5 gives 2 on the left and 3 on the
            // right.
            canvas.translate(left + (width - w) / 2, top + (height - h) / 2);
        }

        canvas.drawBitmap(bmp, 0, 0, paint);
        // Undoes the translate and scale so the caller's canvas matrix is unchanged; it must stay
        // paired with the save above.
        canvas.restore();
    }

    /**
     * Renders drawable at its intrinsic size into a new ARGB_8888 bitmap, then draws badge at its
     * own intrinsic size in the top-right corner, inset by DisplayHelper.dpToPxRounded(5.0F) from
     * the top and right edges. drawable needs a positive intrinsic width and height, because those
     * set the bitmap size.
     */
    public static Drawable overlayBadge(final Context context, final Drawable drawable, final Drawable badge) {
        final int rotatedFixSize = drawable.getIntrinsicHeight();
        final int rotatedFixSize2 = drawable.getIntrinsicWidth();
        final Bitmap temp = Bitmap.createBitmap(rotatedFixSize2, rotatedFixSize, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(temp);
        final int badgeHeight = badge.getIntrinsicHeight();
        final int badgeWidth = badge.getIntrinsicWidth();
        drawable.setBounds(0, 0, rotatedFixSize2, rotatedFixSize);
        drawable.draw(canvas);
        canvas.save();
        canvas.translate(rotatedFixSize2 - badgeWidth - DisplayHelper.dpToPxRounded(5.0F), DisplayHelper.dpToPxRounded(5.0F));
        badge.setBounds(0, 0, badgeWidth, badgeHeight);
        badge.draw(canvas);
        canvas.restore();
        // setTargetDensity makes the returned drawable report its size for the current display
        // density.
        final BitmapDrawable returnDrawable = new BitmapDrawable(temp);
        returnDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return returnDrawable;
    }

    /**
     * Builds a width x height bitmap from the centered part of bitmap that fills it at the same
     * aspect, with corners rounded by roundness. A null input is returned as null.
     */
    public static Bitmap centerCropRounded(final Bitmap bitmap, final float roundness, final int width, final int height) {
        if (bitmap == null)
            return bitmap;
        final int originalWidth = bitmap.getWidth();
        final int originalHeight = bitmap.getHeight();
        Rect dirty = new Rect(0, 0, originalWidth, originalHeight);

        if (originalWidth != width || originalHeight != height) {
            // mult is the scale at which the source covers the target. It starts from the height
            // ratio and switches to the width ratio if the scaled width would fall short. dirty
            // then keeps a centered source window of about width/mult by height/mult.
            float mult = (float) height / originalHeight;
            if (originalWidth * mult < width) {
                mult = (float) width / originalWidth;
            }
            // Example: a 400x200 source cropped to 100x100 gives mult 0.5, since 400*0.5 = 200 >=
            // 100. The width overflow 400-200 = 200 gives left 100 and right 300, and there is no
            // height overflow. dirty becomes (100,0,300,200), a 200x200 square scaled into the
            // output.
            if ((originalWidth * mult - width) > 0 ||
                    (originalHeight * mult - height) > 0)
                dirty.set(
                        (int) (originalWidth - (width / mult)) > 0 ? (int) (originalWidth - (width / mult)) / 2 : 0,
                        (int) (originalHeight - (height / mult)) > 0 ? (int) (originalHeight - (height / mult)) / 2 : 0,
                        originalWidth - (((int) (originalWidth - (width / mult)) > 0 ? (int) (originalWidth - (width / mult)) / 2 : 0)),
                        originalHeight - (((int) (originalHeight - (height / mult)) > 0 ? (int) (originalHeight - (height / mult)) / 2 : 0)));

        }

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // The output is cleared to transparent and an opaque rounded rectangle is drawn as a mask.
        // SRC_IN then keeps bitmap pixels only where the mask is opaque, so the corners stay
        // transparent. Only the mask's alpha matters, not its color.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundness, roundness, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, dirty, rect, paint);
        return output;
    }

    /**
     * Scales bmp uniformly to cover the whole rectangle and clips the overflow, keeping the
     * center. A null bitmap draws nothing.
     */
    public static void drawCenterCrop(Canvas canvas, Bitmap bmp,
                               int left, int top, int right, int bottom, Paint paint) {
        if (bmp == null)
            return;
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        int width = right - left;
        int height = bottom - top;

        canvas.save();
        canvas.clipRect(left, top, right, bottom);

        // The test is the reverse of drawCenter's: if the box is relatively narrower than the
        // bitmap, height sets the scale and the sides overflow. Example: a 100x100 box and a
        // 400x200 bitmap give 20000 < 40000, so scale is 0.5 and the bitmap is drawn 200x100
        // shifted to left-50.
        if (width * bmpHeight < height * bmpWidth) {
            float scale = (float) height / (float) bmpHeight;
            int dx = (int) (bmpWidth * scale);
            canvas.translate(left + (width - dx) / 2, top + (height - (int) (bmpHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            float scale = (float) width / (float) bmpWidth;
            int dy = (int) (bmpHeight * scale);
            canvas.translate(left + (width - (int) (bmpWidth * scale)) / 2, top + (height - dy) / 2);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bmp, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Returns the input itself when it is null or already the target size; otherwise returns a new
     * bitmap, using the same covering mult as centerCropRounded.
     */
    public static Bitmap centerCrop(final Bitmap bitmap, final int width, final int height) {
        if (bitmap == null)
            return bitmap;
        final int originalWidth = bitmap.getWidth();
        final int originalHeight = bitmap.getHeight();
        if (originalWidth == width && originalHeight == height)
            return bitmap;
        float mult = (float) height / originalHeight;
        Matrix matrix = new Matrix();
        if (originalWidth * mult < width) {
            mult = (float) width / originalWidth;
        }
        matrix.postScale(mult /*dx*/, mult /*dy*/);
        // If the scaled bitmap overflows the target, the whole bitmap is scaled and then a
        // centered width x height window is cut from it. Example: 400x200 to 100x100 scales to
        // 200x100 and cuts from x=50, y=0.
        if ((originalWidth * mult - width) > 0 ||
                (originalHeight * mult - height) > 0) {
            Bitmap temp;
            temp = Bitmap.createBitmap(
                    bitmap,
                    0, 0, originalWidth, originalHeight,
                    matrix, true);
            return Bitmap.createBitmap(
                    temp,
                    ((int) (originalWidth * mult - width) > 0 ? (int) (originalWidth * mult - width) / 2 : 0),
                    ((int) (originalHeight * mult - height) > 0 ? (int) (originalHeight * mult - height) / 2 : 0),
                    width,
                    height);
        }

        // Reached when neither scaled side exceeds the target. Because mult always covers the
        // target, that means both sides match it and scaling alone gives the result.
        return Bitmap.createBitmap(
                bitmap,
                0, 0, originalWidth, originalHeight,
                matrix, true);
    }



    /**
     * Uses the same mask and SRC_IN steps as centerCropRounded, but at the bitmap's own size with
     * no crop; a null input gives null.
     */
    public static Bitmap getRoundedBitmap(final Bitmap bitmap, final float roundness) {
        if (bitmap == null)
            return null;

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundness, roundness, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    // From file
    public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight) {
        // Makes two passes over the file. The first, with inJustDecodeBounds, reads only the
        // dimensions; the second decodes the pixels with the chosen inSampleSize. A missing file
        // is printed and null returned.
        try {
            File file = new File(path);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeStream(new FileInputStream(file), null, options);

            int targetW = options.outWidth;
            int targetH = options.outHeight;

            int inSampleSize = 1;

            // inSampleSize doubles while one more halving would still keep both sides at or above
            // the request. Example: 4000x3000 with 1000x1000 requested goes from 1 to 2, then
            // stops because 3000/2/2 = 750 < 1000, so about 2000x1500 is decoded.
            while ((targetW / inSampleSize / 2) >= reqWidth && (targetH / inSampleSize / 2) >= reqHeight) {
                inSampleSize *= 2;
            }

            final BitmapFactory.Options sampledOptions = new BitmapFactory.Options();
            sampledOptions.inSampleSize = inSampleSize;

            return BitmapFactory.decodeStream(new FileInputStream(file), null, sampledOptions);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    // Get datacolumn
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Queries uri for one decoded column and returns its string from the first row, or null
        // when the cursor is null or empty.
        Cursor cursor = null;
        String path = null;
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent;
                // the finally block still closes the cursor.
                int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                path = cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return path;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the path is taken from the last path segment of the Uri.
     */
    public static boolean isLastPathSegmentUri(Uri uri) {
        // Like the other authority checks, this gives false when the Uri has no authority.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Works like overlayBadge, except that the badge is drawn at the top-left corner with no
     * inset. No save or restore is needed, because the canvas is never transformed.
     */
    public static Drawable overlayDrawables(final Context context, final Drawable drawable, final Drawable badge) {
        final int rotatedFixSize = drawable.getIntrinsicHeight();
        final int rotatedFixSize2 = drawable.getIntrinsicWidth();
        final Bitmap temp = Bitmap.createBitmap(rotatedFixSize2, rotatedFixSize, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(temp);
        final int badgeHeight = badge.getIntrinsicHeight();
        final int badgeWidth = badge.getIntrinsicWidth();
        drawable.setBounds(0, 0, rotatedFixSize2, rotatedFixSize);
        drawable.draw(canvas);
        badge.setBounds(0, 0, badgeWidth, badgeHeight);
        badge.draw(canvas);
        final BitmapDrawable returnDrawable = new BitmapDrawable(temp);
        returnDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return returnDrawable;
    }

    /**
     * Tiles the bitmap only when it fits inside the rectangle; a bitmap larger in either dimension
     * is stretched through drawStretched instead.
     */
    public static void drawTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int width = bitmap.getWidth();
        int tileWidth = right - left;
        int height = bitmap.getHeight();
        int tileHeight = bottom - top;

        if ((width > tileWidth) || (height > tileHeight)) {
            drawStretched(canvas, bitmap, left, top, right, bottom, paint);
        } else {
            // The rect sits at the origin and the canvas is translated instead, so the REPEAT
            // shader's tiles start at the rectangle's top-left corner rather than at the canvas
            // origin.
            Rect re = new Rect(0 , 0 , tileWidth , tileHeight);
            BitmapShader bitmapShader = new BitmapShader(bitmap,
                    Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The paint's previous shader is saved here and restored after drawing, so the
            // caller's Paint is left as it was.
            Shader former = paint.getShader();
            paint.setShader(bitmapShader);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawRect(re, paint);
            paint.setShader(former);
            canvas.restore();
        }
    }


    /**
     * Sets matrix to translate by (x, y), with a scale applied first that maps a w x h source onto
     * (width-x) by (height-y), multiplied by 1.01. Example: w=100, x=0, width=200 gives an x scale
     * of 2.02.
     */
    public static void setScaleMatrix(Matrix matrix,
                               int w, int h, int x, int y, int width, int height) {
        matrix.setTranslate(x, y);
        matrix.preScale((float)((width-x)*1.01 / w), (float)((height-y)*1.01 / h));
    }

    /**
     * Maps the EXIF orientation tag to 0, 90, 180 or 270 degrees. Other orientations, a missing
     * tag and an unreadable file all give 0, and the result is logged before it is returned.
     */
    public static int getExifRotation(String filename) {
    	// Create ExifInterface from file
		ExifInterface exif;
		int result = 0;
        
		try {
			exif = new ExifInterface(filename);
	        
			int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
			
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
		        result = 90;
	            break;
	        case ExifInterface.ORIENTATION_ROTATE_180:
	        	result = 180;
	        	break;
	        case ExifInterface.ORIENTATION_ROTATE_270:
	        	result = 270;
	        	break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
    	
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        return result;
    }

    /**
     * Scales x and y separately so that the whole bitmap fills the rectangle, which distorts it
     * when the aspect ratios differ. Example: a 50x25 bitmap in a 200x200 rectangle gives scaleX 4
     * and scaleY 8.
     */
    public static void drawStretched(final Canvas canvas, final Bitmap bitmap,
                              final int left, final int top, final int right, final int bottom, final Paint paint) {
        final float scaleX = (float) (right-left) / (float) bitmap.getWidth();
        final float scaleY = (float) (bottom-top) / (float) bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleX,scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Reads the EXIF rotation, decodes at a reduced sample size, and rotates only when the angle
     * is not zero. Any exception is printed and null returned. reqWidth and reqHeight apply to the
     * stored orientation, before rotation.
     */
    public static Bitmap decodeFileWithRotation(String path, int reqWidth, int reqHeight) {
		try {
			int rotation = getExifRotation(path);
			Bitmap bitmap = decodeSampledFile(path, reqWidth, reqHeight);
			if (rotation != 0) {
				return rotateBitmap(rotation, bitmap);
			} else {
				return bitmap;
			}


		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
