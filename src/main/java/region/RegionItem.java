package region;

import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;

/**
 * One place of the address data read from china_address.json (code and name).
 */
public class RegionItem extends CountyEntity {
}
