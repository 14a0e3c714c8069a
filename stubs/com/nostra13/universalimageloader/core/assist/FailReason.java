// Stand-in for Universal Image Loader (com.nostra13.universalimageloader); the app carries its own copy of the loader.
package com.nostra13.universalimageloader.core.assist;

public class FailReason {
}
