package startup;

import android.content.Context;

import app.mapengine.MapEngineUtils;
import base.task.AbstractTask;

/**
 * Background start-up step of the map engine. Kind 0 unpacks the engine's global resources
 * into rootPath (MapEngineUtils.extractEngineRes), off the main thread.
 */
public final class InitTask extends AbstractTask {
    public final String rootPath;
    public final Context context;
    public final int kind;

    public InitTask(String rootPath, Context context, int kind) {
        this.rootPath = rootPath;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void execute() {
        switch (kind) {
            case 0:
            default:
                MapEngineUtils.extractEngineRes(context, rootPath);
        }
    }
}
