package app.pool;

import com.cynoria.user.entity.TradeAccount;

public class PooledObject {
    public Object data;
    public TradeAccount owner;
}
