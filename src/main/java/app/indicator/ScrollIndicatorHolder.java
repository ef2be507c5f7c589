package app.indicator;

import com.shizhefei.view.indicator.ScrollIndicatorView;

/** The tab row a tab click belongs to (MultiClickListener kind 2). */
public final class ScrollIndicatorHolder {
    public final ScrollIndicatorView indicator;

    public ScrollIndicatorHolder(ScrollIndicatorView indicator) {
        this.indicator = indicator;
    }
}
