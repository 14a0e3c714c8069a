/*
 * Receives one metric sample: an int, a double value and a timestamp.
 */
package unnamed;

public interface MetricListener {

    void onMetric(int memoryNet, double v, long timeStamp);
}
