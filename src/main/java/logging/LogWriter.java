/*
 * Forwards tagged byte records to the static writer under the read lock of a shared read-write
 * lock. Concurrent callers don't block one another, and any holder of the write lock excludes them
 * all.
 */
package logging;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.facecapture.OfflineMapBinding;

public abstract class LogWriter {
	
	public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	public static OfflineMapBinding writer;
	
	public static void write(int tag, byte[] data) {
		final ReentrantReadWriteLock l = LogWriter.lock;
		// Null and empty records are dropped silently, and so are records of 400000 bytes or more.
		if (data == null || data.length == 0 || data.length >= 400000) {
			return;
		}
		l.readLock().lock();
		try {
			if (LogWriter.writer != null) {
				LogWriter.writer.dispatchEvent(2, tag, data);
			}
		} finally {
			l.readLock().unlock();
		}
	}
}
