/*
 * Measures frame rate by counting frames in each whole second and averaging those counts over
 * periodSeconds seconds, with times in milliseconds.
 */
package unnamed;

public class FrameRateCounter {

    private static final int MILLIS_PER_SECOND = 1000;

    //统计周期(秒)
    private int periodSeconds;

    //上帧时间
    public long lastFrameTime;
    //统计周期开始时间
    public long lastSampleTime;

    //当前秒 帧计数
    public int frameCount;

    //当前秒开始时间
    public long oneSecond;

    //帧数汇总
    public float sum;
    //帧率
    public float fps;

    public FrameRateCounter(int periodSeconds) {
        this.periodSeconds = periodSeconds;
        reset();
    }

    //获取fps
    public float getFps() {
        return fps;
    }

    //重置
    public void reset() {
        lastFrameTime = 0L;
        lastSampleTime = 0L;
        oneSecond = 0L;
        frameCount = 0;
        sum = 0;
    }

    //当前帧
    public boolean onFrame(long frameTime) {
        boolean result = false;
        lastFrameTime = frameTime;
        if (lastSampleTime == 0L) {
            lastSampleTime = frameTime;
            oneSecond = frameTime;
        }
        if (frameTime >= oneSecond + MILLIS_PER_SECOND) {
            // Snaps the second's start to the latest boundary at or before frameTime, so skipped
            // seconds add no frames; for example, start 1000 and frame 3500 give 3000.
            oneSecond = frameTime - (frameTime - oneSecond) % MILLIS_PER_SECOND;
            sum += frameCount;
            frameCount = 0;
        }
        if (frameTime >= lastSampleTime + (periodSeconds * MILLIS_PER_SECOND)) {
            lastSampleTime = frameTime - (frameTime - lastSampleTime) % (periodSeconds * MILLIS_PER_SECOND);
            // With periodSeconds 2, a sum of 118 gives an fps of 59; a period of 0 makes the
            // modulo above throw ArithmeticException.
            fps = sum / periodSeconds;
            sum = 0.0f;
            result = true;
        }
        // Counted after the checks, so this frame belongs to the new second.
        frameCount++;
        return result;
    }

}
