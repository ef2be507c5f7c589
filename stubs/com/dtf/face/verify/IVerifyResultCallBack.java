// Stand-in for the face verification SDK (com.dtf.face.verify.IVerifyResultCallBack): the result
// callback app/download/WorkTask hands the final code to.
package com.dtf.face.verify;

public interface IVerifyResultCallBack {
    void sendResAndExit(String code, String reason);
}
