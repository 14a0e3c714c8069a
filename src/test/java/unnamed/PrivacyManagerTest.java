/*
 * Uses the shared PrivacyManager instance: a listener is added first, then the same agreement is
 * set twice, and the test checks that the agreement reads back as given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Privacy consent is kept by PrivacyManager, and its listeners hear each change once. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyManagerTest {

    @Test
    public void consentIsRecordedAndListenersHearOnlyAChange() {
        PrivacyManager privacy = PrivacyManager.getInstance();
        List<Boolean> heard = new ArrayList<>();
        privacy.addListener(heard::add);

        privacy.setPrivacyAgreed(true, false);
        // The repeated identical call must not notify again, so heard ends holding the single
        // value true.
        privacy.setPrivacyAgreed(true, false);

        assertTrue(privacy.isPrivacyAgreed());
        assertEquals(List.of(true), heard);
    }
}
