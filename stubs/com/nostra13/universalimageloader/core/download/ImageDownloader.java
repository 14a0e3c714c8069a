// Stand-in for Universal Image Loader (com.nostra13.universalimageloader); the app carries its own copy of the loader.
package com.nostra13.universalimageloader.core.download;

import java.io.IOException;
import java.io.InputStream;

public interface ImageDownloader {
    InputStream getStream(String imageUri, Object extra) throws IOException;
}
