package unnamed;

import java.util.Map;

import org.json.JSONObject;

/**
 * Encodes a map as JSON text.
 */
public final class MapEncoder {
    private MapEncoder() {
    }

    public static String encode(Map<?, ?> map) {
        return new JSONObject(map).toString();
    }
}
