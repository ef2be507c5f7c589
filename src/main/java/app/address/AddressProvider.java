package app.address;


import com.github.gzuliyujiang.wheelpicker.contract.AddressLoader;
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver;

import app.download.WorkTask;
import executor.QueryExecutor;
import query.QueryResult;
import remote.RemoteQueryService;
import request.QueryRequest;

/**
 * Loads the province/city/area list for the address picker from the app's china_address.json
 * asset. The file is read and parsed off the main thread (WorkTask kind 8, with this provider's
 * context and the picker's parser); the provinces reach the receiver on the main thread.
 * It is also the location SDK's address query service (LocationServiceManager gives it the app
 * context); the app has no address query backend, so its queries answer "no service".
 */
public class AddressProvider extends RemoteQueryService implements AddressLoader {
    @Override
    public QueryResult query(QueryRequest request) {
        return new QueryResult(QueryExecutor.ERROR_NO_SERVICE);
    }

    @Override
    public QueryResult queryDirect(QueryRequest request) {
        return new QueryResult(QueryExecutor.ERROR_NO_SERVICE);
    }

    @Override
    public void loadJson(AddressReceiver receiver, Object parser) {
        // The rotated WorkTask form stores (parser, receiver, provider) as arg2, arg3, arg1.
        new Thread(new WorkTask(parser, receiver, this, 8, true)).start();
    }
}
