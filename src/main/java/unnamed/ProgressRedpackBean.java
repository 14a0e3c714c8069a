package unnamed;

public class ProgressRedpackBean {
    public int redpackId;
}
