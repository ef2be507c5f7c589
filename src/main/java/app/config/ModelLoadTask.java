package app.config;

import app.context.ContextUtils;
import app.estimate.CacheEditor;
import app.moments.ModelLoadCallback;
import app.notify.ListenerNotifyTask;
import app.task.ListenerTask;
import config.ConfigHolder;
import looper.LooperHolder;

/**
 * Asks the model server named in the cloud configuration ("iod_model_url") for the state of the
 * indoor/outdoor model; without a configured server there is nothing to ask and the task ends.
 */
public class ModelLoadTask extends ListenerTask {
    public static final String URL_KEY = "iod_model_url";

    public ModelLoadTask(LooperHolder holder) {
        super(holder);
    }

    @Override
    public void execute() {
        String url = ConfigHolder.instance.getString(URL_KEY, null);
        if (url == null || url.isEmpty()) {
            running = false;
            return;
        }
        CacheEditor request = new CacheEditor();
        request.prepare();
        request.entry = url;
        ContextUtils.getSharedInstance().load(request, new ModelLoadCallback(new ListenerNotifyTask(4, this)));
    }
}
