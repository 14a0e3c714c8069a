/*
 * Pins the zone-sensitive date helpers by switching the JVM default time zone inside the tests and
 * restoring it after each one. It also checks the descending order of DoubleComparator, half-up
 * rounding of values that binary doubles store just below the half, and FrameRateCounter over
 * steady 16 ms frames.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.time.Instant;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.IntSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Day counts, GMT dates, locale formats and the price comparator that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class DateRulesTest {
    /**
     * This is read when the instance is built, before any test changes it, so that restoreZone
     * puts back the run's original zone. Without it, later tests would run in New York or Shanghai
     * time.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Both instants are noon in New York, but the clocks spring forward between them, so only 47
     * hours pass: dividing by 24 h would give 1, while counting calendar days gives the expected
     * 2.
     */
    private final long before = Instant.parse("2024-03-09T17:00:00Z").toEpochMilli();
    private final long after = Instant.parse("2024-03-11T16:00:00Z").toEpochMilli();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void daysAcrossSpringDaylightSavingCountWhole() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        assertEquals(2, DateUtil.countDaysBetween(before, after));
        assertEquals(2, onNewThread(() -> DateUtils2.daysBetween(new Date(before), new Date(after))));
    }

    @Test
    public void timeAtTheEpochIsRecognised() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // Shanghai is eight hours off UTC, so the expected hour is the one written in the string,
        // not one shifted by the offset.
        assertEquals(8, onNewThread(() -> DateUtils2.getHourOfString("08:00:00")));
    }

    /** DateUtils2 keeps one formatter per thread; a new thread makes it in the zone set by the test. */
    private static int onNewThread(IntSupplier job) throws InterruptedException {
        // A one-element array, because the lambda cannot assign a local; join() makes the thread's
        // write visible here before it is read.
        int[] result = new int[1];
        Thread thread = new Thread(() -> result[0] = job.getAsInt());
        thread.start();
        thread.join();
        return result[0];
    }

    @Test
    public void gmtDateIsReadAsGmtInAnyZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // Parsed in a UTC+8 zone, the string must still give the same instant as before.
        assertEquals(before, DateUtils3.parseDate("Sat, 09 Mar 2024 17:00:00 GMT").getTime());
    }

    @Test
    public void onePatternFormatsInEachLocale() {
        Date date = new Date(before);
        assertEquals("March", DateFormatUtils.formatDate(date, "MMMM", Locale.US));
        assertEquals("M\u00e4rz", DateFormatUtils.formatDate(date, "MMMM", Locale.GERMAN));
    }

    @Test
    public void equalPricesCompareEqualAndHigherFirst() {
        DoubleComparator comparator = new DoubleComparator();
        assertEquals(0, comparator.compare2(2.5, 2.5));
        // A higher first value gives -1, so sorting puts higher prices first.
        assertEquals(-1, comparator.compare2(3, 2.5));
        assertEquals(1, comparator.compare2(2.5, 3));
    }

    @Test
    public void halfwayValuesRoundUp() {
        // The double 0.15 is really about 0.1499999, so plain half-up on the double gives 0.1; a
        // delta of 0 demands exactly 0.2.
        assertEquals(0.2, NumberUtils.roundToOneDecimal(0.15), 0);
        assertEquals("1.2", NumberUtils.formatByteSize(1.15 * 1024 * 1024 * 1024 * 1024, 1));
    }

    @Test
    public void steadyFramesGiveTheirRateInEveryPeriod() {
        FrameRateCounter counter = new FrameRateCounter(5);
        // A 16 ms frame gap is 1000 / 16 = 62.5 frames per second; the loop spans about 700 s, so
        // there are many reporting periods.
        for (long time = 1000; time < 700_000; time += 16) {
            // getFps is checked only on the frames where onFrame returns true.
            if (counter.onFrame(time)) {
                assertEquals(62.5, counter.getFps(), 0.5);
            }
        }
    }
}
