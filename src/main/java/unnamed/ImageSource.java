package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** An image to decode: its key and its bytes. */
public interface ImageSource {
    String getImageKey();

    InputStream openStream() throws IOException;
}
