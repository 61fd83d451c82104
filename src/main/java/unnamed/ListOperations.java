package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ListOperations {
    /**
     * Pairs the values at the same position, as far as the shorter list goes.
     */
    public static <A, B> List<Map.Entry<A, B>> zip(List<A> first, List<B> second) {
        int size = Math.min(first.size(), second.size());
        ArrayList<Map.Entry<A, B>> pairs = new ArrayList<>(size);
        for (int index = 0; index < size; index++) {
            pairs.add(new AbstractMap.SimpleEntry<>(first.get(index), second.get(index)));
        }
        return pairs;
    }
}
