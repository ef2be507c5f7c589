// Stand-in for AndroidPicker's AddressLoader (com.github.gzuliyujiang.wheelpicker.contract): loads
// the address data (the app reads its china_address.json asset) and gives it, parsed by `parser`,
// to the receiver. The parser is the app's own object (FaceVerifyBridge(28)), passed through
// untouched, hence Object.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface AddressLoader {
    void loadJson(AddressReceiver receiver, Object parser);
}
