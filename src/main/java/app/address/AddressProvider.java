package app.address;

import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.contract.AddressLoader;
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver;

import app.download.WorkTask;

/**
 * Loads the province/city/area list for the address picker from the app's china_address.json
 * asset. The file is read and parsed off the main thread (WorkTask kind 8, with this provider's
 * context and the picker's parser); the provinces reach the receiver on the main thread.
 */
public class AddressProvider implements AddressLoader {
    public Context context;

    @Override
    public void loadJson(AddressReceiver receiver, Object parser) {
        // The rotated WorkTask form stores (parser, receiver, provider) as arg2, arg3, arg1.
        new Thread(new WorkTask(parser, receiver, this, 8, true)).start();
    }
}
