/*
 * Abstract task base that calls the superclass constructor with 1 and creates its own settings
 * header and binding holder.
 */
package base.task;

import app.headers.ApiHeader;
import app.ui.AppBindingHolder;
import work.TaskBase;

public abstract class AbstractTask extends TaskBase {

	public ApiHeader settings = new ApiHeader();

	public AppBindingHolder cache;

	public AbstractTask() {
		super(1);
		this.cache = new AppBindingHolder(24);
	}
}
