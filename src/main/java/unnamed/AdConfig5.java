/*
 * An abstract bean holding one ad's settings: a source name, an ad type, a tag, a url, a channel
 * id, a package name, a position id, a label, a title, a description and an integer priority. Each
 * accessor reads or writes one field with no validation, so null and any int value are stored as
 * given. Every getter and setter also times its own body with System.currentTimeMillis and prints
 * the elapsed milliseconds, joined with decoded text, only when that figure exceeds a fixed
 * threshold. The fields share no rules between them, so the setters may be called in any order.
 */
package unnamed;

/**
 * Declared abstract although it has no abstract methods, so only a subclass can be instantiated;
 * each instance starts with every String field null and priority 0.
 */
public abstract class AdConfig5 {

  private String sourceName;
  private String adType;
  private String adTag;
  private String url;
  private String channelId;
  private String packageName;
  private String positionId;
  private String label;
  /**
   * Both fields are declared together and start as null, like the other strings, until their
   * setters run.
   */
  private String title, description;
  /**
   * No range is enforced; zero is both the default and a value a caller can set.
   */
  private int priority;

  public void setSourceName(String sourceName) {
    // The start time is taken before the assignment, so the measured span covers only the single
    // field write.
    long start = System.currentTimeMillis();
    this.sourceName = sourceName;
    long tMethod = System.currentTimeMillis() - start;
    // The output text is decoded inside the branch, so the decode cost is paid only when the
    // elapsed time is over the threshold.
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public String getChannelId() {
    long start = System.currentTimeMillis();
    // The field is copied into a local before the timing check, so the value returned is the one
    // read at the start of the call.
    String channelId1 = channelId;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return channelId1;
  }

  public void setChannelId(String channelId) {
    long start = System.currentTimeMillis();
    this.channelId = channelId;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public void setAdType(String adType) {
    long start = System.currentTimeMillis();
    // The value is stored exactly as given; null clears any earlier type.
    this.adType = adType;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public String getLabel() {
    long start = System.currentTimeMillis();
    String label1 = label;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return label1;
  }

  public String getPackageName() {
    long start = System.currentTimeMillis();
    String packageName1 = packageName;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return packageName1;
  }

  public void setPriority(int priority) {
    long start = System.currentTimeMillis();
    // Negative or very large values are kept unchanged; the only later use shown is the plain read
    // in getPriority.
    this.priority = priority;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public String getAdTag() {
    long start = System.currentTimeMillis();
    String adTag1 = adTag;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return adTag1;
  }

  public String getAdType() {
    long start = System.currentTimeMillis();
    // Same pattern as the other getters: read once, time the read, then return the copy.
    String result = adType;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return result;
  }

  public void setAdTag(String adTag) {
    long start = System.currentTimeMillis();
    this.adTag = adTag;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public int getPriority() {
    long start = System.currentTimeMillis();
    int priority1 = priority;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return priority1;
  }

  public void setLabel(String label) {
    long start = System.currentTimeMillis();
    this.label = label;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public void setUrl(String url) {
    long start = System.currentTimeMillis();
    // No format check is made on the url; any string, empty or null, is kept.
    this.url = url;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public void setTitle(String title) {
    long start = System.currentTimeMillis();
    this.title = title;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public String getTitle() {
    long start = System.currentTimeMillis();
    String title1 = title;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return title1;
  }

  public void setPackageName(String packageName) {
    long start = System.currentTimeMillis();
    // The package name is stored without any check against installed packages or its format.
    this.packageName = packageName;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public String getSourceName() {
    long start = System.currentTimeMillis();
    String sourceName1 = sourceName;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return sourceName1;
  }

  public String getPositionId() {
    long start = System.currentTimeMillis();
    // Returns null if setPositionId has never been called.
    String positionId1 = positionId;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return positionId1;
  }

  public String getUrl() {
    long start = System.currentTimeMillis();
    String url1 = url;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return url1;
  }

  public void setDescription(String description) {
    long start = System.currentTimeMillis();
    this.description = description;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public String getDescription() {
    long start = System.currentTimeMillis();
    String description1 = description;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return description1;
  }

  public void setPositionId(String positionId) {
    long start = System.currentTimeMillis();
    // The last setter in the class; like the others it overwrites any earlier value without
    // keeping it.
    this.positionId = positionId;
    long tMethod = System.currentTimeMillis() - start;
    if (tMethod > 1710472568240L + 2L) {
      System.out.println(tMethod + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }
}
