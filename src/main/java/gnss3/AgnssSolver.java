/*
 * Computes AGNSS position fixes. It takes the newest GNSS measurement event, turns it into an
 * observation, picks a seed position from two candidate locations, and passes both to a native RTK
 * solver. locate dispatches by mode to solveRtk, to solveBatch (which runs each unprocessed event
 * through solveRtk in mode 4), or to chained fallbacks. solveDetect calls a native detection
 * routine instead of the solver. All paths share static state: the reused solution buffers, the
 * last epoch tick and clock discontinuity count, retryCount and lastProcessedTime. reset
 * reinitialises native and SignalListener state, and resetSolution runs before each native call.
 */
package gnss3;

import android.os.Build;

import app.util2.CommonUtils;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.security.gnssrtk.GnssObservation;
import com.amap.location.support.security.gnssrtk.RtkSolM;
import com.autonavi.jni.location.security.NativeCore;

import app.context.ContextUtils;

import satellite.SatelliteInfo;

import solver.SolverConfig;

import logging.LogConfig;

import iod.IodEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * AGNSS解算器
 * 根據觀測值和參考座標計算定位，並輸出衛星數量等資訊。
 */
public abstract class AgnssSolver {
    /**儲存原生解算的輸出*/
    public static final double[] solutionVector = new double[6];
    /**儲存解算用的初始位置*/
    public static final double[] positionArray = new double[5];
    /**整個程式重複使用的 RTK 解算結構物件*/
    public static final RtkSolM rtkSolution = new RtkSolM();
    /**批次解算時，不晚於此時間的觀測資料會被略過*/
    public static long lastProcessedTime = 0;
    /**硬體時鐘不連續計數，用來偵測時鐘是否重置*/
    public static int lastClockCount = -9999;
    /**記錄最後一次處理觀測資料的時間戳*/
    public static long lastEpochTime = 0;
    /**重試次數，若解算失敗會累加，超過限制會觸發 reset*/
    public static int retryCount = 0;

    /**
     * 根據解算參數與衛星清單，估算所需的衛星數量
     *
     * @param encodedSignal 解算參數，索引 0 為模式
     * @param satellites 衛星清單
     * @return 星座數量加上依模式而定的基數
     */
    public static int countSatelliteSystems(double[] encodedSignal, ArrayList satellites) {
        // Modes 0 and 1 use a base that drops by one when encodedSignal[2] is 1.0. solveRtk builds
        // params with index 2 at 0.0, so unless additionalParams changes it, mode 0 gives 3, mode
        // 1 gives 4 and mode 4 falls through to 3.
        double signalType = encodedSignal[0];
        int baseCount;

        if (signalType == 0.0) {
            baseCount = (encodedSignal[2] == 1.0) ? 2 : 3;
        } else if (signalType == 1.0) {
            baseCount = (encodedSignal[2] == 1.0) ? 3 : 4;
        } else if (signalType == 2.0) {
            baseCount = 1;
        } else if (signalType == 3.0) {
            baseCount = 2;
        } else {
            baseCount = 3; // fallback
        }

        HashSet<String> uniqueSystems = new HashSet<>();

        // The raw list must hold SatelliteInfo, or the cast throws ClassCastException. Each
        // satellite adds at most one key, tested in the order G/J/S, R, E, C, and a system with
        // none of these letters is ignored. For example, systems G, J and R in mode 0 give {G, R},
        // so 2 plus base 3 is 5.
        for (SatelliteInfo sat : (ArrayList<SatelliteInfo>) satellites) {
            if (sat.system.contains("G") || sat.system.contains("J") || sat.system.contains("S")) {
                uniqueSystems.add("G"); // GPS, QZSS, SBAS 統一歸為G
            } else if (sat.system.contains("R")) {
                uniqueSystems.add("R");
            } else if (sat.system.contains("E")) {
                uniqueSystems.add("E");
            } else if (sat.system.contains("C")) {
                uniqueSystems.add("C");
            }
        }
        return uniqueSystems.size() + baseCount;
    }

    /**
     * AGNSS 定位主流程，依模式選擇單次解算或批次解算
     *
     * @param mode 解算模式
     * @param tickTime 時間戳
     * @param events GNSS 原始數據列表
     * @param lastLocation 第一參考位置
     * @param thisLocation 第二參考位置
     * @return 包含定位結果與狀況碼的結果物件
     */
    public static ActivityClickListener locate(int mode, long tickTime, CopyOnWriteArrayList events, AmapLocation lastLocation, AmapLocation thisLocation) {
        ActivityClickListener result = new ActivityClickListener();
        // Only the newest event of the list is solved here. A null or empty list leaves event
        // null, and solveRtk then returns null.
        GnssMeasurementsEvent event = null;
        if (events != null && events.size() != 0) {
            event = (GnssMeasurementsEvent) events.get(events.size() - 1);
        }
        
        switch (mode) {
            case 0:
                result = solveRtk(0, tickTime, event, lastLocation, thisLocation, 0, null);
                break;
            case 1:
                result = solveRtk(1, tickTime, event, lastLocation, thisLocation, 0, null);
                break;
            // Modes 2, 3 and 4 behave alike: a mode 0 solve, then a mode 1 solve only if the first
            // returned an info object without a location. A null first result is returned with no
            // fallback.
            case 2:
                result = solveRtk(0, tickTime, event, lastLocation, thisLocation, 0, null);
                if (result != null && result.location == null) {
                    result = solveRtk(1, tickTime, event, lastLocation, thisLocation, 0, null);
                  }
                   break;
            case 3:
                result = solveRtk(0, tickTime, event, lastLocation, thisLocation, 0, null);
                if (result != null && result.location == null) {
                    result = solveRtk(1, tickTime, event, lastLocation, thisLocation, 0, null);
                    }
                    break;
            case 4:
                result = solveRtk(0, tickTime, event, lastLocation, thisLocation, 0, null);
                if (result != null && result.location == null) {
                    result = solveRtk(1, tickTime, event, lastLocation, thisLocation, 0, null);
                    }
                    break;
            case 5:
               result = solveBatch(tickTime, events, lastLocation, thisLocation, false);
               break;
            // The batch runs first. If it produced no location, one mode 1 solve of the newest
            // event follows.
            case 6:
                result = solveBatch(tickTime, events, lastLocation, thisLocation, false);
                if (result != null && result.location == null) {
                    result = solveRtk(1, tickTime, event, lastLocation, thisLocation, 0, null);
                }
                break;
        }
        // Any other mode returns the empty info object created above, which has no location.
        return result;
    }

    public static ActivityClickListener solveRtk(int mode, long tickTime, GnssMeasurementsEvent event, AmapLocation lastLocation, AmapLocation thisLocation, int iodMode, double[] additionalParams) {
        // A null return means no attempt was made: below API 26, or with no measurement list or
        // clock, no shared state is touched.
        if (LogConfig.getSdkVersion() < Build.VERSION_CODES.O || event == null || event.measurementList == null || event.clock == null) {
            return null; // 不支援或資料不完整
        }

        // Only mode 4, the batch path, refuses a repeated tick; other modes solve the same epoch
        // again.
        if (tickTime == lastEpochTime && mode == 4) {
            return null; // 避免重複處理相同時間
        }

        // 檢查時鐘跳動或逾時重設狀態
        if ((tickTime - lastEpochTime) > 3000L || lastClockCount != event.clock.hardwareClockDiscontinuityCount) {
            lastEpochTime = 0;
            lastClockCount = -9999;
            reset(0L);
        }

        // 更新狀態
        lastEpochTime = tickTime;
        lastClockCount = event.clock.hardwareClockDiscontinuityCount;

        ActivityClickListener algoInfo = new ActivityClickListener();
        algoInfo.measurementCount = event.measurementList.size();

        // 模式 2、3 依時間回報請求
        if (mode == 2 || mode == 3) {
            AgnssReporter reporter = AgnssReporter.getInstance();
            // Modes 2 and 3 send a request report with SolverConfig.retryCode once tickTime
            // exceeds 5000.
            if (tickTime > 6000) {
                reporter.reportRequest(SolverConfig.retryCode);
                algoInfo.status[0] = -3;
                algoInfo.status[1] = 3;
            } else if (tickTime > 5000) {
                reporter.reportRequest(SolverConfig.retryCode);
            }
        }

        // 優先使用最新且新鮮的位置當初始值
        int selected = -1;
        // The seed is chosen by freshness: lastLocation within 20 s, then thisLocation within 20
        // s, then the same two within 10 minutes. At tick 100000, with lastLocation.d 50000 and
        // thisLocation.d 90000, only thisLocation is within 20000 ms, so selected is 1.
        if (isFresh(lastLocation, 20000L, tickTime)) {
            selected = 0;
        } else if (isFresh(thisLocation, 20000L, tickTime)) {
            selected = 1;
        } else if (isFresh(lastLocation, 10 * 60 * 1000L, tickTime)) {
            selected = 0;
        } else if (isFresh(thisLocation, 10 * 60 * 1000L, tickTime)) {
            selected = 1;
        }

        // positionArray is a shared static buffer passed to the native solver, so it is zeroed on
        // each call. With no fresh location it stays all zero.
        double[] location = positionArray;
        Arrays.fill(location, 0.0);

        if (selected == 0) {
            location[0] = lastLocation.f;
            location[1] = lastLocation.g;
            location[2] = lastLocation.h;
        } else if (selected == 1) {
            location[0] = thisLocation.f;
            location[1] = thisLocation.g;
            location[2] = thisLocation.h;
        }

        algoInfo.referenceSource = selected;

        // 若未定位則依需求提前返回
        if (mode != 0 && mode != 4 && location[0] == 0.0 && location[1] == 0.0 && location[2] == 0.0) {
            algoInfo.status[0] = -3;
            algoInfo.status[1] = 1;
            return algoInfo;
        }

        // 若有IOD模式則以 lastLocation 為初始點
        if (iodMode > 0) {
            // An IOD mode replaces the seed with lastLocation whichever candidate was selected,
            // adds i, and converts j from degrees to radians.
            Arrays.fill(location, 0.0);
            location[0] = lastLocation.f;
            location[1] = lastLocation.g;
            location[2] = lastLocation.h;
            location[3] = lastLocation.i;
            location[4] = Math.toRadians(lastLocation.j);
        }

        // 設定RTK解算參數
        double[] params = new double[]{mode, 15.0, 0.0, 7200.0, 0.0, 1.0, 0.0, 0.0};

        if (mode == 0 || mode == 4) {
            params[5] = 1.0;
            // iodMode 2 sets index 6 to 1. iodMode 1 sets index 6 to 2 and index 7 to 1. Index 5
            // is already 1.0, so that assignment changes nothing.
            if (iodMode == 2) {
                params[6] = 1.0;
            } else if (iodMode == 1) {
                params[6] = 2.0;
                params[7] = 1.0;
            }
        } else if (mode == 1) {
            // Mode 1 lowers index 3 from 7200 to 1800.
            params[3] = 1800.0;
        }

        // 清除結果資料
        resetSolution(algoInfo);

        // 額外參數從索引 1 起覆蓋解算參數
        if (additionalParams != null) {
            // additionalParams[i] goes to params[i + 1], so it can replace indices 1 to 7 but
            // never the mode, and more than seven values throw ArrayIndexOutOfBoundsException.
            // resetSolution above has already cleared the shared buffers and status for this
            // attempt.
            for (int i = 0; i < additionalParams.length; i++) {
                params[i + 1] = additionalParams[i];
            }
        }

        // 觀測資料轉換
        GnssObservation obs = SignalListener.buildObservation(event.measurementList, event.clock, tickTime, retryCount < 3);
        // The last argument is true while fewer than three failures are counted. A null
        // observation ends the attempt with status -3/4.
        if (obs == null) {
            algoInfo.status[0] = -3;
            algoInfo.status[1] = 4;
            return algoInfo;
        }

        // 星座數檢查
        int required = countSatelliteSystems(params, obs.c);
        // obs.a is used as the usable count and compared against the required count from
        // countSatelliteSystems.
        int usable = obs.a;
        algoInfo.requiredSatellites = required;
        algoInfo.usableSatellites = usable;

        double[] result = solutionVector;
        boolean solve = true;
        int solveResult = -1;

        // Too few usable satellites skips the native call with status -4/5, for example required 5
        // and usable 4 in mode 0. Mode 4 and IOD attempts are always passed on to the native
        // solver.
        if (usable < required && mode != 4 && iodMode <= 0) {
            algoInfo.status[0] = -4;
            algoInfo.status[1] = 5;
            solve = false;
        }

        RtkSolM solution = rtkSolution;

        if (solve) {
            AgnssReporter.getInstance();
            IodEngine iodEngine = ContextUtils.resolver;
            long obsTime = event.tickTime;
            int[] status = algoInfo.status;
            AgnssReporter.getInstance();
            iodEngine.getClass();
            try {
                // The native call writes into location, the shared solutionVector, status and
                // rtkSolution. A return of 1 means success; a Throwable is logged and treated as
                // 0.
                solveResult = NativeCore.rtknchip(obs, obsTime, location, result, status, params, solution, null);
            } catch (Throwable t) {
                CommonUtils.logThrowable("a", t);
                solveResult = 0;
            }
        }

        // The epoch tick is stamped onto the shared solution even when the solve was skipped or
        // failed.
        solution.b = event.tickTime;

        // 若失敗超過次數 => 重設
        if (algoInfo.status[0] == -3 && algoInfo.status[1] == 5 && ++retryCount >= 3) {
            reset(event.unixTimeMillis);
            com.bumptech.glide.SharedUtils.countStat(100727);
        }

        if (iodMode > 0) {
            // IOD attempts report zero usable satellites, and that zero also reaches the satunms
            // value below.
            algoInfo.usableSatellites = 0;
        }

        if (solveResult != 1) {
            return algoInfo;
        }
        retryCount = 0;

        // 成功解算後以光速換算 mdfr
        if (algoInfo.status[1] == 1) {
            // solution.d[4] is scaled by the speed of light in m/s, so 1e-9 gives an mdfr of about
            // 0.2998.
            SignalListener.mdfr = solution.d[4] * 2.99792458E8;
            if (LogConfig.level == 8) {
                CommonUtils.logDebug("gnssalgo_core", "soft gnss provide mdfr:" + SignalListener.mdfr);
            }
        }

        // 發布解算結果
        AmapLocation locationResult = new AmapLocation("agnss", 13, 0);
        locationResult.a = "agnss";
        // d takes the solution's a value truncated to long.
        locationResult.d = (long) solution.a;

        if (LogConfig.getSdkVersion() >= Build.VERSION_CODES.Q) {
            // On API 29 and up, e takes the clock's elapsedRealtimeNanos. Otherwise tickTime in
            // milliseconds is scaled to nanoseconds, so 1500 gives 1500000000.
            locationResult.e = event.clock.elapsedRealtimeNanos;
        } else {
            locationResult.e = event.tickTime * 1000000L;
        }

        // Only g and f come from solutionVector, at indices 5 and 4 respectively. h is not set
        // here, and the four float fields are zeroed.
        locationResult.g = result[4];
        locationResult.f = result[5];
        locationResult.k = locationResult.j = locationResult.i = locationResult.m = 0.0F;

        // The measurement count is cast to byte, so counts above 127 wrap; 130 becomes -126.
        locationResult.g((byte) algoInfo.measurementCount, "satelliteCount");
        // c is the solver mode plus 256: mode 0 gives 256 and batch mode 4 gives 260, while
        // solveDetect uses 261.
        locationResult.c = mode + 256;
        locationResult.g(algoInfo.usableSatellites, "satunms");

        algoInfo.location = locationResult;
        algoInfo.solutionState = solution.e;
        algoInfo.solutionScore = solution.f;

        return algoInfo;
    }

    public static ActivityClickListener solveBatch(long currentTime, CopyOnWriteArrayList dataList, AmapLocation lastLocation, AmapLocation thisLocation, boolean isFirstEpoch) {
        if (LogConfig.getSdkVersion() < Build.VERSION_CODES.O) {
            return null;
        }

        boolean performed = false;
        // When no event is newer than lastProcessedTime, solvedTime stays currentTime and nothing
        // is solved or reset.
        long solvedTime = currentTime;

        ActivityClickListener algoInfo = new ActivityClickListener();
        Arrays.fill(positionArray, 0.0);

        int size = dataList == null ? 0 : dataList.size();
        // Each event newer than lastProcessedTime goes through solveRtk in mode 4. algoInfo is
        // overwritten each time, so only the newest solved event's result, possibly null, is kept.
        // Events at 1000, 2000 and 3000 with lastProcessedTime 1500 solve 2000 and 3000, leaving
        // solvedTime at 3000.
        for (int i = 0; i < size; i++) {
            GnssMeasurementsEvent data = (GnssMeasurementsEvent) dataList.get(i);
            long eventTime = data.unixTimeMillis;

            if (eventTime <= lastProcessedTime) {
                continue;
            }
            solvedTime = eventTime;

            // 開啟IOD只嘗試最後一筆資料
            if (i + 1 >= size && isFirstEpoch) {
                // Only the final event of a first epoch is solved with iodMode 2; locate always
                // passes false.
                algoInfo = solveRtk(4, solvedTime, data, lastLocation, thisLocation, 2, null);
            } else {
                algoInfo = solveRtk(4, solvedTime, data, lastLocation, thisLocation, 0, null);
            }
            performed = true;
        }

        // A -3/5 failure with fewer than three retries only moves lastProcessedTime to solvedTime,
        // so those events are skipped next time. Any other outcome calls reset(solvedTime), which
        // reinitialises native state and sets lastProcessedTime to solvedTime + 1, which is 3001
        // in the example above.
        if (performed) {
            // 解算失敗&資料品質不佳
            if (algoInfo != null && algoInfo.status[0] == -3 && algoInfo.status[1] == 5) {
                // 若未達重試上限，則保留待下次重試
                if (retryCount < 3) {
                    lastProcessedTime = solvedTime;
                    return algoInfo;
                }
            }

            // AGNSS solve, update last solution time
            reset(solvedTime);
        }

        // When no event was newer, this is the empty info object with no location.
        return algoInfo;
    }

    // 偵測
    public static ActivityClickListener solveDetect(long tickTime, CopyOnWriteArrayList events, List detectList, long detectTime, AmapLocation detectLocation, long detectWindow) {

        // Follows solveRtk's gating and shared-state updates, but runs native detection on the
        // newest event and never skips it for a low satellite count.
        ActivityClickListener aGnssAlgoInfo = new ActivityClickListener();
        double[] aGnssDetectInfo = new double[9];
        GnssMeasurementsEvent data = null;
        if (events != null && events.size() != 0) {
            data = (GnssMeasurementsEvent) events.get(events.size() - 1);
        }

        if (LogConfig.getSdkVersion() >= Build.VERSION_CODES.O && data != null && data.measurementList != null && data.clock != null) {
            // Any repeat of the last epoch tick returns null here, not only in mode 4.
            if (tickTime == lastEpochTime) {
                if (LogConfig.level == 8) {
                    CommonUtils.logDebug("gnssalgo_core", "return2");
                }

                return null;
            } else {
                if (tickTime - lastEpochTime > 3000L || lastClockCount != data.clock.hardwareClockDiscontinuityCount) {
                    lastEpochTime = 0;
                    lastClockCount = -9999;
                    reset(0L);
                }

                lastEpochTime = tickTime;
                lastClockCount = data.clock.hardwareClockDiscontinuityCount;

                aGnssAlgoInfo.measurementCount = data.measurementList.size();

                // The layout matches solveRtk mode 0 with no IOD edits, so required is distinct
                // systems plus 3.
                double[] detectParams = new double[]{0.0, 15.0, 0.0, 7200.0, 0.0, 1.0, 0.0, 0.0};

                resetSolution(aGnssAlgoInfo);

                GnssObservation aGnssObservation = SignalListener.buildObservation(data.measurementList, data.clock, tickTime, retryCount < 3);
                if (aGnssObservation == null) {
                    aGnssAlgoInfo.status[0] = -3;
                    aGnssAlgoInfo.status[1] = 4;
                    if (LogConfig.level == 8) {
                        CommonUtils.logDebug("gnssalgo_core", "return aGnssAlgoInfo1");
                    }

                    return aGnssAlgoInfo;
                } else {
                    int required = countSatelliteSystems(detectParams, aGnssObservation.c);
                    int usable = aGnssObservation.a;
                    aGnssAlgoInfo.requiredSatellites = required;
                    aGnssAlgoInfo.usableSatellites = usable;

                    IodEngine iodEngine = ContextUtils.resolver;
                    long obsTime = data.tickTime;
                    int[] status = aGnssAlgoInfo.status;

                    int detectResult = 0;

                    iodEngine.getClass();
                    try {
                        // The detection fills status and the nine slots of aGnssDetectInfo. A
                        // Throwable is logged and leaves detectResult at 0.
                        detectResult = NativeCore.get3DMA1(aGnssObservation, obsTime, detectList, detectTime, detectLocation, detectWindow, status, aGnssDetectInfo);
                    } catch (Throwable t) {
                        CommonUtils.logThrowable("a", t);
                    }

                    if (LogConfig.level == 8) {
                        CommonUtils.logDebug("gnssalgo_core", "detect:" + detectResult);
                    }

                    // 失敗次數達上限則重設
                    if (aGnssAlgoInfo.status[0] == -3 && aGnssAlgoInfo.status[1] == 5 && ++retryCount >= 3) {
                        reset(data.unixTimeMillis);
                        com.bumptech.glide.SharedUtils.countStat(100727);
                    }

                    if (detectResult != 1) {
                        if (LogConfig.level == 8) {
                            CommonUtils.logDebug("gnssalgo_core", "return aGnssAlgoInfo2");
                        }

                        return aGnssAlgoInfo;
                    } else {
                        retryCount = 0;
                        RtkSolM aGnssOptimizeSolution = rtkSolution;
                        // Unlike solveRtk, the shared solution's b and a are set from slots 0 and
                        // 1 only on success, and solutionScore is not filled.
                        aGnssOptimizeSolution.b = (long) aGnssDetectInfo[0];
                        aGnssOptimizeSolution.a = aGnssDetectInfo[1];
                        AmapLocation aGnssOptimizeLocation = new AmapLocation("agnss", 13, 0);
                        aGnssOptimizeLocation.a = "agnss";
                        aGnssOptimizeLocation.d = (long) aGnssDetectInfo[1];
                        if (LogConfig.getSdkVersion() >= Build.VERSION_CODES.Q) {
                            aGnssOptimizeLocation.e = data.clock.elapsedRealtimeNanos;
                        } else {
                            aGnssOptimizeLocation.e = data.tickTime * 1000000L;
                        }

                        // Slots 2 to 8 map in order to g, f, h, k, i, j and m, and the last four
                        // are narrowed to float.
                        aGnssOptimizeLocation.g = aGnssDetectInfo[2];
                        aGnssOptimizeLocation.f = aGnssDetectInfo[3];
                        aGnssOptimizeLocation.h = aGnssDetectInfo[4];
                        aGnssOptimizeLocation.k = (float) aGnssDetectInfo[5];
                        aGnssOptimizeLocation.i = (float) aGnssDetectInfo[6];
                        aGnssOptimizeLocation.j = (float) aGnssDetectInfo[7];
                        aGnssOptimizeLocation.m = (float) aGnssDetectInfo[8];
                        aGnssOptimizeLocation.g((byte) aGnssAlgoInfo.measurementCount, "satelliteCount");
                        aGnssOptimizeLocation.c = 261;
                        aGnssOptimizeLocation.g(aGnssAlgoInfo.usableSatellites, "satunms");
                        aGnssAlgoInfo.location = aGnssOptimizeLocation;
                        aGnssAlgoInfo.solutionState = aGnssOptimizeSolution.e;
                        if (LogConfig.level == 8) {
                            CommonUtils.logDebug("gnssalgo_core", "return aGnssAlgoInfo3");
                        }

                        return aGnssAlgoInfo;
                    }
                }
            }
        } else {
            if (LogConfig.level == 8) {
                CommonUtils.logDebug("gnssalgo_core", "return1");
            }

            return null;
        }
    }

    public static void reset(long unixTimeMs) {
        // The +1 makes solveBatch skip every event at or before unixTimeMs; reset(0) gives 1.
        lastProcessedTime = unixTimeMs + 1;
        IodEngine iodEngine = ContextUtils.resolver;
        // getClass() throws NullPointerException when the resolver is null, outside the try, so
        // that exception reaches the caller.
        iodEngine.getClass();
        try {
            // A native failure is only logged; the SignalListener fields below are cleared either
            // way.
            NativeCore.initState();
        } catch (Throwable t) {
            CommonUtils.logThrowable("a", t);
        }
        SignalListener.active = false;
        SignalListener.lastTimeMs = -1L;
        SignalListener.lastValue = -1.0;
        SignalListener.mdfr = null;
    }

    public static void resetSolution(ActivityClickListener algoInfo) {
        // Clears the shared output buffer, sets the solution's a, b, e and f to -1, -1, -1 and
        // -10, empties g and allocates fresh six-element c and d arrays. It then zeroes the
        // caller's status, so nothing from the previous epoch stays in them.
        Arrays.fill(solutionVector, 0.0);

        RtkSolM solution = rtkSolution;
        solution.a = -1.0;
        solution.b = -1L;
        solution.g.clear();

        solution.c = new double[6];
        solution.d = new double[6];
        solution.e = -1;
        solution.f = -10.0;

        Arrays.fill(algoInfo.status, 0);
        algoInfo.solutionState = -1;
    }

    public static boolean isFresh(AmapLocation location, long maxAgeMillis, long currentTimeMillis) {
        if (location == null) {
            return false;
        }

        // A location with both f and g at zero counts as absent. Otherwise it is fresh when its d
        // is at most maxAgeMillis before currentTimeMillis: 30000 - 15000 = 15000, which is within
        // 20000. A d later than currentTimeMillis gives a negative age and also counts as fresh.
        if (location.f == 0.0 && location.g == 0.0) {
            return false;
        }

        return currentTimeMillis - location.d <= maxAgeMillis;
    }

    public static boolean isValidResult(int[] errorCode) {
        // Accepts exactly three status pairs: -2/1, -3/2 and -9/1. Any other pair is false,
        // including the -3/5 and -4/5 failures above. The array needs at least two entries.
        return (errorCode[0] == -2 && errorCode[1] == 1)
                || (errorCode[0] == -3 && errorCode[1] == 2)
                || (errorCode[0] == -9 && errorCode[1] == 1);
    }
}
