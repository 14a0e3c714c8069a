package unnamed;

/**
 * Names image file as result of {@linkplain String#hashCode() string's hashcode}.
 */
public class HashCodeFileNameGenerator implements StringTransformer {

    @Override
    public String transform(String imageUri) {
        return String.valueOf(imageUri.hashCode());
    }
}
