/*
 * Sorts SvgaTasks by descending level: for levels 4 and 2, compare(2, 4) is negative, so EMERGENCY
 * comes first.
 */
package com.cynoria.live.utils;

import java.util.Comparator;

public final class PriorityComparator implements Comparator<SvgaTask> {
        @Override
        public int compare(SvgaTask t1, SvgaTask t2) {
            // 高优先级排前面
            return Integer.compare(t2.priority.level, t1.priority.level);
        }
    }
