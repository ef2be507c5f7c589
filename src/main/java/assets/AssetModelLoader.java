package assets;

public class AssetModelLoader {
}
