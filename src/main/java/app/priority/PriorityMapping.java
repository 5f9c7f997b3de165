/*
 * Maps each listed d_2 priority to a fixed int and back. One direction uses an EnumMap and the
 * other a SparseArray built from it, and an unlisted input in either direction throws.
 */
package app.priority;

import android.util.SparseArray;

import java.util.EnumMap;
import java.util.Set;

import l2.d_2;

public abstract class PriorityMapping {
    private static final EnumMap valueByPriority = new EnumMap(d_2.class);
    private static final SparseArray priorityByValue = new SparseArray();

    static {
        valueByPriority.put(d_2.DEFAULT, Integer.valueOf(0));
        valueByPriority.put(d_2.VERY_LOW, Integer.valueOf(1));
        valueByPriority.put(d_2.HIGHEST, Integer.valueOf(2));
        // The reverse table is filled from the forward one, so adding a d_2 entry above keeps both
        // directions in step.
        for (d_2 priority : (Set<d_2>) valueByPriority.keySet()) {
            priorityByValue.append(((Integer) valueByPriority.get(priority)).intValue(), priority);
        }
    }

    public static int toValue(d_2 priority) {
        Integer v0 = (Integer) valueByPriority.get(priority);
        if (v0 != null) {
            return v0.intValue();
        }
        // Reached for any d_2 constant that was not put into the static block.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static d_2 toPriority(int value) {
        d_2 priority = (d_2) priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
}
