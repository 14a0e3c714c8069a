/*
 * Holds the fields of one response record (status, timing, retry counters, request and connection
 * details) behind getters and setters, plus three methods that derive values from those fields.
 * classifyStatus stores a code through setStatusCode and then picks a category through
 * setCategory, so the two stay in step only when codes go through it. getDuration reads startTime
 * and stopTime, while getElapsedTime reads startTime and the nullable finishTime, so the two
 * results can differ for the same record. Every method reads the system clock before and after its
 * work and prints the difference only past a fixed threshold. No returned or stored value depends
 * on that timing.
 */
package unnamed;

public class HttpResponse2 {
 /**
  * Boxed so that null can mean "not finished"; getElapsedTime returns -1 while this is null, and
  * setFinishTime(null) puts the record back into that state.
  */
 private Long finishTime;
 private boolean active;
 private double delay;
 /**
  * Written both by setStatusCode and by classifyStatus, but only classifyStatus also updates
  * category, so the two fields can drift apart if setStatusCode is used alone.
  */
 private int statusCode;
 private String origin;
 private double score;
 private String requestMethod;
 /**
  * Boxed, so it starts as null rather than false, and isFlagged returns that null unchanged.
  */
 private Boolean flagged;
 private String host;
 private long lastUpdate;
 private String statusMessage;
 private String encoding;
 /**
  * After classifyStatus this holds one of 1 to 4, but it starts at 0 and setCategory stores any
  * int, so 0 or other values are possible.
  */
 private int category;
 /**
  * retryCount, maxRetries, attempts and retryAfter are each stored and returned as given; no
  * method in this class compares them with each other or changes them on its own.
  */
 private int retryCount;
 private String address;
 private int port;
 private int version;
 /**
  * Shared base for getDuration and getElapsedTime; both subtract it without checking it was set,
  * so with start left at 0 the result equals the end value itself.
  */
 private long startTime;
 private double weight;
 private String contentType;
 private String realm;
 /**
  * Read only by getDuration and independent of finishTime, so setting one end time does not move
  * the other.
  */
 private long stopTime;
 private String locale;
 private String query;
 private String cookie;
 private boolean enabled;
 private String token;
 private String body;
 private int limit;
 private int maxRetries;
 private int attempts;
 private String label;
 private int retryAfter;
 private int errorCode;
 private String path;

 /**
  * formatCode gives this value special text instead of printing its digits "-2".
  */
 public static final int CODE_UNKNOWN = -2;

 /**
  * formatCode renders this as "-1", the same text its general branch would produce.
  */
 public static final int CODE_NONE = -1;

 /**
  * classifyStatus writes values 1 to 4. The public names pair up on shared numbers: SERVER_FAULT
  * and SERVER_ERROR are both 2, and OTHER and UNCLASSIFIED are both 4. A stored category therefore
  * cannot tell the two names within a pair apart.
  */
 public static final int CATEGORY_TRANSIENT = 1;

 public static final int CATEGORY_OTHER = 4;

 public static final int CATEGORY_CUSTOM_ERROR = 3;

 public static final int CATEGORY_SERVER_FAULT = 2;

 /**
  * Equal to CATEGORY_OTHER, the name classifyStatus writes in its fallback branch, so comparing
  * against either gives the same result.
  */
 public static final int CATEGORY_UNCLASSIFIED = 4;

 /**
  * Equal to CATEGORY_SERVER_FAULT; classifyStatus writes this name for 500, 505 and 509.
  */
 public static final int CATEGORY_SERVER_ERROR = 2;


 /**
  * These repeat the numbers 1 to 4 of the public set under other names, so a check against one of
  * them matches exactly the same stored categories as the public constant with the same value.
  */
 private static final int CATEGORY_RETRYABLE = 1;

 private static final int CATEGORY_FALLBACK = 4;

 private static final int CATEGORY_CUSTOM = 3;

 private static final int CATEGORY_GATEWAY = 2;

 /**
  * Returns stopTime minus startTime with no check that either was set or that stop comes after
  * start. A stop of 2000 with a start of 500 gives 1500; a stop of 500 with a start of 2000 gives
  * -1500; with both unset it gives 0.
  */
 public long getDuration() {
  // Each method in this class follows this pattern: the clock is read here and again after the
  // work, and the difference is printed with a decoded suffix only when it exceeds the fixed
  // threshold; the value returned or stored never depends on it.
  long timestamp = System.currentTimeMillis();
  long duration = stopTime - startTime;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return duration;
 }

 public void setRequestMethod(String requestMethod) {
  long timestamp = System.currentTimeMillis();
  this.requestMethod = requestMethod;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 /**
  * Returns 0 until classifyStatus or setCategory has run, which matches none of the CATEGORY
  * constants.
  */
 public int getCategory() {
  long timestamp = System.currentTimeMillis();
  int category = this.category;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return category;
 }

 /**
  * Accepts null, which isFlagged then returns as is.
  */
 public void setFlagged(Boolean flagged) {
  long timestamp = System.currentTimeMillis();
  this.flagged = flagged;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public int getMaxRetries() {
  long timestamp = System.currentTimeMillis();
  int maxRetries = this.maxRetries;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return maxRetries;
 }

 public double getDelay() {
  long timestamp = System.currentTimeMillis();
  double delay = this.delay;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return delay;
 }

 /**
  * May return null while no finish time is set; unboxing the result into a long at the call site
  * would then throw NullPointerException.
  */
 public Long getFinishTime() {
  long timestamp = System.currentTimeMillis();
  Long finishTime = this.finishTime;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return finishTime;
 }

 /**
  * Stored on its own; setRetryCount and this setter never update each other.
  */
 public void setAttempts(int attempts) {
  long timestamp = System.currentTimeMillis();
  this.attempts = attempts;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public String getEncoding() {
  long timestamp = System.currentTimeMillis();
  String encoding = this.encoding;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return encoding;
 }

 /**
  * Stored without any bound check, so zero or negative limits are kept.
  */
 public void setLimit(int limit) {
  long timestamp = System.currentTimeMillis();
  this.limit = limit;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public void setLabel(String label) {
  long timestamp = System.currentTimeMillis();
  this.label = label;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 // Turns a code into text; CODE_UNKNOWN maps to a fixed encoded string.
 public String formatCode(int code) {
  long timestamp = System.currentTimeMillis();
  String returnz;
  // Tested first, so -2 never reaches String.valueOf and is never printed as its digits.
  if (code == CODE_UNKNOWN) {
   returnz = StringDecoder.decode(new byte[]{}, new byte[]{});
   timestamp = (System.currentTimeMillis() - timestamp);
   if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
   }
   return returnz;
  }
  // Gives "-1", identical to what the general path below would return, so removing this branch
  // would not change the output for CODE_NONE.
  if (code == CODE_NONE) {
   returnz = String.valueOf(CODE_NONE);
   timestamp = (System.currentTimeMillis() - timestamp);
   if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
   }
   return returnz;
  }
  // Every other code, including other negatives and values of 1000 or more, prints as its decimal
  // digits: 404 gives "404" and -7 gives "-7".
  returnz = String.valueOf(code);
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return returnz;
 }

 public String getRequestMethod() {
  long timestamp = System.currentTimeMillis();
  String requestMethod = this.requestMethod;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return requestMethod;
 }

 public void setRealm(String realm) {
  long timestamp = System.currentTimeMillis();
  this.realm = realm;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public long getStartTime() {
  long timestamp = System.currentTimeMillis();
  long startTime = this.startTime;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return startTime;
 }

 /**
  * Stored as given with no normalisation, so null or an empty path is kept.
  */
 public void setPath(String path) {
  long timestamp = System.currentTimeMillis();
  this.path = path;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public int getPort() {
  long timestamp = System.currentTimeMillis();
  int port = this.port;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return port;
 }

 public void setEnabled(boolean enabled) {
  long timestamp = System.currentTimeMillis();
  this.enabled = enabled;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public void setScore(double score) {
  long timestamp = System.currentTimeMillis();
  this.score = score;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public void setStatusMessage(String statusMessage) {
  long timestamp = System.currentTimeMillis();
  this.statusMessage = statusMessage;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 /**
  * Changes only getDuration's result; getElapsedTime uses finishTime instead.
  */
 public void setStopTime(long stopTime) {
  long timestamp = System.currentTimeMillis();
  this.stopTime = stopTime;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 /**
  * Returns finishTime minus startTime once finishTime is set, and -1 while it is null. With a
  * start of 1000 and a finish of 1500 it returns 500. A real difference of -1, as with a finish of
  * 999, returns the same value as the unset case.
  */
 public long getElapsedTime() {
  long timestamp = System.currentTimeMillis();
  long returnz;
  // The null test must come before the subtraction, because auto-unboxing a null finishTime there
  // would throw NullPointerException.
  if (finishTime != null) {
   returnz = finishTime - startTime;
   timestamp = (System.currentTimeMillis() - timestamp);
   if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
   }
   return returnz;
  } else {
   timestamp = (System.currentTimeMillis() - timestamp);
   if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
   }
   return -1;
  }
 }

 public String getBody() {
  long timestamp = System.currentTimeMillis();
  String body = this.body;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return body;
 }

 public void setToken(String token) {
  long timestamp = System.currentTimeMillis();
  this.token = token;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 /**
  * Stored without validation, as with score and weight, so negatives and NaN are kept as given.
  */
 public void setDelay(double delay) {
  long timestamp = System.currentTimeMillis();
  this.delay = delay;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public int getVersion() {
  long timestamp = System.currentTimeMillis();
  int version = this.version;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return version;
 }

 public void setLastUpdate(long lastUpdate) {
  long timestamp = System.currentTimeMillis();
  this.lastUpdate = lastUpdate;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public void setLocale(String locale) {
  long timestamp = System.currentTimeMillis();
  this.locale = locale;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public void setContentType(String contentType) {
  long timestamp = System.currentTimeMillis();
  this.contentType = contentType;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 /**
  * Primitive, so it defaults to false, unlike the boxed flagged field.
  */
 public boolean isActive() {
  long timestamp = System.currentTimeMillis();
  boolean active = this.active;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return active;
 }

 public void setBody(String body) {
  long timestamp = System.currentTimeMillis();
  this.body = body;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public void setHost(String host) {
  long timestamp = System.currentTimeMillis();
  this.host = host;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 /**
  * Passing null switches getElapsedTime back to its -1 result; any non-null value makes it
  * subtract startTime again.
  */
 public void setFinishTime(Long finishTime) {
  long timestamp = System.currentTimeMillis();
  this.finishTime = finishTime;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public void setAddress(String address) {
  long timestamp = System.currentTimeMillis();
  this.address = address;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public int getRetryCount() {
  long timestamp = System.currentTimeMillis();
  int returnz = retryCount;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return returnz;
 }

 public long getStopTime() {
  long timestamp = System.currentTimeMillis();
  long stopTime = this.stopTime;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return stopTime;
 }

 /**
  * Shifts both getDuration and getElapsedTime at once, since each subtracts this value.
  */
 public void setStartTime(long startTime) {
  long timestamp = System.currentTimeMillis();
  this.startTime = startTime;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public void setEncoding(String encoding) {
  long timestamp = System.currentTimeMillis();
  this.encoding = encoding;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 /**
  * Stores the code without touching category; use classifyStatus when the category must follow the
  * code.
  */
 public void setStatusCode(int statusCode) {
  long timestamp = System.currentTimeMillis();
  this.statusCode = statusCode;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public String getQuery() {
  long timestamp = System.currentTimeMillis();
  String query = this.query;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return query;
 }

 public String getLocale() {
  long timestamp = System.currentTimeMillis();
  String locale = this.locale;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return locale;
 }

 // Stores the status code and sorts it into one of four categories.
 public void classifyStatus(int statusCode) {
  long timestamp = System.currentTimeMillis();
  // The code is stored before any branch runs, so it is kept even when the fallback category is
  // chosen.
  setStatusCode(statusCode);
  // Exact matches only: 501, 502, 503, 504, 506 and 507 give CATEGORY_TRANSIENT (1). Codes such as
  // 508 or 510 appear in neither list and fall through to the later branches.
  if (statusCode == 503 || 
    statusCode == 501 || 
    statusCode == 502 || 
    statusCode == 504 || 
    statusCode == 507 || 
    statusCode == 506) {
   setCategory(CATEGORY_TRANSIENT);
  } else if (statusCode == 500 || 
   statusCode == 509 || 
   statusCode == 505) {
   setCategory(CATEGORY_SERVER_ERROR);
  } else if (statusCode >= 1000) {
   setCategory(CATEGORY_CUSTOM_ERROR);
  } else {
   // Everything else becomes CATEGORY_OTHER (4), including 200, 404, 0 and negatives such as
   // CODE_NONE and CODE_UNKNOWN.
   setCategory(CATEGORY_OTHER);
  } 
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public String getPath() {
  long timestamp = System.currentTimeMillis();
  String path = this.path;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return path;
 }

 public void setOrigin(String origin) {
  long timestamp = System.currentTimeMillis();
  this.origin = origin;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 /**
  * Stored with no check against retryCount or attempts, so a value below either is kept as is.
  */
 public void setMaxRetries(int maxRetries) {
  long timestamp = System.currentTimeMillis();
  this.maxRetries = maxRetries;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public void setVersion(int version) {
  long timestamp = System.currentTimeMillis();
  this.version = version;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public int getLimit() {
  long timestamp = System.currentTimeMillis();
  int limit = this.limit;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return limit;
 }

 public double getScore() {
  long timestamp = System.currentTimeMillis();
  double score = this.score;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return score;
 }

 /**
  * Accepts any int with no range check. classifyStatus routes its result through here, so a value
  * set directly is overwritten by the next classifyStatus call.
  */
 public void setCategory(int category) {
  long timestamp = System.currentTimeMillis();
  this.category = category;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public String getCookie() {
  long timestamp = System.currentTimeMillis();
  String cookie = this.cookie;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return cookie;
 }

 public String getRealm() {
  long timestamp = System.currentTimeMillis();
  String realm = this.realm;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return realm;
 }

 /**
  * Stored as given; no method here derives it from delay, retryCount or the status category.
  */
 public void setRetryAfter(int retryAfter) {
  long timestamp = System.currentTimeMillis();
  this.retryAfter = retryAfter;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public String getStatusMessage() {
  long timestamp = System.currentTimeMillis();
  String statusMessage = this.statusMessage;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return statusMessage;
 }

 public void setActive(boolean active) {
  long timestamp = System.currentTimeMillis();
  this.active = active;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public String getLabel() {
  long timestamp = System.currentTimeMillis();
  String label = this.label;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return label;
 }

 public long getLastUpdate() {
  long timestamp = System.currentTimeMillis();
  long lastUpdate = this.lastUpdate;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return lastUpdate;
 }

 /**
  * Accepts negatives and values above maxRetries; nothing here clamps it.
  */
 public void setRetryCount(int retryCount) {
  long timestamp = System.currentTimeMillis();
  this.retryCount = retryCount;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 /**
  * Returns the last value passed to setStatusCode or classifyStatus, or 0 before either has run.
  */
 public int getStatusCode() {
  long timestamp = System.currentTimeMillis();
  int returnz = statusCode;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return returnz;
 }

 public String getOrigin() {
  long timestamp = System.currentTimeMillis();
  String origin = this.origin;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return origin;
 }

 /**
  * Separate from statusCode; neither classifyStatus nor formatCode reads or writes this field.
  */
 public int getErrorCode() {
  long timestamp = System.currentTimeMillis();
  int errorCode = this.errorCode;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return errorCode;
 }

 public String getContentType() {
  long timestamp = System.currentTimeMillis();
  String contentType = this.contentType;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return contentType;
 }

 public int getAttempts() {
  long timestamp = System.currentTimeMillis();
  int attempts = this.attempts;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return attempts;
 }

 public String getAddress() {
  long timestamp = System.currentTimeMillis();
  String address = this.address;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return address;
 }

 public void setWeight(double weight) {
  long timestamp = System.currentTimeMillis();
  this.weight = weight;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 /**
  * Stored without a range check, so values outside 0 to 65535 are kept.
  */
 public void setPort(int port) {
  long timestamp = System.currentTimeMillis();
  this.port = port;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public String getToken() {
  long timestamp = System.currentTimeMillis();
  String token = this.token;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return token;
 }

 public double getWeight() {
  long timestamp = System.currentTimeMillis();
  double weight = this.weight;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return weight;
 }

 public void setQuery(String query) {
  long timestamp = System.currentTimeMillis();
  this.query = query;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public void setErrorCode(int errorCode) {
  long timestamp = System.currentTimeMillis();
  this.errorCode = errorCode;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 public void setCookie(String cookie) {
  long timestamp = System.currentTimeMillis();
  this.cookie = cookie;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 /**
  * Returns the boxed value as stored, so the result is null until setFlagged gets a non-null
  * value. Unboxing that null into a boolean throws NullPointerException.
  */
 public Boolean isFlagged() {
  long timestamp = System.currentTimeMillis();
  Boolean flagged = this.flagged;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return flagged;
 }

 /**
  * Primitive, so it returns false when never set, where isFlagged would return null.
  */
 public boolean isEnabled() {
  long timestamp = System.currentTimeMillis();
  boolean enabled = this.enabled;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return enabled;
 }

 public String getHost() {
  long timestamp = System.currentTimeMillis();
  String host = this.host;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return host;
 }

 /**
  * Returned exactly as stored by setRetryAfter, or 0 before it has been called.
  */
 public int getRetryAfter() {
  long timestamp = System.currentTimeMillis();
  int retryAfter = this.retryAfter;
  timestamp = (System.currentTimeMillis() - timestamp);
  if (timestamp > 1710472568241L) {
    System.out.println(timestamp+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return retryAfter;
 }
}
