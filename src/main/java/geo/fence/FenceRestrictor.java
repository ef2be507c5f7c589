/*
 * Holds one process-wide fence restrictor, created lazily by getInstance, and sets up its request
 * task from cloud config. loadConfig reads the "restrictor" JSON object. If "enable" is off, it
 * logs and stops. Otherwise it takes the URL from the config, configures the shared result
 * dispatcher and builds the task for the restrictor endpoint.
 */
package geo.fence;

import app.config.LocationResultDispatcher;
import app.util2.CommonUtils;
import config.ConfigHolder;
import util.LocationUtil;
import location.ExtLocation;
import listener.LocationListenerBase;
import looper.LooperHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

/**
 * 围栏限制器
 */
public final class FenceRestrictor {

	public static final Object LOCK = new Object();

	public static volatile FenceRestrictor instance;

	public boolean enabled;
	public LooperHolder listener;
	public ActivityClickListener task;

	public final LocationResultDispatcher handler;

	public long timestamp;

	/**
	 * Double-checked locking: the second null test inside the lock stops two racing threads from
	 * both constructing, and the volatile field publishes a fully built instance.
	 */
	public static FenceRestrictor getInstance() {
		if(instance == null) {
			synchronized(LOCK) {
				if(instance == null) {
					instance = new FenceRestrictor();
				}
			}
		}
		return instance;
	}

	public boolean active;
	public String url = "https://gnss-fence.example/gnss-2fence";
	public volatile boolean requesting = false;
	public ExtLocation client = null;
	public final ArrayList listeners = new ArrayList();
	public final ArrayList callbacks = new ArrayList();

	public final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

	/**
	 * 初始化
	 */
	public FenceRestrictor() {
		handler = new LocationResultDispatcher(this);
	}

	/**
	 * When the cloud switch is off, this returns before storing the listener or creating a task,
	 * so task keeps its previous value, which is null on the first call. If reading the config
	 * throws, the exception is ignored and setup continues with the current enabled and url
	 * values.
	 */
	public final void loadConfig(LooperHolder listener) {
		try {
			JSONObject json = ConfigHolder.instance.getJson("restrictor", new JSONObject());
			enabled = json.optBoolean("enable", false);
			if(!enabled) {
				// 云控关闭
				CommonUtils.logInfo("110153", "cloud enable is close");
				return;
			}

			// 请求URL
			this.url = json.optString("url", url);
		} catch(Exception ignore) {
		}

		this.listener = listener;

		// 请求超时
		LocationListenerBase dispatcher = this.handler;
		// The dispatcher is configured and the in-flight flag cleared before the new task is
		// built, so the task starts from this state.
		dispatcher.timeout = 20000;
		dispatcher.enabled = false;

		String apiBaseUrl = LocationUtil.baseUrl;
		String apiUrl = apiBaseUrl + "/fences/restrictor";
		this.requesting = false;
		// The task is given apiUrl, built from LocationUtil.baseUrl, rather than the url field.
		this.task = new ActivityClickListener(this, apiUrl, this.listener);
	}
}
