package unnamed;

public final class TextConcat {
    public static String join(String text, Object value) {
        return text + value;
    }
}
