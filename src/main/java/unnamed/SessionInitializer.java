/*
 * Decides the value reported to a ChangeListener. addListener first calls ensureInitialized, which
 * either waits for initResult to be set elsewhere or reads it from user preferences. It then
 * reports true when initResult is true and otherwise passes on adSettings.enabled. initResult is a
 * static shared by all instances and is never reset here, so once set it holds for the life of the
 * process.
 */
package unnamed;

public class SessionInitializer implements ChangeSource {
    public static Boolean initResult = null;

    public void ensureInitialized() {
        // Without the key this thread only waits and never sets initResult itself, so after 20
        // polls of 50 ms (about 1 s) it may still be null.
        if (!AppSettings.getInstance().hasKey()) {
            // Poll up to 20 times, 50 ms apart, until initResult has been set
            for (int i = 0; initResult == null && i < 20; i++) {
                try {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
                    Thread.sleep(50L);
                } catch (InterruptedException interruptedException) {
                    // An interrupt is printed and the loop goes on to its next poll.
                    interruptedException.printStackTrace();
                }
            }
        } else {
            if (initResult == null) {
                // Read from preferences only when no value is cached yet; false is the default
                // when the stored entry is absent.
                initResult = SpHelper.openUserPrefs(AppUtils2.getApplication())
                        .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + initResult;
        }
    }

    @Override
    public void addListener(AdSettings adSettings, ChangeSource.ChangeListener changeListener) {
        this.ensureInitialized();
        Boolean result = initResult;
        // A null initResult counts as not true, so a wait that timed out ends in the
        // adSettings.enabled branch.
        if (result != null && result) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            changeListener.onChanged(true);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adSettings.enabled;
            changeListener.onChanged(adSettings.enabled);
        }
    }
}
