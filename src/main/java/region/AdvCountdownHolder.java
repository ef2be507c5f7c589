package region;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

/**
 * A province of the address data, with its cities; the address picker lists these.
 */
public class AdvCountdownHolder extends ProvinceEntity {
}
