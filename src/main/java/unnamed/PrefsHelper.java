/*
 * Keeps a few persistent values in PrefsStore: timestamps, an integer count, a boolean flag and an
 * interval in seconds. Each method opens its own PrefsStore with a name from StringDecoder, reads
 * or writes one value, and returns. checkDailyReset reads through getSavedTime and clears the flag
 * through setFlag, and setFlag then calls refreshTimestamp, so clearing the flag also writes a
 * fresh time. getElapsedHours reads through getLastTimestamp, while hasNoCount and decrementCount
 * go through getCount. The only in-memory state is sessionInitialized, which initializeSession
 * sets when no positive timestamp is stored.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

/**
 * PrefsStore 기반 상태 관리 및 타임스탬프 처리 유틸리티입니다.
 */

public class PrefsHelper {

    /**
     * Only initializeSession assigns this, and only to true; nothing here resets it, so once set
     * it stays true while the class is loaded.
     */
    public static boolean sessionInitialized = false;

    public static void saveTimestamp(Context context){
long startTime = System.currentTimeMillis();
        // 마지막 처리 시각을 기록하고 이전 기록을 덮어씁니다.
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(new byte[]{}
            , new byte[]{})); // PrefsStore 사용
        // The clock is read again here rather than reusing startTime, so the stored time is taken
        // after the store has been opened.
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
long elapsed = System.currentTimeMillis() - startTime;
// Every method measures its own run time like this and prints it only when it exceeds this
// constant.
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}}
    public static boolean hasNoCount(Context context){
long startTime = System.currentTimeMillis();
        // Zero and negative counts both mean "no count", so a count that decrementCount has pushed
        // below zero still reads as empty.
        boolean noCount =  getCount(context) <= 0;
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}
return noCount;}

    /**
     * Stores the count exactly as given, with no range check; storeCount performs the same write.
     */
    public static void saveCount(Context context, int count) {
long startTime = System.currentTimeMillis();
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(new byte[]{}
            , new byte[]{})); // PrefsStore 사용
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}}

    public static void checkDailyReset(Context context) {
long startTime = System.currentTimeMillis();
        // 저장된 시각이 없거나 날짜가 바뀌었으면 플래그를 false로 초기화합니다.
        long lastSaved = getSavedTime(context);
        // A missing or non-positive time clears the flag at once; because setFlag also refreshes
        // the timestamp, the next call takes the date-comparison branch instead.
        if (lastSaved <= 0) {
            setFlag(context, false);
        } else {
            try {
                // The flag is cleared only when the two formatted strings differ, so what counts
                // as a new period depends entirely on the decoded pattern and the device's default
                // time zone.
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}
            , new byte[]{}));
                // Long.valueOf gives a Number, which SimpleDateFormat.format accepts as
                // milliseconds since the epoch.
                String lastDate = sdf.format(Long.valueOf(lastSaved));
                String today = sdf.format(Long.valueOf(System.currentTimeMillis()));
                if(!lastDate.equals(today)) {
                    setFlag(context, false);
                }
            } catch (Exception e) {
            }
        }
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}}

    public static long getLastTimestamp(Context context){
long startTime = System.currentTimeMillis();
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(new byte[]{}
            , new byte[]{})); // PrefsStore 사용
        long num = store.getLong(StringDecoder.decode(new byte[]{}
            , new byte[]{}));
        // Negative stored values are clamped, so -5 becomes 0; callers see only 0 or a positive
        // time.
        long lastTs = Math.max(num, 0L);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}
return lastTs;}

    public static void updateTimestamp(Context context){
long startTime = System.currentTimeMillis();
        // 기존 기록을 최신 시각으로 갱신합니다.
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(new byte[]{}
            , new byte[]{})); // PrefsStore 사용
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}}
    /**
     * Unlike getLastTimestamp, this returns the raw stored value without clamping; checkDailyReset
     * handles values of zero or less itself.
     */
    public static long getSavedTime(Context context){
long startTime = System.currentTimeMillis();
        // 마지막 저장 시각을 반환합니다.
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(new byte[]{}
            , new byte[]{})); // PrefsStore 사용
        long savedTime = store.getLong(StringDecoder.decode(new byte[]{}
            , new byte[]{}));
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}
return savedTime;}

    public static int getElapsedHours(Context context){
long startTime = System.currentTimeMillis();
        // 마지막 처리 시각과 현재 시각의 차이를 시간 단위로 계산합니다.
        long lastTs = getLastTimestamp(context);
        // With no stored time the result is 0, the same as when less than an hour has passed.
        if (lastTs <= 0) {
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}
return 0;
        };
        // Integer division truncates: 5,399,000 ms gives 5,399 s and then 1 hour. A stored time in
        // the future gives a negative difference, which truncates toward zero.
        int hours = (int) ((System.currentTimeMillis() - lastTs) / 1000 / 3600);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}
return hours;}
    public static void refreshTimestamp(Context context){
long startTime = System.currentTimeMillis();
        // 처리 시각을 현재 시각으로 새로고침합니다.
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(new byte[]{}
            , new byte[]{})); // PrefsStore 사용
        store.putLong(StringDecoder.decode(new byte[]{}
            , new byte[]{}), System.currentTimeMillis());
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}}
    public static long readSavedTime(Context context){
long startTime = System.currentTimeMillis();
        // 저장된 마지막 시간을 읽습니다.
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(new byte[]{}
            , new byte[]{})); // PrefsStore 사용
        long savedTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}
return savedTime;}
    public static void setFlag(Context context, boolean value){
long startTime = System.currentTimeMillis();
        // 상태를 나타내는 플래그 값을 저장합니다.
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(new byte[]{}
            , new byte[]{})); // PrefsStore 사용
        store.putBoolean(StringDecoder.decode(new byte[]{}
            , new byte[]{}), value);
        // Every flag write also rewrites a timestamp, through a second PrefsStore opened inside
        // refreshTimestamp.
        refreshTimestamp(context); // 최신 시각으로 타임스탬프 업데이트
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}}
    public static boolean getFlag(Context context){
long startTime = System.currentTimeMillis();
        // 플래그 값을 읽습니다.
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(new byte[]{}
            , new byte[]{}));
        // Reads false when the key has no stored value.
        boolean flag = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}
            , new byte[]{}), false);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}
return flag;}
    public static void initializeSession(Context context){
long startTime = System.currentTimeMillis();
        // 최초 실행 시 타임스탬프가 없다면 새로운 세션을 시작합니다.
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(new byte[]{}
            , new byte[]{})); // PrefsStore 사용
        long ts = store.getLong(StringDecoder.decode(new byte[]{}
            , new byte[]{}));
        // A stored value of zero or less is the first-run case: the static flag is set, an info
        // block is logged, and the current time is written, so later calls take the else branch.
        if (ts <= 0) {
            sessionInitialized = true;
            LogUtil.logInfoBlock(StringDecoder.decode(new byte[]{}
            , new byte[]{}), 
                    StringDecoder.decode(new byte[]{}
            , new byte[]{})
            );
            store.putLong(StringDecoder.decode(new byte[]{}
            , new byte[]{}), System.currentTimeMillis());
        } else {
            LogUtil.logInfoBlock(StringDecoder.decode(new byte[]{}
            , new byte[]{}), 
                    StringDecoder.decode(new byte[]{}
            , new byte[]{})
            );
        }
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}}
    public static long readLastTime(Context context){
long startTime = System.currentTimeMillis();
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(new byte[]{}
            , new byte[]{}));
        long lastTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}
return lastTime;}
    public static int getIntervalSeconds(Context context){
long startTime = System.currentTimeMillis();
        // 저장된 주기(초)를 불러옵니다.
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(new byte[]{}
            , new byte[]{}));
        int interval = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Zero or negative values fall back to 86,400 seconds, one day.
        if (interval <= 0) interval = 60 * 60 * 24; // 값이 없으면 하루(초 단위)로 둡니다.
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}
return interval;}
    public static void decrementCount(Context context){
long startTime = System.currentTimeMillis();
        // Reads and then writes through separate PrefsStore instances. There is no lower bound, so
        // a count of 0 becomes -1.
        int count = getCount(context);
        saveCount(context,count-1);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}}
    /**
     * Same write as saveCount: the value is stored unchanged under a key from StringDecoder.
     */
    public static void storeCount(Context context, int count){
long startTime = System.currentTimeMillis();
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(new byte[]{}
            , new byte[]{}));
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}}
    /**
     * Returns whatever store.getInt yields; hasNoCount and decrementCount both rely on this value.
     */
    public static int getCount(Context context){
long startTime = System.currentTimeMillis();
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(new byte[]{}
            , new byte[]{}));
        int count = store.getInt(StringDecoder.decode(new byte[]{}
            , new byte[]{}));
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1710472568279L) {
System.out.println(elapsed + StringDecoder.decode(new byte[]{}
            , new byte[]{}));
}
return count;}
}
