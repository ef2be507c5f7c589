/*
 * Casts each accepted object to AccountInfo and stores it in BaseApplication.users under its key.
 * Any other type throws ClassCastException.
 */
package app.ui2;

import app.entity.AccountInfo;

import com.cynoria.common.BaseApplication;

import java.util.function.Consumer;

/**
 * 帐户信息使用者
 */
public final class AccountInfoConsumer implements Consumer {

    @Override
    public final void accept(Object obj) {
        AccountInfo it = (AccountInfo) obj;
        BaseApplication.users.put(it.key, it);
    }
}
