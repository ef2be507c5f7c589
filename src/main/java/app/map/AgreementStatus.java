/*
 * Maps the agreement states Unknow, NotAgree and DidAgree to the integer codes -1, 0 and 1.
 */
package app.map;

public enum AgreementStatus {
    Unknow(-1),
    NotAgree(0),
    DidAgree(1);

    public final int value;

    AgreementStatus(int value) {
        this.value = value;
    }
}
