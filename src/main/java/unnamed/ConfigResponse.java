package unnamed;

import java.util.List;

public class ConfigResponse {
    public List<String> tagList;
    public List<String> allowList;
    public List<String> denyList;
}
