package crash;

/**
 * The crash SDK's pending-result task that a deferred call (androidx.room.DeferredAction opcode 2, handed to
 * com.aliyun.emas.apm.crash.j1.d) completes.
 */
public class CallbackTask {
}
