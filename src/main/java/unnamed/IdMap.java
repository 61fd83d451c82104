package unnamed;

import java.util.HashMap;

/**
 * Maps a node's id to the ids of the nodes that node waits for.
 */
public final class IdMap {
    public final HashMap<Integer, int[]> map = new HashMap<>();
}
