/*
 * Public-field data holder; the nested RadarInfo carries total, progress and interval as plain
 * ints.
 */
package unnamed;

/**
 * 雷达红包
 */
public class RadarRedpackBean {
    public int id;
    public int dramaId;
    public int scene;
    public int status;
    public RadarInfo radarInfo;

    public static class RadarInfo {
        public int total;
        public int progress;
        public int interval;
    }
}
