package region;

/**
 * An area (county or district) of a city in the address data.
 */
public class AreaItem extends RegionItem {
}
