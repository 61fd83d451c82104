/*
 * Turns a list of pairs into an insertion-ordered map; a repeated key keeps its first position but
 * takes the last value.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapConversions {
    public static <K, V> Map<K, V> toMap(List<Map.Entry<K, V>> pairs) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>();
        for (Map.Entry<K, V> pair : pairs) {
            map.put(pair.getKey(), pair.getValue());
        }
        return map;
    }
}
