package unnamed;

/** Event posted to the main screen. */
public class ThemeEvent {
}
