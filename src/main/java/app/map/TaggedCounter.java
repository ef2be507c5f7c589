package app.map;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带标签的计数器
 */
public final class TaggedCounter {
        /**
         * 键名
         */
        public final String key;

        /**
         * 标签
         */
        public String label;

        /**
         * 计数值
         */
        public final AtomicInteger refCount;

        /**
         * 构造方法
         * @param key 键名
         * @param label 标签
         * @param initialCount 初始计数值
         */
        public TaggedCounter(String key, String label, int initialCount) {
            // The key is fixed for the counter's lifetime, while the label may change.
            this.key = key;
            this.label = label;
            // Atomic so the count can be adjusted from several threads without a lock.
            this.refCount = new AtomicInteger(initialCount);
        }
    }
