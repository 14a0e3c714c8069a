package unnamed;

import java.util.List;

/** The ad request frequency limits last handed down by the ad config. */
public class FreqReporter {
    public static int freqTime;
    public static int freqAdIdCeil;
    public static int fillSkipRate;
    public static List<String> fillAudience;

    public static void report(int freqTime, int freqAdIdCeil, int fillSkipRate, List<String> fillAudience) {
        FreqReporter.freqTime = freqTime;
        FreqReporter.freqAdIdCeil = freqAdIdCeil;
        FreqReporter.fillSkipRate = fillSkipRate;
        FreqReporter.fillAudience = fillAudience;
    }
}
