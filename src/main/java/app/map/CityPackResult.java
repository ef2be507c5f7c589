package app.map;

import java.util.ArrayList;

/**
 * Answer of the city_pack request: whether it succeeded, the package version, its zip size in
 * bytes and the download URLs.
 */
public final class CityPackResult {
    public boolean success;
    public String version;
    public long size;
    public ArrayList<String> urls;
}
