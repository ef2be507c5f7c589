package codec;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;

import binary.BinaryBuilder;
import satellite.Satellite;

/**
 * Encodes track records into a binary table message of up to capacity bytes to start with: a
 * location table and a vector of satellite tables. reset starts a new message.
 */
public class PacketEncoder {
    public final int capacity;
    public BinaryBuilder protoWriter;

    public PacketEncoder(int capacity) {
        this.capacity = capacity;
        this.protoWriter = new BinaryBuilder(capacity);
    }

    public BinaryBuilder reset() {
        protoWriter = new BinaryBuilder(capacity);
        return protoWriter;
    }

    /** Writes the fix as a table and returns its offset. */
    public int encodeLocation(AmapLocation location) {
        BinaryBuilder b = protoWriter;
        int provider = b.createString(location.a == null ? "" : location.a);
        b.startTable(10);
        b.addLong(0, location.d);
        b.addDouble(1, location.g);
        b.addDouble(2, location.f);
        b.addDouble(3, location.h);
        b.addFloat(4, location.k);
        b.addFloat(5, location.i);
        b.addFloat(6, location.j);
        b.addIntField(7, location.c);
        b.addOffsetField(8, provider);
        b.addLong(9, location.e);
        return b.endTable();
    }

    /** Writes the satellites (satellite.Satellite entries) as a vector of tables and returns its offset. */
    public int encodeSatellites(ArrayList satellites) {
        BinaryBuilder b = protoWriter;
        int[] tables = new int[satellites.size()];
        for (int i = 0; i < tables.length; i++) {
            Satellite satellite = (Satellite) satellites.get(i);
            b.startTable(6);
            b.addIntField(0, satellite.svid);
            b.addIntField(1, satellite.constellation);
            b.addFloat(2, satellite.cn0);
            b.addFloat(3, satellite.azimuth);
            b.addFloat(4, satellite.elevation);
            b.addByte((byte) (satellite.usedInFix ? 1 : 0), 5);
            tables[i] = b.endTable();
        }
        b.startVector(4, tables.length, 4);
        for (int i = tables.length - 1; i >= 0; i--) {
            b.addOffset(tables[i]);
        }
        return b.endVector();
    }
}
