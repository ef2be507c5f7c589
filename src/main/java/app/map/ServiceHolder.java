/*
 * Wraps one n5_2 reference in a final field that only the constructor sets.
 */
package app.map;

import com.amap.api.col._3sl.n5_2;

public final class ServiceHolder {
    public final n5_2 service;

    public ServiceHolder(n5_2 service) {
        this.service = service;
    }
}
