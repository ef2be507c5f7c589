/*
 * Base for a linked chain of checks. setValue and reset pass down to every later link, and
 * getLimit returns the tail's limit, which is Integer.MAX_VALUE unless overridden. canProceed
 * needs every link to pass.
 */
package app.map;

public abstract class ChainedFilter {
    public ChainedFilter next;

    public ChainedFilter(ChainedFilter next) {
        this.next = next;
    }

    public abstract boolean check();

    public int getLimit() {
        return Math.min(Integer.MAX_VALUE, this.next != null ? this.next.getLimit() : Integer.MAX_VALUE);
    }

    public void setValue(int value) {
        if (this.next != null) {
            this.next.setValue(value);
        }
    }

    public void reset() {
        if (this.next != null) {
            this.next.reset();
        }
    }

    /**
     * The rest of the chain is asked first; if it fails, this link's check is never called.
     */
    public final boolean canProceed() {
        return (this.next == null || this.next.canProceed()) && this.check();
    }

    public ChainedFilter() {}
}
