package region;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;

/**
 * A city of the address data, with its areas.
 */
public class CityItem extends CityEntity {
}
