package unnamed;

/** An image size: illIIl() is the width, li1llI1ll() the height. */
public class lilIllil {
    private final int width;
    private final int height;

    public lilIllil(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int illIIl() {
        return width;
    }

    public int li1llI1ll() {
        return height;
    }
}
