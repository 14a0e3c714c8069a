package unnamed;

public class AdWrapper {
}
