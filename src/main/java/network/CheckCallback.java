package network;

import metrics.CheckRecord;

/** Told the record of a network check the executor ran (null when the check failed). */
public interface CheckCallback {
    void onCheckResult(CheckRecord record);
}
