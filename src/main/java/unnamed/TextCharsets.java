package unnamed;

import java.nio.charset.Charset;

/**
 * Kotlin's charset constants (kotlin.text.Charsets); DEFAULT is UTF-8, the charset Kotlin's
 * String.toByteArray uses when none is given.
 */
public final class TextCharsets {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private TextCharsets() {
    }
}
