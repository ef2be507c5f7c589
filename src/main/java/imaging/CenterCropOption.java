package imaging;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide's center crop, first of the cover and thumbnail transforms (followed by the rounded
 * corners of ImagePlaceholderOptions).
 */
public final class CenterCropOption extends CenterCrop {
}
