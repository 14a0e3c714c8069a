package unnamed;

public class BaseAdConfig {
}
