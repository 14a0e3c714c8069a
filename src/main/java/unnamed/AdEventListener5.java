/*
 * A no-op implementation of AdEventListener3 that a caller can register when it needs a listener
 * but has nothing to do with ad events. Every callback body only measures its own run time and
 * prints the elapsed milliseconds, joined with decoded text, when that exceeds a fixed threshold.
 * All arguments, whether an AdEvent, a CodeLabel or a message string, are ignored, so the
 * callbacks can arrive in any order and any number of times without effect.
 */
package unnamed;

/**
 * No fields are held, so a single instance can be shared by several loaders.
 */
public class AdEventListener5 implements AdEventListener3 {

  @Override
  public void onLoadStart() {
    long start = System.currentTimeMillis();
    // Nothing happens between the two clock reads, so the elapsed time measures only the call to
    // currentTimeMillis itself.
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568178L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
          new byte[]{}));
    }
  }

  @Override
  public void onLoadFinish() {
    long start = System.currentTimeMillis();
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568178L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void onAdShown(AdEvent event) {
    long start = System.currentTimeMillis();
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568178L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void onLoadError() {
    long start = System.currentTimeMillis();
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568178L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void onAdClicked2(CodeLabel error) {
    long start = System.currentTimeMillis();
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568178L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void onLoadCancel() {
    long start = System.currentTimeMillis();
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568178L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void onAdFailed2(CodeLabel error) {
    long start = System.currentTimeMillis();
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568178L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void onLoadReady() {
    long start = System.currentTimeMillis();
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568178L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void onAdClicked() {
    long start = System.currentTimeMillis();
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568178L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void onAdClosed() {
    long start = System.currentTimeMillis();
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568178L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void onAdFailed(String message1) {
    long start = System.currentTimeMillis();
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568178L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void onAdLoaded() {
    long start = System.currentTimeMillis();
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568178L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  @Override
  public void onSkippedVideo() {
    long start = System.currentTimeMillis();
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568178L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }
}
