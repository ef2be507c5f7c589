/*
 * Captures the arguments of one lag report and passes them unchanged to the static d.a when run,
 * so the analysis happens on whichever thread executes this Runnable.
 */
package nordatra;

import com.aliyun.emas.apm.crash.internal.lag.CrashAnalysisLagHandler;
import com.aliyun.emas.apm.crash.lag.d;

import java.util.List;

public final class LagAnalysisTask implements Runnable {
    public final CrashAnalysisLagHandler handler;
    public final long interval;
    public final d lagInfo;
    public final long memory;
    public final double ratio;
    public final long startTime;
    public final List stacks;
    public final long threshold;
    public final long cpuTime;
    public final long endTime;
    public final long duration;

    /**
     * Stores each value as given with no checks; all fields are final, so inputs cannot change
     * between construction and run.
     */
    public LagAnalysisTask(double ratio, long startTime, long endTime, long cpuTime, long memory, long interval, long threshold, long duration, d lagInfo, List stacks, CrashAnalysisLagHandler handler) {
        this.ratio = ratio;
        this.startTime = startTime;
        this.endTime = endTime;
        this.cpuTime = cpuTime;
        this.memory = memory;
        this.interval = interval;
        this.threshold = threshold;
        this.duration = duration;
        this.lagInfo = lagInfo;
        this.stacks = stacks;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Arguments follow the constructor's order; many are longs of the same type, so a swap
        // here would still compile.
        d.a(this.ratio, this.startTime, this.endTime, this.cpuTime, this.memory, this.interval, this.threshold, this.duration, this.lagInfo, this.stacks, this.handler);
    }
}
