package app.asset;

public class AssetModelLoader {
}
